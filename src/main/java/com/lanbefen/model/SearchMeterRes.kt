/*
 * Holds a meter search reply: a status flag, a message and a list of matching meter records.
 */
package com.lanbefen.model

import java.util.ArrayList

data class SearchMeterRes(
    val data: ArrayList<Data>,
    val message: String,
    val status: Boolean
) {
    /**
     * Only address is var, so it can be changed after parsing; phone is held as a Long.
     */
    data class Data(
        val created_date: String,
        val id: Int,
        val meter_number: String,
        val name: String,
        var address: String,
        val phone: Long
    )
}
