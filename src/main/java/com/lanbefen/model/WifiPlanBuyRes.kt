/*
 * Holds a reply's string code and message plus a boolean status flag.
 */
package com.lanbefen.model

data class WifiPlanBuyRes(
    val code: String,
    val message: String,
    val status: Boolean
)
