/*
 * Describes a transaction request; of its fields only recharge_type may be null.
 */
package com.lanbefen.model

data class TransactionReq(
    val amount: Int,
    val amount_type: String,
    val recharge_type: String?,
    val status: String,
    val transaction_number: String
)
