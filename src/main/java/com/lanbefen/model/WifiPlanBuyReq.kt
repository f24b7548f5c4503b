/*
 * Wraps a single integer wifi plan id as a request object.
 */
package com.lanbefen.model

data class WifiPlanBuyReq(
    val wifi_plan_id: Int
)
