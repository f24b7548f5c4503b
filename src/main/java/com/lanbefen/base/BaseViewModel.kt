/*
 * Base ViewModel that fills shared companion fields with the API services and preferences, reached
 * through the MyApp application instance.
 */
package com.lanbefen.base

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.example.digitalcard.Utils.AppPref
import com.lanbefen.network.ApiService
import com.lanbefen.network.RetrofitClient
import com.lanbefen.utils.MyApp

abstract class BaseViewModel : ViewModel() {

    companion object {
        var apiService: ApiService? = null
        var apiServicePayment: ApiService? = null
        var appPref: AppPref? = null

    }

    /**
     * Runs for every subclass instance, overwriting the shared fields each time.
     */
    init {
        apiService = RetrofitClient.getApiService()
        apiServicePayment = RetrofitClient.getApiServiceForPayment()

        appPref = AppPref.getInstance(MyApp.getMyApp())

    }


    abstract fun getView(): BaseView?
    open val rs: Resources
        get() = MyApp.getMyApp().getResources()
}
