package com.lanbefen.base

/**
 * Contract that view models use to reach the screen's common UI operations.
 */
interface BaseView {
    // Common UI operations across your app
    fun showToast(msg: String)
    fun showLoading(msg: String)
    fun hideLoading()
    fun isOnline(): Boolean
    fun onFailure(message: String)
}
