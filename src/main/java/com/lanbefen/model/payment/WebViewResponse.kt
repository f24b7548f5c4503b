/*
 * Carries a payment result as seven read-only, non-null strings, with no behavior of its own.
 */
package com.lanbefen.model.payment

/**
 * Success is a String rather than a Boolean, so checks on it must compare text.
 */
class WebViewResponse(
    val success: String,
    val status: String,
    val merchant_reference: String,
    val gateway_reference: String,
    val transaction_id: String,
    val organisation_id: String,
    val reason: String
)
