/*
 * Gives callers one object through which each backend request is made. Every suspend method passes
 * its arguments unchanged to the ApiService method for the same request and returns that method's
 * result as is, with no caching, retry or error mapping. The ApiService passed in decides the host
 * and Authorization header, because RetrofitClient builds separate services for the main API and
 * the payment API. Failures surface as Retrofit and OkHttp raise them, so callers must run these
 * calls in a coroutine and catch exceptions themselves.
 */
package com.lanbefen.network

import com.lanbefen.model.AddClientReq
import com.lanbefen.model.AddClientRes
import com.lanbefen.model.AllTransactionRes
import com.lanbefen.model.AreaRes
import com.lanbefen.model.BaseRes
import com.lanbefen.model.LoginReq
import com.lanbefen.model.LoginRes
import com.lanbefen.model.MyWalletRes
import com.lanbefen.model.OtpReq
import com.lanbefen.model.OtpRes
import com.lanbefen.model.RegisterReq
import com.lanbefen.model.SearchMeterNumberReq
import com.lanbefen.model.SearchMeterRes
import com.lanbefen.model.SolarPanelListRes
import com.lanbefen.model.SolarRechargeReq
import com.lanbefen.model.SolarRechargeRes
import com.lanbefen.model.TransactionReq
import com.lanbefen.model.TransactionRes
import com.lanbefen.model.UpdatePasswordReq
import com.lanbefen.model.WifiPlanBuyReq
import com.lanbefen.model.WifiPlanBuyRes
import com.lanbefen.model.WifiPlanListRes
import com.lanbefen.model.payment.GatewayTransactionRes
import com.lanbefen.model.payment.PaymentKeyRes
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Part

// Thin wrapper that delegates every network call to ApiService
class ApiHelper(val apiService: ApiService) {

    // Each call is a suspend function forwarding to the matching ApiService method

    suspend fun login(loginReq: LoginReq): LoginRes{
        // Resolves by POSTing to login. The return type is the body type rather than Response, so
        // a non-2xx reply throws an HttpException instead of returning.
        return apiService.login(loginReq)
    }

    /**
     * Goes to registerOtp, while forgotOtp below sends the same OtpReq type to forgotPasswordOtp.
     */
    suspend fun regOtp(req:OtpReq): OtpRes{
        return apiService.registerOtpReq(req)
    }

    suspend fun forgotOtp(req:OtpReq): OtpRes{
        return apiService.forgotOtpReq(req)
    }

    suspend fun register(req:RegisterReq): LoginRes{
        return apiService.register(req)
    }

    /**
     * Returns the raw Retrofit Response, so a 4xx or 5xx comes back here without throwing. The
     * caller must check isSuccessful before reading the body, which can be null.
     */
    suspend fun getArea(): Response<AreaRes>{
        return apiService.getArea()
    }

    suspend fun updatePassword(req:UpdatePasswordReq): BaseRes{
        return apiService.updatePasswordReq(req)
    }

    suspend fun addClientReq(req:AddClientReq): AddClientRes{
        return apiService.addClientReq(req)
    }

    /**
     * Follows the same Response contract as getArea, so the caller checks the status itself.
     */
    suspend fun solarPanelList(): Response<SolarPanelListRes>{
        return apiService.solarPanelList()
    }

    suspend fun searchMeter(req:SearchMeterNumberReq): SearchMeterRes{
        return apiService.searchMeter(req)
    }

    suspend fun solarRecharge(req:SolarRechargeReq): SolarRechargeRes{
        return apiService.solarRecharge(req)
    }

    /**
     * page goes straight through as the page[number] query value, and no range is checked here.
     */
    suspend fun getAllTransaction(page:Int): AllTransactionRes{
        return apiService.getAllTransaction(page)
    }

    suspend fun getMyWallet(page:Int): MyWalletRes{
        return apiService.getMyWallet(page)
    }

    suspend fun rechargeTransaction(req:TransactionReq): TransactionRes{
        return apiService.rechargeTransaction(req)
    }

    suspend fun wifiPlanList(): WifiPlanListRes{
        return apiService.wifiPlanList()
    }

    /**
     * The request goes to the wifi_recharge endpoint, and like getArea it hands back the Response
     * with its status unchecked.
     */
    suspend fun wifiPlanBuy(req:WifiPlanBuyReq): Response<WifiPlanBuyRes>{
        return apiService.wifiPlanReq(req)
    }

    /**
     * Arguments are forwarded by position in the declared order, so reordering these parameters
     * without matching ApiService.paymentKey would send values under the wrong part names.
     */
    suspend fun paymentKey(
        @Part("amount") amount: RequestBody,
        @Part("merchant_reference") merchant_reference: RequestBody,
        @Part("payment_type") payment_type: RequestBody,
        @Part("notify_url") notify_url: RequestBody,
        @Part("error_url") error_url: RequestBody,
        @Part("success_url") success_url: RequestBody,
        @Part("pending_url") pending_url: RequestBody,
        @Part("cancel_url") cancel_url: RequestBody,
    ): PaymentKeyRes {
        return apiService.paymentKey(
            amount,
            merchant_reference,
            payment_type,
            notify_url,
            error_url,
            success_url,
            pending_url,
            cancel_url
        )
    }

    /**
     * Forwards to ApiService.gatewayTransaction; the id fills the path segment of gateway-transaction/{id}.
     */
    suspend fun gatewayTransaction(id:String): GatewayTransactionRes{
        return apiService.gatewayTransaction(id)
    }
}
