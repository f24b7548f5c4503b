/*
 * Sends the OtpReq through ApiHelper's forgotOtp call and posts the reply to forgotOtpLiveData;
 * any exception is logged and passed to onFailure.
 */
package com.lanbefen.mvvm

import android.util.Log

import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.OtpReq
import com.lanbefen.network.ApiHelper

internal suspend fun forgotOtp(req: OtpReq,model: DataViewModel) {
    try {
        var res = ApiHelper(BaseViewModel.apiService!!).forgotOtp(req)
        model.attachedView?.hideLoading()
        model.forgotOtpLiveData.postValue(res)
    } catch (e: Exception) {
        model.attachedView?.hideLoading()
        Log.e(model.TAG, "Exception " + e.message)
        // Uses toString when the exception has no message, so onFailure always receives some text.
        model.attachedView?.onFailure(e.message ?: e.toString())
    }
}
