/*
 * Builds Retrofit ApiService instances for two hosts, the main API and the payment API, each with
 * its own base URL and its own Authorization scheme. getApiService and getApiServiceForPayment are
 * the only public entry points. Each call to them builds a fresh Gson converter, OkHttpClient and
 * Retrofit, because nothing is cached in the companion object. The interceptor reads the stored
 * key from AppPref when each request is sent, so a key saved after the service was created is
 * still picked up.
 */
package com.lanbefen.network

import com.example.digitalcard.Utils.AppPref
import com.google.gson.GsonBuilder
import com.lanbefen.BuildConfig
import com.lanbefen.utils.MyApp
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    companion object{
        /**
         * Must end with a slash, or Retrofit rejects the base URL and the relative paths in
         * ApiService would not append correctly. The system property lanbefen.base_url points it
         * at another server, such as a local stand-in.
         */
        private var BASE_URL = System.getProperty("lanbefen.base_url", BuildConfig.BASE_URL);
        /**
         * Lenient Gson accepts slightly malformed JSON, such as unquoted names or single-quoted
         * strings, instead of failing the call.
         */
        private fun getRetrofitInstance() : Retrofit {
            val gson = GsonBuilder()
                .setLenient()
                .create()

            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getHttpClient())
                .build()

        }

        // Adds the stored API key as a Bearer token to every request
        private fun getHttpClient(): OkHttpClient {
            // Connect and read each time out after 60 seconds, and the write timeout is left at
            // OkHttp's default.
            return OkHttpClient().newBuilder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // header() replaces any Authorization value the request already carries
                        // rather than adding a second one.
                        val newRequest = chain.request().newBuilder()
                            .header(
                                "Authorization",
                                "Bearer ${AppPref.getInstance(MyApp.getMyApp())?.getString("API_KEY")}"
                            )
                        val request = newRequest.build()
                        return chain.proceed(request)
                    }
                })
                .build()


        }

        fun getApiService(): ApiService {
            return getRetrofitInstance().create(ApiService::class.java)
        }

        /**
         * Read once when the companion is initialized. Like BASE_URL, it needs a trailing slash
         * and falls back to the build-time value when the system property is unset.
         */
        private var BASE_URL_PAYMENT =
            System.getProperty("lanbefen.base_url_payment", BuildConfig.BASE_URL_PAYMENT);
        private fun getRetrofitInstanceForPayment() : Retrofit {
            val gson = GsonBuilder()
                .setLenient()
                .create()

            return Retrofit.Builder()
                .baseUrl(BASE_URL_PAYMENT)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getHttpClientPayment())
                .build()

        }

        // Adds the stored payment key as Basic authorization to every request
        private fun getHttpClientPayment(): OkHttpClient {
            return OkHttpClient().newBuilder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // Does the same per-request lookup as the main client, but reads
                        // PAYMENT_KEY and uses the Basic scheme.
                        val newRequest = chain.request().newBuilder()
                            .header(
                                "Authorization",
                                "Basic ${AppPref.getInstance(MyApp.getMyApp())?.getString("PAYMENT_KEY")}"
                            )
                        val request = newRequest.build()
                        return chain.proceed(request)
                    }
                })
                .build()


        }

        /**
         * Returns the same ApiService interface as getApiService, so any of its methods can be
         * invoked against the payment host. Only the base URL and the Authorization header differ.
         */
        fun getApiServiceForPayment(): ApiService {
            return getRetrofitInstanceForPayment().create(ApiService::class.java)
        }

    }



}
