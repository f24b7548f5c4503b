/*
 * Runs a payment page in a WebView and records the recharge once the gateway confirms the payment.
 * inits wipes WebView storage, reads the payment key, amount and screen from the intent and loads
 * the key's url. When a finished page has a transaction_id query parameter, that id is stored and
 * PaymentViewModel checks it with the gateway. A failed result shows the reason and closes the
 * screen. Otherwise a credit "Recharge" TransactionReq is sent through DataViewModel, and its
 * observer sets preference flags chosen by screen before closing. The transaction_id field links
 * the page callback to the request built in successTransaction.
 */
package com.lanbefen.ui.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.lanbefen.R
import com.lanbefen.base.BaseActivity
import com.lanbefen.databinding.ActivityWebviewBinding
import com.lanbefen.model.TransactionReq
import com.lanbefen.model.TransactionRes
import com.lanbefen.model.payment.GatewayTransactionRes
import com.lanbefen.model.payment.PaymentKeyRes
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.PaymentViewModel
import com.lanbefen.mvvm.dataView

class WebviewActivity : BaseActivity(), dataView {
    val TAG = "WebviewActivity"
    lateinit var binding: ActivityWebviewBinding
    var data: PaymentKeyRes? = null
    var transaction_id: String = ""
    var amount: String = ""
    /**
     * Holds "wifi" or "solar" to choose which update flag is set after a successful recharge. Any
     * other value sets only "recharged".
     */
    var screen: String = ""
    lateinit var paymentViewModel: PaymentViewModel
    lateinit var dataViewModel: DataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        setTitleColor()
        setupViewModel()
        observed()
        inits()
    }

    private fun observed() {
        paymentViewModel.gatewayTransactionLiveData.observe(this, { it: GatewayTransactionRes? ->
            if (it != null) {
                Log.e(TAG, "gatewayTransactionLiveData " + Gson().toJson(it))
                // A successful value of 0 ends the flow with the gateway's reason. Any other value
                // goes on to record the recharge.
                if (it.successful == 0) {
                    showToast(it.reason)
                    finish()
                } else {
                    successTransaction(it)
                }
            }
        })

        dataViewModel.rechargeTransactionResLiveData.observe(this, { it: TransactionRes? ->
            if (it != null) {
                Log.e(TAG, "rechargeTransactionResLiveData " + Gson().toJson(it))
                // When the status is false, no flags are set and the activity stays open.
                if (it.status) {
                    pref?.set("recharged", true)
                    if (screen == "wifi") {
                        pref?.set("WifiUpdate", true)
                    } else if (screen == "solar") {
                        pref?.set("SolarUpdate", true)
                    }
                    showToast(it.message)
                    finish()
                }
            }
        })
    }

    private fun successTransaction(it: GatewayTransactionRes) {
        // The amount string from the intent is parsed to Int. The gateway's status is paired with
        // the transaction_id that was stored when the return page finished.
        dataViewModel.rechargeTransaction(
            TransactionReq(
                amount.toInt(),
                "credit",
                "Recharge",
                it.status,
                transaction_id
            )
        )
    }

    private fun setupViewModel() {
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        paymentViewModel.setView(this)

        dataViewModel = ViewModelProvider(this).get(DataViewModel::class.java)
        dataViewModel.setView(this)
    }

    /**
     * Removes web storage, cookies, SSL choices, cache, history and child views. It runs before
     * the first load and again in onDestroy, so each payment page starts without data left from an
     * earlier session.
     */
    private fun clearWebView() {
        WebStorage.getInstance().deleteAllData()
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        binding.webview.clearSslPreferences()
        binding.webview.clearCache(true)
        binding.webview.clearHistory()
        binding.webview.removeAllViews()
    }

    private fun inits() {
        clearWebView()
        if (intent != null) {
            data = intent.getSerializableExtra("data") as PaymentKeyRes
            // If the extra is missing, toString turns the null into the text "null".
            amount = intent.getStringExtra("amount").toString()
            screen = intent.getStringExtra("screen").toString()
        }

        Log.e("TAG", "data" + Gson().toJson(data))
        if (data != null) {
            binding.webview.loadUrl(data!!.url)
        }

        binding.webview.settings.javaScriptEnabled = true
        // This client inspects each finished page for the gateway's return parameters.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.e(TAG, "your current url loading.." + url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                Log.e(TAG, "your current url when webpage loading.. finish" + url)
                try {
                    // For a url like ...?success=1&transaction_id=abc, transactionId becomes
                    // "abc". If the parameter is missing, getQueryParameter gives null and
                    // toString turns it into "null", which the check below excludes.
                    val success = Uri.parse(url).getQueryParameter("success")
                    val orderStatus = Uri.parse(url).getQueryParameter("status")
                    val merchantReference = Uri.parse(url).getQueryParameter("merchant_reference")
                    val gatewayReference = Uri.parse(url).getQueryParameter("gateway_reference")
                    val transactionId = Uri.parse(url).getQueryParameter("transaction_id").toString()
                    val organisationId = Uri.parse(url).getQueryParameter("organisation_id")
                    val reason = Uri.parse(url).getQueryParameter("reason")
                    // The gateway's return page carries the transaction id to verify
                    if (transactionId.isNotEmpty() && transactionId != "null") {
                        checkGatewayTransaction(transactionId)
                    }
                } catch (e: Exception) {
                    // A parse failure is only logged, so super.onPageFinished still runs.
                    Log.e(TAG, "Exception " + e.message)
                }
                super.onPageFinished(view, url)
            }

            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    private fun checkGatewayTransaction(transaction_id: String) {
        // The id is kept in the field so that successTransaction can put it into the recharge
        // request once the gateway replies.
        this.transaction_id = transaction_id
        paymentViewModel.gatewayTransaction(transaction_id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is cleared again here, so no cookies or cache outlive this payment screen.
        clearWebView()
    }
}
