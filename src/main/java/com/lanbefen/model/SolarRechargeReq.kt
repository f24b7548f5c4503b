/*
 * Carries a solar plan recharge request with plan, amount and client meter details.
 */
package com.lanbefen.model

data class SolarRechargeReq(
    val solar_plan_id: Int,
    val amount: Int,
    val client_id: Int,
    val clientname: String,
    val clientnumber: String,
    val meternumber: String,
    val address: String
)
