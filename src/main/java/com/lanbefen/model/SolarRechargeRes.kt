/*
 * Holds the recharge reply: a status flag, a message and solar_recharge_id.
 */
package com.lanbefen.model

data class SolarRechargeRes(
    val message: String,
    val solar_recharge_id: Int,
    val status: Boolean
)
