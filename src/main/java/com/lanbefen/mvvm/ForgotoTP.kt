package com.lanbefen.mvvm

import android.util.Log

import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.OtpReq
import com.lanbefen.network.ApiHelper

/**
 * Forgot-OTP request; the result reaches observers via postValue, so this may run off the main
 * thread.
 */
internal suspend fun forgotoTP(req: OtpReq,model: DataViewModel) {
    try {
        var res = ApiHelper(BaseViewModel.apiService!!).forgotOtp(req)
        model.view_2?.hideLoading()
        model.forgotOTpLiveData.postValue(res)
    } catch (e: Exception) {
        model.view_2?.hideLoading()
        Log.e(model.TAG, "Exception " + e.message)
        model.view_2?.onFailure(e.message ?: e.toString())
    }
}
