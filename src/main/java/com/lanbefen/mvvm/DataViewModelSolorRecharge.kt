package com.lanbefen.mvvm

import android.util.Log
import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.SolarRechargeReq
import com.lanbefen.network.ApiHelper

/**
 * Solar recharge call; a non-null response is posted to soloarRechargeResLiveData, and failures go
 * to view_2.
 */
class DataViewModelSolorRecharge(private val req:SolarRechargeReq, private val model:DataViewModel) {
    suspend fun solorRecharge(){
        try {
            val helper = ApiHelper(BaseViewModel.apiService!!)
            var res = helper.solarRecharge(req = req)
            model.view_2?.hideLoading()
            // Any non-null response is treated as success, whatever its message says.
            if (res != null){
                model.soloarRechargeResLiveData.postValue(res)
            }
            else {
                model.view_2?.onFailure(res!!.message!!)
            }
        }catch (ex:Exception){
            model.view_2?.hideLoading()
            Log.e(model.TAG,"Exception " +
                    "${ex.message}")
            model.view_2?.onFailure(ex.message ?: ex.toString())
        }
    }
}
