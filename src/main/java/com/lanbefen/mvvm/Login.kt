package com.lanbefen.mvvm

import android.util.Log

import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.LoginReq
import com.lanbefen.network.ApiHelper

 /**
  * Successful logins reach loginLiveData only; every other outcome goes to attachedView.onFailure.
  */
 internal suspend fun login(req: LoginReq,model: DataViewModel) {
    try {
        var res = ApiHelper(BaseViewModel.apiService!!).login(req)
        model.attachedView?.hideLoading()
        // Only a response carrying a token counts as a successful login
        if (res != null&&!res.token.isNullOrEmpty()) {
            model.loginLiveData.postValue(res)
        } else {
            // A response without a token is reported as failure using its message; a null response
            // or message throws here and lands in the catch below.
            model.attachedView?.onFailure(res!!.message!!)
        }
    } catch (e: Exception) {
        model.attachedView?.hideLoading()
        Log.e(model.TAG, "Exception " + e.message)
        model.attachedView?.onFailure(e.message ?: e.toString())
    }
}
