/*
 * Carries a single meter number, as text, for a meter search.
 */
package com.lanbefen.model

data class SearchMeterNumberReq(
       val meternumber: String
)
