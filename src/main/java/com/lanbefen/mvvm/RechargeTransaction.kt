/*
 * Submits a TransactionReq through rechargeTransaction, then posts the reply to
 * rechargeTransactionResLiveData or passes the error to onFailure.
 */
package com.lanbefen.mvvm

import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.TransactionReq
import com.lanbefen.network.ApiHelper

internal suspend fun rechargeTransaction(req: TransactionReq, model: DataViewModel) {
    try {
        var res = ApiHelper(BaseViewModel.apiService!!).rechargeTransaction(req)
        model.attachedView?.hideLoading()
        // If attachedView is null, the view calls are skipped, but the result is still posted.
        model.rechargeTransactionResLiveData.postValue(res)
    } catch (e: Exception) {
        model.attachedView?.hideLoading()
        model.attachedView?.onFailure(e.message ?: e.toString())
    }
}
