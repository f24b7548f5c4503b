/*
 * Carries the single phone number for an OTP request.
 */
package com.lanbefen.model

data class OtpReq(
 val phone_number: String
)
