/*
 * Holds one page of wallet transactions, with the current balance, page position, a status flag
 * and a message.
 */
package com.lanbefen.model

data class MyWalletRes(
    val current_page: Int,
    val wallet_balance: Double,
    val data: ArrayList<Data>,
    val message: String,
    val status: Boolean,
    val total_page: Int
) {
    data class Data(
        val amount: String,
        val amount_type: String,
        val created_date: String,
        val fk_user_id: Int,
        val id: Int,
        val recharge_type: String,
        val status: String,
        val transaction_no: String
    )
}
