/*
 * Sends an add-client request through ApiHelper, then posts the reply to addClientReqLiveData or
 * passes an error message to the attached view.
 */
package com.lanbefen.mvvm

import android.util.Log

import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.AddClientReq
import com.lanbefen.network.ApiHelper

internal suspend fun addClientReq(req: AddClientReq,model: DataViewModel) {
    try {
        // If apiService is null, the !! throws here, and the catch reports the error through
        // onFailure.
        var res = ApiHelper(BaseViewModel.apiService!!).addClientReq(req)
        model.attachedView?.hideLoading()
        model.addClientReqLiveData.postValue(res)
    } catch (e: Exception) {
        model.attachedView?.hideLoading()
        Log.e(model.TAG, "Exception " + e.message)
        model.attachedView?.onFailure(e.message ?: e.toString())
    }
}
