/*
 * Fetches the given wallet page through getMyWallet into myWalletResLiveData; errors reach
 * onFailure without being logged.
 */
package com.lanbefen.mvvm

import com.lanbefen.base.BaseViewModel
import com.lanbefen.network.ApiHelper

internal suspend fun getMyWalletTransaction(page: Int, model: DataViewModel) {
    try {
        var res = ApiHelper(BaseViewModel.apiService!!).getMyWallet(page)
        model.attachedView?.hideLoading()
        // postValue hands the value to the main thread, so this can run in a background coroutine.
        model.myWalletResLiveData.postValue(res)
    } catch (e: Exception) {
        model.attachedView?.hideLoading()
        model.attachedView?.onFailure(e.message ?: e.toString())
    }
}
