/*
 * Models a plan list reply: a list of plan entries, a wallet balance, a recharge limit kept as a
 * string, a message and a status flag.
 */
package com.lanbefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Gson fills wallet_balance from the JSON key spelled "wallet_blanace", so that key must stay
 * exactly as written.
 */
data class WifiPlanListRes(
    val `data`: ArrayList<Data>,
    val message: String,
    @Expose
    @SerializedName("wallet_blanace")
    val wallet_balance: Double,
    val max_recharge_limit: String,
    val status: Boolean
) {
    /**
     * Amount and validity stay strings, and Serializable lets an entry pass whole through Java
     * serialization.
     */
    data class Data(
        val amount: String,
        val created_date: String,
        val description: String,
        val id: Int,
        val name: String,
        val validity: String
    ):Serializable
}
