/*
 * Robolectric tests of Home's wallet, recent orders and drawer, of wallet top-ups, and of the
 * paged all-transactions and wallet-history lists. Purchases are made through the API before
 * signIn, so the app opens on Home with that state already on the server. The server answers
 * newest first, in pages of ten rows that the lists append as they scroll.
 */
package com.lanbefen

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.digitalcard.Utils.AppPref
import com.lanbefen.ui.activity.AuthActivity
import com.lanbefen.ui.activity.HomeActivity
import com.lanbefen.ui.activity.IntroActivity
import com.lanbefen.ui.activity.MyWalletActivity
import com.lanbefen.ui.activity.TransactionAllActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @Before
    fun setUp() = freshApp()

    private fun row(list: RecyclerView, position: Int, id: Int): TextView {
        // Only rows near the visible part of the list get view holders, so the list is scrolled to
        // the row first.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /** A signed-in user whose wallet got [topUp] and paid for [orders] wifi vouchers of 12.5. */
    private fun userWithOrders(orders: Int, topUp: Int) = registerUser().also { session ->
        paidTopUp(session, topUp)
        // Each default buyWifi costs 12.5, so 12 orders from a 200 top-up leave 200 - 150 = 50.
        repeat(orders) { buyWifi(session) }
        signIn(session)
    }

    @Test
    fun homeShowsTheWalletAndRecentOrdersAndItsDrawerLeadsOn() {
        val session = registerUser(name = "Kagiso")
        paidTopUp(session, 500)
        val voucher = buyWifi(session)
        // A 150 solar plan for the first seeded client, so the balance becomes 500 - 12.5 - 150 =
        // 337.50.
        api("solar_recharge", """{"solar_plan_id":1,"amount":150,"client_id":1,"clientname":"","clientnumber":"","meternumber":"","address":""}""",
            session["token"].asString)
        signIn(session)
        val home = next(launchApp()) as HomeActivity
        val list = home.findViewById<RecyclerView>(R.id.rcvTransaction)
        waitFor { count(list) == 2 }
        assertEquals("Kagiso", home.text(R.id.tvUserName))
        assertEquals("R 337.50", home.text(R.id.tvBalance))
        // Newest first: the solar order is row 0 and shows its meter without a voucher, while the
        // wifi row shows the voucher and hides the description.
        assertEquals("Basic Solar", row(list, 0, R.id.tvName).text)
        assertEquals("Meter Number : LBF-100231", row(list, 0, R.id.tvDes).text)
        assertEquals(View.GONE, row(list, 0, R.id.tvVoucherNumber).visibility)
        assertEquals("Voucher Number : $voucher", row(list, 1, R.id.tvVoucherNumber).text)
        assertEquals(View.GONE, row(list, 1, R.id.tvDes).visibility)

        assertEquals("Kagiso", home.text(R.id.tvProfileName))
        assertEquals(session.getAsJsonObject("user")["phone"].asString, home.text(R.id.tvPhone))
        home.click(R.id.llMyWallet)
        assertTrue(next(home) is MyWalletActivity)
        home.click(R.id.llMyTransaction)
        assertTrue(next(home) is TransactionAllActivity)

        // Back asks before leaving: closing the dialog keeps Home, and confirming finishes it.
        home.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgClose).performClick()
        assertFalse(home.isFinishing)
        home.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(home.isFinishing)

        // Logout clears the stored login, so the next launch opens the intro again.
        home.click(R.id.llLogout)
        assertTrue(next(home) is AuthActivity)
        assertFalse(AppPref.getInstance(home)!!.isLogin)
        assertTrue(next(launchApp()) is IntroActivity)
    }

    @Test
    fun topUpCreditsTheWalletOnlyForAPaidPayment() {
        signIn(registerUser())
        val controller = nextController(launchApp())
        val home = controller.get() as HomeActivity
        waitFor { home.text(R.id.tvBalance) == "R 0" }

        home.click(R.id.btnRecharge)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(home.getString(R.string.toastEnterAmount), lastToast())

        topUpFrom(home, "250", paid = false)
        // The server credits a transaction only after the gateway reports it paid, so only the
        // second 250 reaches the wallet.
        assertEquals("Payment not completed", lastToast())
        topUpFrom(home, "250", paid = true)
        assertEquals("Wallet recharged successfully", lastToast())

        controller.pause().stop().restart().start().resume()
        waitFor { home.text(R.id.tvBalance) == "R 250" }

        // Recreated, Home does not open the earlier top-up's payment page again.
        controller.recreate()
        // Idling runs what the recreated Home queued while starting, so a payment page it started
        // again would be recorded.
        waitFor { true }
        assertNull(shadowOf(controller.get()).peekNextStartedActivity())
    }

    @Test
    fun allTransactionsLoadTheNextPageAtTheEndOfTheList() {
        // 25 orders of 12.5 use 312.5 of the 400, and pages of ten give 10, 10 and 5 rows.
        userWithOrders(25, 400)
        val home = next(launchApp())
        home.click(R.id.tvAllTransaction)
        val all = next(home)
        val list = all.findViewById<RecyclerView>(R.id.rcvTransaction)
        waitFor { count(list) == 10 }
        // Scrolling on at the end before the next page arrives asks for that page once.
        list.scrollBy(0, 100_000)
        list.scrollBy(0, -1)
        waitFor { count(list) == 20 }
        // The pause lets a reply to any repeated request arrive, so the count after idling shows
        // whether page 2 was appended twice.
        Thread.sleep(200)
        waitFor { true }
        assertEquals(20, count(list))
        list.scrollToPosition(19)
        waitFor { count(list) == 25 }
        // Page 3 of 3 is the last, so reaching its end must not add rows.
        list.scrollToPosition(24)
        Thread.sleep(200)
        waitFor { true }
        assertEquals(25, count(list))
    }

    @Test
    fun myWalletShowsCreditsGreenAndDebitsRedPageByPage() {
        userWithOrders(12, 200)
        val home = next(launchApp())
        home.click(R.id.llCard)
        val wallet = next(home)
        val list = wallet.findViewById<RecyclerView>(R.id.rcvTransaction)
        waitFor { count(list) == 10 }
        // There are 13 entries: twelve debits of 12.5 and one credit of 200. The server writes
        // amounts without trailing zeros, so 12.5 shows as R 12.5.
        assertEquals("R 50", wallet.text(R.id.tvBalance))
        val debit = row(list, 0, R.id.tvAmount)
        assertEquals("R 12.5", debit.text)
        assertEquals(wallet.getColor(R.color.red), debit.currentTextColor)
        // The entries were made moments earlier, so the row's date is today's.
        assertEquals(SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date()), row(list, 0, R.id.tvCreatedDate).text)

        list.scrollToPosition(9)
        // Reaching row 9 loads page 2 with the remaining 3 entries; the oldest, row 12, is the
        // top-up credit, named by its recharge type.
        waitFor { count(list) == 13 }
        val credit = row(list, 12, R.id.tvAmount)
        assertEquals("R 200", credit.text)
        assertEquals(wallet.getColor(R.color.green), credit.currentTextColor)
        assertEquals("Recharge", row(list, 12, R.id.tvName).text)
    }
}
