/*
 * Fetches the given page of all transactions into allTransactionResLiveData; failures go to
 * onFailure without being logged.
 */
package com.lanbefen.mvvm

import com.lanbefen.base.BaseViewModel
import com.lanbefen.network.ApiHelper

internal suspend fun getAllTransaction(page: Int, model: DataViewModel) {
    try {
        var res = ApiHelper(BaseViewModel.apiService!!).getAllTransaction(page)
        // Loading is hidden on both paths before the result or error is delivered.
        model.attachedView?.hideLoading()
        model.allTransactionResLiveData.postValue(res)
    } catch (e: Exception) {
        model.attachedView?.hideLoading()
        model.attachedView?.onFailure(e.message ?: e.toString())
    }
}
