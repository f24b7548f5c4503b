/*
 * Carries the key, url and origin Gson reads from JSON; being Serializable, it can also be written
 * with Java serialization.
 */
package com.lanbefen.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentKeyRes(
        @SerializedName("key")
        @Expose
        val key: String,
        @SerializedName("url")
        @Expose
        val url: String,
        @SerializedName("origin")
        @Expose
        val origin: String
) : Serializable
