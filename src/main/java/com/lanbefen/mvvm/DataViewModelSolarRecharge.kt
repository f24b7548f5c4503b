/*
 * Sends its solar recharge request through an ApiHelper created on the shared
 * BaseViewModel.apiService and reports to the given DataViewModel, hiding the view's loading
 * indicator before either outcome.
 */
package com.lanbefen.mvvm

import android.util.Log
import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.SolarRechargeReq
import com.lanbefen.network.ApiHelper

/**
 * Solar recharge call; a non-null response is posted to solarRechargeResLiveData, and failures go
 * to attachedView.
 */
class DataViewModelSolarRecharge(private val req:SolarRechargeReq, private val model:DataViewModel) {
    /**
     * Must run in a coroutine; if apiService is still null, the !! throws and the view gets a
     * failure message.
     */
    suspend fun solarRecharge(){
        try {
            val helper = ApiHelper(BaseViewModel.apiService!!)
            var res = helper.solarRecharge(req = req)
            model.attachedView?.hideLoading()
            if (res != null){
                model.solarRechargeResLiveData.postValue(res)
            }
            else {
                model.attachedView?.onFailure(res!!.message!!)
            }
        }catch (ex:Exception){
            model.attachedView?.hideLoading()
            Log.e(model.TAG,"Exception " +
                    "${ex.message}")
            model.attachedView?.onFailure(ex.message ?: ex.toString())
        }
    }
}
