/*
 * Declares the backend's HTTP endpoints, and Retrofit generates their implementation at runtime
 * from the annotations. The verb annotation picks GET or POST and a path relative to the base URL.
 * The installed converter serializes @Body objects to JSON, @Query and @Path fill in the URL, and
 * @Multipart sends form-data parts. RetrofitClient creates this same interface against two
 * different base URLs. Methods returning a plain body type throw on non-2xx replies, while the
 * three returning Response leave status checking to the caller.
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    //here go all api methods

    @POST("login")
    suspend fun login(
        @Body req : LoginReq
    ) : LoginRes

    @POST("registerOtp")
    suspend fun registerOtpReq(
        @Body req : OtpReq
    ) : OtpRes

    @POST("forgotPasswordOtp")
    suspend fun forgotOtpReq(
        @Body req : OtpReq
    ) : OtpRes

    @POST("register")
    suspend fun register(
        @Body req : RegisterReq
    ) : LoginRes

    @GET("area_list")
    suspend fun getArea() : Response<AreaRes>

    @POST("updatePassword")
    suspend fun updatePasswordReq(
        @Body req : UpdatePasswordReq
    ) : BaseRes

    @POST("addClient")
    suspend fun addClientReq(
        @Body req : AddClientReq
    ) : AddClientRes

    @GET("solar_panel_list")
    suspend fun solarPanelList( ) : Response<SolarPanelListRes>

    @POST("search_meter_number")
    suspend fun searchMeter(
        @Body req :SearchMeterNumberReq
    ) : SearchMeterRes

    @POST("solar_recharge")
    suspend fun solarRecharge(
        @Body req :SolarRechargeReq
    ) : SolarRechargeRes

    /**
     * With page 2 the request URL becomes transaction_list with the page[number] query parameter
     * set to 2, and getMyWallet below pages my_wallet the same way.
     */
    @GET("transaction_list")
    suspend fun getAllTransaction(
        @Query("page[number]") page: Int
    ) : AllTransactionRes

    @GET("my_wallet")
    suspend fun getMyWallet(
        @Query("page[number]") page: Int
    ) : MyWalletRes

    @POST("transaction")
    suspend fun rechargeTransaction(
        @Body req :TransactionReq
    ) : TransactionRes

    @GET("wifi_plan_list")
    suspend fun wifiPlanList() : WifiPlanListRes

    /**
     * The endpoint is wifi_recharge. The Response wrapper lets the caller see the HTTP status
     * instead of getting an exception.
     */
    @POST("wifi_recharge")
    suspend fun wifiPlanReq(
        @Body req :WifiPlanBuyReq
    ) : Response<WifiPlanBuyRes>

    @Multipart
    @POST("payment-key")
    suspend fun paymentKey(
        @Part("amount") amount: RequestBody,
        @Part("merchant_reference") merchant_reference: RequestBody,
        @Part("payment_type") payment_type: RequestBody,
        @Part("notify_url") notify_url: RequestBody,
        @Part("error_url") error_url: RequestBody,
        @Part("success_url") success_url: RequestBody,
        @Part("pending_url") pending_url: RequestBody,
        @Part("cancel_url") cancel_url: RequestBody,
    ) : PaymentKeyRes

    /**
     * Retrofit URL-encodes the id before placing it in the path, so an id containing a slash stays
     * a single segment.
     */
    @GET("gateway-transaction/{id}")
    suspend fun gatewayTransaction(
        @Path("id") id: String
    ) : GatewayTransactionRes
}
