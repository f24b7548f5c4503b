/*
 * Holds a list of named areas with ids, plus a message and status.
 */
package com.lanbefen.model

import java.util.ArrayList

data class AreaRes(
 val data: ArrayList<Data>,
 val message: String,
 val status: Boolean
) {
 data class Data(
  val created_date: String,
  val id: Int,
  val name: String
 )
}
