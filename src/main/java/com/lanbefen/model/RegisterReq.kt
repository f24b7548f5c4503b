package com.lanbefen.model

/**
 * The name, phone, password, area and otp field names become the JSON keys sent on registration.
 */
data class RegisterReq(
    val name: String,
    val phone: String,
    val password: String,
    val area: String,
    val otp: String
)
