package com.lanbefen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.digitalcard.Utils.AppPref
import okhttp3.MediaType.Companion.toMediaType
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.ApiServer
import stubs.GatewayServer

/** The server stand-ins, started once on 127.0.0.1; the app's base-URL settings point at them. */
object Servers {
    val gateway = GatewayServer().apply { start() }
    val api = ApiServer(gateway).apply { start() }

    init {
        System.setProperty("lanbefen.base_url", api.baseUrl())
        System.setProperty("lanbefen.base_url_payment", gateway.baseUrl())
    }
}

/** A fresh app state per test: the preferences singleton keeps the first test's context. */
fun freshApp() {
    Servers.api
    AppPref.sInstance = null
}

/** Runs the main looper until [done] holds; replies from the stand-ins arrive on other threads. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Starts the activity that [from] started last, as the system would. */
fun next(from: Activity): Activity {
    val intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun launchApp(): Activity = Robolectric.buildActivity(com.lanbefen.ui.activity.SplashActivity::class.java).setup().get()

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.type(id: Int, value: String) = findViewById<TextView>(id).setText(value)

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

private val http = okhttp3.OkHttpClient()
private var phones = 0

/** A phone number no earlier test has used. */
fun newPhone(): String = "07" + System.nanoTime().toString().takeLast(6) + (phones++ % 10)

/** Calls the API stand-in directly, as another device would. */
fun api(path: String, json: String? = null, token: String = ""): com.google.gson.JsonObject {
    val request = okhttp3.Request.Builder().url(Servers.api.baseUrl() + path)
        .header("Authorization", "Bearer $token")
    if (json != null) request.post(okhttp3.RequestBody.create("application/json".toMediaType(), json))
    http.newCall(request.build()).execute().use {
        return com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject
    }
}

/** Registers a user at the API stand-in; returns its session (token, token_recharge, user). */
fun registerUser(phone: String = newPhone(), password: String = "secret1", name: String = "Test User"): com.google.gson.JsonObject {
    api("registerOtp", """{"phone_number":"$phone"}""")
    return api("register", """{"name":"$name","phone":"$phone","password":"$password","area":"Soweto"}""")
}
