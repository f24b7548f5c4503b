package com.lanbefen.mvvm

import android.util.Log
import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.OtpReq
import com.lanbefen.network.ApiHelper

/**
 * Runs one OTP request for the given model; the result goes to registerOtpLiveData, errors go to
 * model.attachedView as a failure message.
 */
class DataViewModelRegOtp(private val req:OtpReq, private val model:DataViewModel) {
    suspend fun regOtp(){
        try {
            val helper = ApiHelper(BaseViewModel.apiService!!)
            var res = helper.regOtp(req = req)
            // Loading is hidden before posting so the view never waits on an observer to clear it.
            model.attachedView?.hideLoading()
            model.registerOtpLiveData.postValue(res)
        }catch (ex:Exception){
            model.attachedView?.hideLoading()
            Log.e(model.TAG,"Exception " +
                    "${ex.message}")
            model.attachedView?.onFailure(ex.message ?: ex.toString())
        }
    }
}
