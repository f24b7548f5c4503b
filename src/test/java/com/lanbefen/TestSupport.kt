package com.lanbefen

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.example.digitalcard.Utils.AppPref
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanbefen.ui.activity.SplashActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.ApiServer
import stubs.GatewayServer

/** The server stand-ins, started once on 127.0.0.1; the app's base-URL settings point at them. */
object Servers {
    val gateway = GatewayServer().apply { start() }
    val api = ApiServer(gateway).apply { start() }

    init {
        // These properties are set only after both servers are listening, so the app must read
        // them after Servers has been touched.
        System.setProperty("lanbefen.base_url", api.baseUrl())
        System.setProperty("lanbefen.base_url_payment", gateway.baseUrl())
    }
}

/**
 * A fresh app state per test: the preferences singleton keeps the first test's context. The user
 * has granted Home's location request, so no permission screen comes between the app's screens.
 */
fun freshApp() {
    // Touching Servers before anything else makes the base-URL properties exist before the app
    // reads them.
    Servers.api
    // Without this, the singleton keeps the first test's context.
    AppPref.sInstance = null
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}

/** Runs the main looper until [done] holds; replies from the stand-ins arrive on other threads. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // The wait fails after 10 seconds instead of hanging the test.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Starts the activity that [from] started last, as the system would. */
fun nextController(from: Activity): ActivityController<Activity> {
    val intent = shadowOf(from).nextStartedActivity
    // An intent with no component, such as an implicit one, fails here.
    val component = checkNotNull(intent?.component) { "not an activity of the app: $intent" }
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(component.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup()
}

fun next(from: Activity): Activity = nextController(from).get()

fun launchApp(): Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.type(id: Int, value: String) = findViewById<TextView>(id).setText(value)

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** The last dialog shown that holds view [id] (a loading dialog may have shown after it). */
fun dialogWith(id: Int): Dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(id) != null }

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/**
 * Redirects are not followed, so the gateway's Location header can be read.
 */
private val http = OkHttpClient.Builder().followRedirects(false).build()
private var phones = 0

/** A phone number no earlier test has used. */
fun newPhone(): String = "07" + System.nanoTime().toString().takeLast(6) + (phones++ % 10)

/** Calls the API stand-in directly, as another device would. */
fun api(path: String, json: String? = null, token: String = ""): JsonObject {
    val request = Request.Builder().url(Servers.api.baseUrl() + path)
        .header("Authorization", "Bearer $token")
    // A request with a body is a POST; one without is a GET.
    if (json != null) request.post(RequestBody.create("application/json".toMediaType(), json))
    http.newCall(request.build()).execute().use {
        return JsonParser.parseString(it.body!!.string()).asJsonObject
    }
}

/** Registers a user at the API stand-in; returns its session (token, token_recharge, user). */
fun registerUser(phone: String = newPhone(), password: String = "secret1", name: String = "Test User"): JsonObject {
    api("registerOtp", """{"phone_number":"$phone"}""")
    val otp = Servers.api.otpFor(phone)
    // Register only accepts the code issued by the registerOtp call above.
    return api("register", """{"name":"$name","phone":"$phone","password":"$password","area":"Soweto","otp":"$otp"}""")
}

/** Keeps a session as LoginFragment does, so that the app starts at Home. */
fun signIn(session: JsonObject) {
    val pref = AppPref.getInstance(RuntimeEnvironment.getApplication())!!
    pref["API_KEY"] = session["token"].asString
    pref["PAYMENT_KEY"] = session["token_recharge"].asString
    pref["NAME"] = session.getAsJsonObject("user")["name"].asString
    pref["PHONE"] = session.getAsJsonObject("user")["phone"].asString
    pref["IS_LOGIN"] = true
}

/** What the gateway's payment page redirects to: the return address with the transaction id. */
fun gatewayReturn(pageUrl: String): String =
    http.newCall(Request.Builder().url(pageUrl).build()).execute().use { it.header("Location")!! }

/** A top-up paid at the gateway (the test marks it paid) and credited, as the app would do it. */
fun paidTopUp(session: JsonObject, amount: Int) {
    val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("amount", "$amount").addFormDataPart("merchant_reference", "ABSA_1")
        .addFormDataPart("success_url", "http://return.invalid/").build()
    val request = Request.Builder().url(Servers.gateway.baseUrl() + "payment-key").post(form)
        .header("Authorization", "Basic " + session["token_recharge"].asString).build()
    val page = http.newCall(request).execute().use {
        JsonParser.parseString(it.body!!.string()).asJsonObject["url"].asString
    }
    val id = Uri.parse(gatewayReturn(page)).getQueryParameter("transaction_id")!!
    // The payment is marked paid before the credit, as a completed payment would be.
    Servers.gateway.markPaid(id)
    api("transaction", """{"amount":$amount,"amount_type":"credit","recharge_type":"Recharge","status":"paid","transaction_number":"$id"}""",
        session["token"].asString)
}

/** Buys a wifi plan from the wallet of [session]'s user; returns the voucher code. */
fun buyWifi(session: JsonObject, plan: Int = 1): String =
    api("wifi_recharge", """{"wifi_plan_id":$plan}""", session["token"].asString)["code"].asString

/** A screen's Recharge: the amount dialog, the gateway's page and its return; [paid] marks it paid. */
fun topUpFrom(screen: Activity, amount: String, paid: Boolean): Activity {
    screen.click(R.id.btnRecharge)
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<TextView>(R.id.etAmount).text = amount
    dialog.findViewById<View>(R.id.btnConfirm).performClick()
    waitFor { shadowOf(screen).peekNextStartedActivity() != null }
    val web = next(screen)
    val view = web.findViewById<WebView>(R.id.webview)
    // The page's redirect is resolved here to get the return URL that carries the transaction id.
    val back = gatewayReturn(shadowOf(view).lastLoadedUrl)
    // An unpaid run leaves the gateway transaction unpaid.
    if (paid) Servers.gateway.markPaid(Uri.parse(back).getQueryParameter("transaction_id"))
    // Handing the return URL to the client makes the app check the payment and close the web
    // screen.
    shadowOf(view).webViewClient.onPageFinished(view, back)
    waitFor { web.isFinishing }
    return web
}
