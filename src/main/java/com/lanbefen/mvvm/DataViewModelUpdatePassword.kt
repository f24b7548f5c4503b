/*
 * Sends one password update through an ApiHelper on the shared BaseViewModel.apiService, posting
 * whatever response returns to updatePasswordLiveData and sending exceptions to onFailure.
 */
package com.lanbefen.mvvm

import android.util.Log
import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.UpdatePasswordReq
import com.lanbefen.network.ApiHelper

class DataViewModelUpdatePassword(private val req:UpdatePasswordReq, private val model:DataViewModel) {
    suspend fun updatePassword(){
        try {
            val helper = ApiHelper(BaseViewModel.apiService!!)
            var res = helper.updatePassword(req = req)
            // Hiding loading first means the indicator is gone before observers receive the posted
            // value.
            model.attachedView?.hideLoading()
            model.updatePasswordLiveData.postValue(res)
        }catch (ex:Exception){
            model.attachedView?.hideLoading()
            Log.e(model.TAG,"Exception " +
                    "${ex.message}")
            model.attachedView?.onFailure(ex.message ?: ex.toString())
        }
    }
}
