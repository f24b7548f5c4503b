package com.lanbefen.mvvm

import android.util.Log
import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.OtpReq
import com.lanbefen.network.ApiHelper

/**
 * Runs one OTP request for the given model; the result goes to registerOTpLiveData, errors go to
 * model.view_2 as a failure message.
 */
class DataViewModelRegOtp(private val req:OtpReq, private val model:DataViewModel) {
    suspend fun regOtp(){
        try {
            val helper = ApiHelper(BaseViewModel.apiService!!)
            var res = helper.regOtp(req = req)
            // Loading is hidden before posting so the view never waits on an observer to clear it.
            model.view_2?.hideLoading()
            model.registerOTpLiveData.postValue(res)
        }catch (ex:Exception){
            model.view_2?.hideLoading()
            Log.e(model.TAG,"Exception " +
                    "${ex.message}")
            model.view_2?.onFailure(ex.message ?: ex.toString())
        }
    }
}
