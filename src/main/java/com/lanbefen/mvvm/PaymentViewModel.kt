/*
 * Wraps two payment gateway calls for a screen: requesting a payment key and looking up a gateway
 * transaction. Each call checks connectivity through the attached view, clears its LiveData, shows
 * loading, then runs the request in viewModelScope and posts the response or passes the exception
 * text to onFailure. setView should be called first, because with no view the online check does
 * not stop the request and all loading and failure feedback is dropped.
 */
package com.lanbefen.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanbefen.R
import com.lanbefen.base.BaseView
import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.payment.GatewayTransactionRes
import com.lanbefen.model.payment.PaymentKeyRes
import com.lanbefen.network.ApiHelper
import java.io.IOException
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.Buffer

class PaymentViewModel: BaseViewModel() {
    val TAG = "PaymentViewModel"
    var paymentResLiveData = MutableLiveData<PaymentKeyRes>()
    var gatewayTransactionLiveData = MutableLiveData<GatewayTransactionRes>()
    /**
     * Null until setView; every UI callback uses a safe call, so with no view those callbacks are
     * skipped.
     */
    private var view: dataView? = null

    fun setView(view: dataView) {
        this.view = view
    }

    override fun getView(): BaseView? {
        return view
    }

    fun paymentKey(amount: String, merchantCode: String) {

        // Only an explicit false stops the call; a null view yields null, which is not equal to
        // false, so the request still goes ahead.
        if (view?.isOnline() == false) {
            return
        }

        // Posting null first lets observers clear any earlier key before the new result arrives.
        paymentResLiveData.postValue(null)

        // Each field is sent as a text/plain part; the merchant reference gets a fixed prefix, so
        // code "123" is sent as that prefix followed by "123".
        val amountBody: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(),amount)
        val merchantReferenceBody: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(),"ABSA_"+merchantCode)
        val paymentTypeBody: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(),"credit_card")
        // The same callback address is sent for the notify, error, success, pending and cancel
        // outcomes.
        val notifyUrlBody: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(),"https://203.0.113.10/admin/redirectAfterPay")
        val errorUrlBody: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(),"https://203.0.113.10/admin/redirectAfterPay")
        val successUrlBody: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(),"https://203.0.113.10/admin/redirectAfterPay")
        val pendingUrlBody: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(),"https://203.0.113.10/admin/redirectAfterPay")
        val cancelUrlBody: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(),"https://203.0.113.10/admin/redirectAfterPay")



        view?.showLoading(rs.getString(R.string.strLoading))
        viewModelScope.launch {
            try {
                // If apiServicePayment is null, the !! throws inside the try, and that error
                // reaches onFailure like any other.
                val apiHelper = ApiHelper(apiServicePayment!!)
                val response =
                    apiHelper.paymentKey(
                        amountBody,
                        merchantReferenceBody,
                        paymentTypeBody,
                        notifyUrlBody,
                        errorUrlBody,
                        successUrlBody,
                        pendingUrlBody,
                        cancelUrlBody,
                    )
                // Loading is hidden on both the success and failure paths before the result or
                // error is delivered.
                view?.hideLoading()
                paymentResLiveData.postValue(response)
            } catch (e: Exception) {
                view?.hideLoading()
                // An exception without a message is reported by its name.
                view?.onFailure(e.message ?: e.toString())
            }
        }

    }


    fun gatewayTransaction(transactionId: String) {
        if (view?.isOnline() == false) {
            return
        }

        gatewayTransactionLiveData.postValue(null)

        view?.showLoading(rs.getString(R.string.strLoading))
        viewModelScope.launch {
            try {
                val apiHelper = ApiHelper(apiServicePayment!!)
                val response =
                    apiHelper.gatewayTransaction(
                        transactionId
                    )
                view?.hideLoading()
                gatewayTransactionLiveData.postValue(response)
            } catch (e: Exception) {
                view?.hideLoading()
                view?.onFailure(e.message ?: e.toString())
            }
        }

    }




    // Returns the body's UTF-8 text, or a fallback message if it cannot be written.
    private fun bodyToString(request: RequestBody): String {
        return try {
            val buffer = Buffer()
            // writeTo copies the body into an in-memory buffer, so its text can be read without
            // sending it.
            request.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }


}
