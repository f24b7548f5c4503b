/*
 * Models the solar plan list reply: the available plans plus the wallet balance and recharge
 * limit.
 */
package com.lanbefen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class SolarPanelListRes(
    val data: ArrayList<Data>,
    val message: String,
    @Expose
    @SerializedName("wallet_blanace")
    val wallet_balance: Double,
    val max_recharge_limit: String,
    val status: Boolean
) {
    /**
     * Serializable lets a plan go through Java serialization; amount and validity are kept as
     * strings.
     */
    data class Data(
        val amount: String,
        val created_date: String,
        val description: String,
        val id: Int,
        val name: String,
        val validity: String
    ) : Serializable
}
