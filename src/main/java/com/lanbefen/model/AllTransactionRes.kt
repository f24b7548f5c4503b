/*
 * Holds one page of transaction records with a wallet balance and page counts, and extends
 * BaseRes.
 */
package com.lanbefen.model

import java.util.ArrayList

data class AllTransactionRes(

 val current_page: Int,
 val wallet_balance: Double,
 val data: ArrayList<dataTransaction>,
 val total_page: Int):BaseRes() {


 /**
  * Each record keeps its amount and created date as strings, so numeric use needs parsing.
  */
 data class dataTransaction(
  val id:Int,
  val fk_client_id:Int,
  val amount: String,
  val created_date: String,
  val name: String,
  val phone: String,
  val meter_number: String,
  val address: String,
  val order_type: String,
  val validity: String,
  val megabytes: String,
  val code: String,
  val transaction_type: String,
  val client_name: String,
  val client_phone: String,
  val client_address: String

  )

}
