/*
 * Maps a payment gateway's transaction result from JSON with Gson, with each nested class matching
 * one nested JSON object down to the authentication parameters; snake_case properties need no
 * annotation because Gson matches keys to field names as written.
 */
package com.lanbefen.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON leaves a non-null property
 * holding null; signature is Any so whatever JSON type arrives there is accepted.
 */
data class GatewayTransactionRes(
    val amount: String,
    val call: String,
    val created: String,
    val currency: String,
    val displayAmount: String,
    val gateway: String,
    val gateway_reference: String,
    val gateway_response_parameters: GatewayResponseParameters,
    val id: Int,
    val is_demo_transaction: Int,
    val location: String,
    val merchant_reference: String,
    val payment_key: String,
    val reason: String,
    val refunded: Int,
    val refunded_amount: String,
    val service: String,
    val signature: Any,
    val status: String,
    val successful: Int
) {
    data class GatewayResponseParameters(
        val bin: String,
        val data: Data,
        val source: String
    ) {
        data class Data(
            @SerializedName("@attributes")
            val attributes: Attributes,
            val response: Response
        ) {
            data class Attributes(
                val md: String,
                val merchantid: String,
                val messageid: String,
                val version: String
            )

            data class Response(
                val parameters: Parameters
            ) {
                data class Parameters(
                    val authenticationstatus: String,
                    val enrollmenstatus: String,
                    val mderrormsg: String,
                    val mdstatus: String,
                    val xid: String
                )
            }
        }
    }
}
