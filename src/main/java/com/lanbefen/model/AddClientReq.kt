/*
 * Holds a client's name, number, meter number and address as strings.
 */
package com.lanbefen.model

data class AddClientReq(
 val clientname: String,
 val clientnumber: String,
 val meternumber: String,
 val address: String
)
