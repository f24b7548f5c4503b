/*
 * Holds an OTP reply: a numeric code, a status flag and a message.
 */
package com.lanbefen.model

data class OtpRes(
    val message: String,
    val otp: Int,
    val status: Boolean
)
