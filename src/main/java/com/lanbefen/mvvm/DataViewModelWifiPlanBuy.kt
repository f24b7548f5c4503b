/*
 * Sends a wifi plan purchase via an ApiHelper on the shared BaseViewModel.apiService and posts the
 * response body to wifiPlanBuyResLiveData; exceptions reach onFailure unlogged.
 */
package com.lanbefen.mvvm

import android.util.Log
import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.WifiPlanBuyReq
import com.lanbefen.network.ApiHelper

class DataViewModelWifiPlanBuy(private val req:WifiPlanBuyReq, private val model:DataViewModel) {
    suspend fun wifiPlanBuy(){
        try {
            val helper = ApiHelper(BaseViewModel.apiService!!)
            var res = helper.wifiPlanBuy(req = req)
            model.attachedView?.hideLoading()
            Log.e(model.TAG,"Response$res")
            // Only the body is posted; a null res throws here and reaches onFailure.
            model.wifiPlanBuyResLiveData.postValue(res!!.body())
        }catch (ex:Exception){
            model.attachedView?.hideLoading()
            model.attachedView?.onFailure(ex.message ?: ex.toString())
        }
    }
}
