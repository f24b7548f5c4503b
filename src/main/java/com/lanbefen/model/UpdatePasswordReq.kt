/*
 * Bundles a password, a phone number and an otp string into one request object.
 */
package com.lanbefen.model

data class UpdatePasswordReq(
    val password: String,
    val phone_number: String,
    val otp: String
)
