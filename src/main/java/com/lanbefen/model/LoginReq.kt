/*
 * Pairs a phone string with a password string in one value.
 */
package com.lanbefen.model

data class LoginReq(
 val phone: String,
 val password: String
)
