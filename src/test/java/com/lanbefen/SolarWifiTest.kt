/*
 * Robolectric tests of the solar and wifi screens reached from Home. Each test makes a user
 * through the API, may credit its wallet with paidTopUp, and stores the session with signIn before
 * launching, so the launch opens Home. next and nextController start each screen from the intent
 * the screen before it recorded. Checks that wait on a server reply go through waitFor, and
 * replaying a kept controller's lifecycle makes a screen reload its data.
 */
package com.lanbefen

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.digitalcard.Utils.AppPref
import com.lanbefen.ui.activity.AddClientActivity
import com.lanbefen.ui.activity.SolarRechargeActivity
import com.lanbefen.ui.activity.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SolarWifiTest {
    @Before
    fun setUp() = freshApp()

    private fun list(screen: Activity, id: Int) = screen.findViewById<RecyclerView>(id)

    /**
     * Zero until an adapter is set, so a waitFor on a count keeps polling instead of failing on
     * null.
     */
    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /** Taps a list row's view [id], or the row itself. */
    private fun tap(list: RecyclerView, position: Int, id: Int? = null) {
        // A row has a view holder only once the list has bound it, which idling the looper in
        // waitFor lets happen.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.findViewById<View>(id)).performClick()
    }

    /** Home of a signed-in user whose wallet holds [balance]. */
    private fun homeWith(balance: Int) = registerUser().let { session ->
        if (balance > 0) paidTopUp(session, balance)
        // A balance of 0 skips the top-up, leaving the wallet at the server's starting 0; the
        // session must be stored before launchApp for the launch to open Home.
        signIn(session)
        next(launchApp())
    }

    private fun search(screen: Activity, text: String) {
        screen.type(R.id.etSearch, text)
        // Sends the keyboard's search action after setting the text, as pressing the search key
        // would.
        screen.findViewById<EditText>(R.id.etSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun solarPlansShowTheWalletAndReloadAfterATopUp() {
        val home = homeWith(100)
        home.click(R.id.llSolarPay)
        val controller = nextController(home)
        val solar = controller.get()
        // The server seeds three solar plans priced 150, 300 and 600, and the limit shown is its
        // monthly solar limit of 1000.
        waitFor { count(list(solar, R.id.rvSolarList)) == 3 }
        assertEquals("100", solar.text(R.id.tvBalance))
        assertEquals("1000", solar.text(R.id.tvBalanceLimit))

        // topUpFrom marks the payment paid before the web page reports its return, so the 50 is
        // credited.
        val web = topUpFrom(solar, "50", paid = true)
        assertEquals("solar", web.intent.getStringExtra("screen"))
        // Stopping and resuming the kept solar screen makes it fetch the wallet again: 100 + 50 =
        // 150.
        controller.pause().stop().restart().start().resume()
        waitFor { solar.text(R.id.tvBalance) == "150" }
    }

    @Test
    fun solarRechargePaysAPlanForAClientFoundByMeterNumber() {
        val home = homeWith(500)
        home.click(R.id.llSolarPay)
        val solar = next(home)
        tap(list(solar, R.id.rvSolarList), 0, R.id.btnRecharge)
        val recharge = next(solar) as SolarRechargeActivity
        assertEquals("Basic Solar - R 150", recharge.text(R.id.tvPlan))

        search(recharge, "")
        assertEquals(recharge.getString(R.string.ToastEnterMeterNumber), lastToast())
        // The server matches meter numbers by substring, ignoring case, so lbf-1 finds the two
        // seeded meters starting LBF-1 but not LBF-200917, in seeded order.
        search(recharge, "lbf-1")
        val results = list(recharge, R.id.rcvSearch)
        waitFor { count(results) == 2 }
        tap(results, 1)
        assertEquals("LBF-100482", recharge.text(R.id.etMeterNumber))
        assertEquals("Naledi Dlamini", recharge.text(R.id.etClientName))
        assertEquals(0, count(results))

        recharge.click(R.id.btnRecharge)
        waitFor { recharge.isFinishing }
        assertEquals("Solar recharge successful", lastToast())
        val pref = AppPref.getInstance(recharge)!!
        assertTrue(pref.getBoolean("SolarUpdate", false) && pref.getBoolean("SolarUpdateHome", false))
        // Row 0's plan of 150 is debited from 500, leaving 350, read back through the API with the
        // stored API key.
        assertEquals(350.0, api("my_wallet", token = pref.getString("API_KEY")!!)["wallet_balance"].asDouble, 0.0)
    }

    @Test
    fun solarRechargeAboveTheBalanceIsRefused() {
        val home = homeWith(500)
        home.click(R.id.llSolarPay)
        val solar = next(home)
        // Row 2 costs 600, more than the 500 held, so the server refuses on balance before its
        // monthly limit check.
        tap(list(solar, R.id.rvSolarList), 2, R.id.btnRecharge)
        val recharge = next(solar)
        search(recharge, "LBF-200917")
        waitFor { count(list(recharge, R.id.rcvSearch)) == 1 }
        tap(list(recharge, R.id.rcvSearch), 0)
        recharge.click(R.id.btnRecharge)
        waitFor { lastToast() == "Insufficient wallet balance" }
        assertFalse(recharge.isFinishing)
        assertFalse(AppPref.getInstance(recharge)!!.getBoolean("SolarUpdate", false))
    }

    @Test
    fun addedClientIsFoundByItsMeterNumber() {
        val home = homeWith(0)
        home.click(R.id.llSolarPay)
        val solar = next(home)
        tap(list(solar, R.id.rvSolarList), 0, R.id.btnRecharge)
        val recharge = next(solar)
        recharge.click(R.id.imgAdd)
        val add = next(recharge) as AddClientActivity
        val fields = listOf(R.id.etClientName to "Zanele Khumalo", R.id.etClientNumber to "27829990001",
            R.id.etMeterNumber to "LBF-100231", R.id.etAddress to "7 Main Rd, Mamelodi")
        val toasts = listOf("Please enter Client Name", "Please enter Client Number",
            "Please enter Meter Number", "Please enter Address")
        // Each click with the next field still empty must toast that field's prompt, so the
        // prompts follow the order of the fields: with all four empty, the name prompt comes
        // first.
        fields.forEachIndexed { i, (id, value) ->
            add.click(R.id.btnAddClient)
            assertEquals(toasts[i], lastToast())
            add.type(id, value)
        }
        add.click(R.id.btnAddClient)
        // LBF-100231 is one of the server's seeded meters, so adding it again is refused.
        waitFor { lastToast() == "This meter number is already registered" }
        add.type(R.id.etMeterNumber, "LBF-777001")
        add.click(R.id.btnAddClient)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.lblMsgDes) != null }
        // One more idle lets any second dialog show before the count below, which must find the
        // success dialog exactly once.
        waitFor { true }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.lblMsgDes) != null })
        assertEquals("Client added successfully", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.lblMsgDes).text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(add.isFinishing)

        search(recharge, "LBF-777001")
        waitFor { count(list(recharge, R.id.rcvSearch)) == 1 }
        tap(list(recharge, R.id.rcvSearch), 0)
        assertEquals("Zanele Khumalo", recharge.text(R.id.etClientName))
    }

    @Test
    fun wifiPlanGivesAVoucherThatHomeLists() {
        // Home is built here rather than with homeWith so that its controller can replay Home's
        // lifecycle later.
        val session = registerUser()
        paidTopUp(session, 100)
        signIn(session)
        val homeController = nextController(launchApp())
        val home = homeController.get()
        home.click(R.id.llWifi)
        val wifi = next(home)
        val plans = list(wifi, R.id.rvWifiList)
        waitFor { count(plans) == 3 }
        assertEquals("R 100", wifi.text(R.id.tvBalance))

        // A confirm dialog comes before each purchase; plan 2 costs 199, more than the 100 held.
        tap(plans, 2, R.id.btnRecharge)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        waitFor { lastToast() == "Insufficient wallet balance" }

        tap(plans, 0, R.id.btnRecharge)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // Plan 0 costs 12.5, so the wallet goes from 100 to 87.50.
        waitFor { wifi.text(R.id.tvBalance) == "R 87.50" }
        // dialogWith skips a loading dialog that may show after the message; the server's voucher
        // code is ten digits.
        val voucher = dialogWith(R.id.lblMsgDes).findViewById<TextView>(R.id.lblMsgDes).text
        assertTrue(voucher.matches(Regex("Voucher Number : \\d{10}")))

        homeController.pause().stop().restart().start().resume()
        val orders = list(home, R.id.rcvTransaction)
        waitFor { count(orders) == 1 }
        tap(orders, 0)
        assertEquals(voucher, orders.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tvVoucherNumber).text)

        // Only the opening of the payment page is checked here, so the amount dialog is driven by
        // hand instead of through topUpFrom.
        wifi.click(R.id.btnRecharge)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.etAmount).text = "20"
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor { shadowOf(wifi).peekNextStartedActivity() != null }
        val web = next(wifi)
        assertTrue(web is WebviewActivity)
        assertEquals("wifi", web.intent.getStringExtra("screen"))
    }
}
