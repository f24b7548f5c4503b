/*
 * Carries a login reply: an auth token, a separate recharge token and the user's profile, plus
 * whatever BaseRes adds.
 */
package com.lanbefen.model

data class LoginRes(
    val token: String,
    val user: User,
    val token_recharge: String
) : BaseRes() {
    data class User(
        val created_at: String,
        val email: String,
        val email_verified_at: String,
        val id: Int,
        val name: String,
        val phone: String,
        val updated_at: String
    )
}
