package com.lanbefen.model

import com.google.gson.annotations.SerializedName

/**
 * Outcome fields that the server sends with every reply; other replies extend it.
 */
open class BaseRes {
    /**
     * Read from the JSON key "status"; a reply without it leaves false.
     */
    @SerializedName("status")
    val isStatus: Boolean = false
    val message: String = ""
}
