/*
 * Holds a transaction reply with a status flag, a message and transaction_id.
 */
package com.lanbefen.model

data class TransactionRes(
    val message: String,
    val status: Boolean,
    val transaction_id: Int
)
