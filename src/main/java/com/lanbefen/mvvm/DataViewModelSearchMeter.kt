/*
 * Runs one meter search via an ApiHelper on the shared BaseViewModel.apiService, posting a
 * non-null response to searchMeterResLiveData and turning exceptions into onFailure messages after
 * hiding loading.
 */
package com.lanbefen.mvvm

import android.util.Log
import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.SearchMeterNumberReq
import com.lanbefen.network.ApiHelper

class DataViewModelSearchMeter(private val req:SearchMeterNumberReq, private val model:DataViewModel) {
    suspend fun searchMeter(){
        try {
            val helper = ApiHelper(BaseViewModel.apiService!!)
            var res = helper.searchMeter(req = req)
            model.attachedView?.hideLoading()
            if (res != null){
                // postValue delivers to observers on the main thread, so it may be called from a
                // background coroutine.
                model.searchMeterResLiveData.postValue(res)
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
