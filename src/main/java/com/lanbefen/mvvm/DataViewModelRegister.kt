/*
 * Sends one registration request through an ApiHelper on the shared BaseViewModel.apiService and
 * reports to the given DataViewModel, hiding the view's loading indicator before any result or
 * failure message.
 */
package com.lanbefen.mvvm

import android.util.Log
import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.RegisterReq
import com.lanbefen.network.ApiHelper

class DataViewModelRegister(private val req:RegisterReq,private val model: DataViewModel) {
    suspend fun register(){
        try {
            val helper = ApiHelper(BaseViewModel.apiService!!)
            var res = helper.register(req = req)
            model.attachedView?.hideLoading()
            // Success needs a token: a response whose token is null or empty is treated as failed,
            // and its message is shown.
            if (res != null && !res.token.isNullOrEmpty()){
                model.registerLiveData.postValue(res)
            }
            else {
                model.attachedView?.onFailure(res!!.message!!)
            }
        }catch (ex:Exception){
            // Every thrown exception, including a missing apiService, ends here, so loading is
            // always hidden first.
            model.attachedView?.hideLoading()
            Log.e(model.TAG,"Exception " +
                    "${ex.message}")
            model.attachedView?.onFailure(ex.message ?: ex.toString())
        }
    }
}
