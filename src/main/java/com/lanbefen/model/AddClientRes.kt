/*
 * Holds a message, a client id string and a boolean status.
 */
package com.lanbefen.model

data class AddClientRes(
 val message: String,
 val client_id: String,
 val status: Boolean
)
