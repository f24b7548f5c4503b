/*
 * Runs DataViewModel requests and a screen helper under Robolectric and checks the rules the
 * replies enforce. These cover registration tokens, phone-bound codes, single crediting, page
 * bounds, a monthly solar limit, partial meter search and number formatting. Tests read results
 * from the model's LiveData values. Refusals of register arrive through the stub view's onFailure,
 * which setUp records in failures.
 */
package com.lanbefen

import com.lanbefen.base.BaseActivity
import com.lanbefen.model.LoginReq
import com.lanbefen.model.OtpReq
import com.lanbefen.model.RegisterReq
import com.lanbefen.model.SearchMeterNumberReq
import com.lanbefen.model.SolarRechargeReq
import com.lanbefen.model.TransactionReq
import com.lanbefen.model.UpdatePasswordReq
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.dataView
import com.lanbefen.ui.activity.AuthActivity
import com.lanbefen.ui.fragment.ForgotPasswordFragment
import com.lanbefen.ui.fragment.RegisterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules the jobs rest on, through DataViewModel and the base screen as the screens use them. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * JUnit makes a new instance for each test, so failures and model start empty every time.
     */
    private val failures = mutableListOf<String>()
    private val model = DataViewModel()

    @Before
    fun setUp() {
        freshApp()
        model.setView(object : dataView {
            override fun showToast(msg: String) {}
            override fun showLoading(msg: String) {}
            override fun hideLoading() {}
            // Always online, so the model is never told the device is offline; toasts and loading
            // calls are ignored.
            override fun isOnline() = true
            override fun onFailure(message: String) {
                failures += message
            }
        })
    }

    @Test
    fun registrationIsRefusedForATakenPhoneOrWithoutAToken() {
        val phone = newPhone()
        // The last argument is empty, and the refusal asks for an OTP first. It comes through
        // onFailure while registerLiveData stays null.
        model.register(RegisterReq("No Code", phone, "pass123", "Soweto", ""))
        waitFor { failures.isNotEmpty() }
        assertEquals("Please request an OTP for this phone number first", failures[0])
        assertNull(model.registerLiveData.value)

        registerUser(phone)
        model.regOTP(OtpReq(phone))
        waitFor { model.registerOtpLiveData.value != null }
        // Once the phone is registered, asking for a registration code for it is refused in the
        // reply's status.
        assertFalse(model.registerOtpLiveData.value!!.status)
        assertEquals("This phone number is already registered", model.registerOtpLiveData.value!!.message)
    }

    @Test
    fun aCodeCountsOnlyForThePhoneItWasSentTo() {
        val phone = newPhone()
        val other = newPhone()
        registerUser(phone)
        registerUser(other)
        model.forgotOtp(OtpReq(phone))
        waitFor { model.forgotOtpLiveData.value != null }
        assertTrue(model.forgotOtpLiveData.value!!.status)
        // The reply reports success but carries 0 for otp, so the real code is read through
        // Servers.api.otpFor.
        assertEquals(0, model.forgotOtpLiveData.value!!.otp)
        val code = Servers.api.otpFor(phone)!!
        model.updatePassword(UpdatePasswordReq("newpass", other, code))
        waitFor { model.updatePasswordLiveData.value != null }
        assertFalse(model.updatePasswordLiveData.value!!.isStatus)
        // Picking 4321 when the real code is 1234, and 1234 otherwise, guarantees a wrong code.
        model.updatePassword(UpdatePasswordReq("newpass", phone, if (code == "1234") "4321" else "1234"))
        waitFor { model.updatePasswordLiveData.value != null }
        assertEquals("Invalid OTP", model.updatePasswordLiveData.value!!.message)
    }

    @Test
    fun aRequestRunsWithoutAnAttachedView() {
        val phone = newPhone()
        registerUser(phone)
        // This model never gets setView, yet login still completes and fills loginLiveData.
        val detached = DataViewModel()
        detached.login(LoginReq(phone, "secret1"))
        waitFor { detached.loginLiveData.value != null }
        assertEquals(phone, detached.loginLiveData.value!!.user.phone)
    }

    @Test
    fun fragmentChangesAfterTheStateIsSavedStillApply() {
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val auth = controller.get()
        // After stop the fragment manager treats its state as saved, and a plain commit then
        // throws IllegalStateException. The test expects both changes below to survive and apply.
        controller.pause().stop()
        auth.changeFrag(RegisterFragment.newInstance(null), true, false)
        auth.addFrag(ForgotPasswordFragment.newInstance(null), true, false)
        controller.start().resume()
        // ForgotPasswordFragment ends in the container while RegisterFragment is still held, so
        // addFrag adds on top instead of replacing.
        waitFor { auth.supportFragmentManager.findFragmentById(R.id.container) is ForgotPasswordFragment }
        assertTrue(auth.supportFragmentManager.fragments.any { it is RegisterFragment })
    }

    @Test
    fun aPaidTopUpIsCreditedOnce() {
        val session = registerUser()
        signIn(session)
        paidTopUp(session, 80)
        // page%5Bnumber%5D is page[number] percent-encoded, and the transaction number is taken
        // from the first entry of page 1.
        val id = api("my_wallet?page%5Bnumber%5D=1", token = session["token"].asString)
            .getAsJsonArray("data")[0].asJsonObject["transaction_no"].asString
        // Sending the same transaction number again must be refused, and the balance must stay at
        // the single 80.
        model.rechargeTransaction(TransactionReq(80, "credit", "Recharge", "paid", id))
        waitFor { model.rechargeTransactionResLiveData.value != null }
        assertFalse(model.rechargeTransactionResLiveData.value!!.status)
        assertEquals("Transaction already credited", model.rechargeTransactionResLiveData.value!!.message)
        model.getMyWalletTransaction(1)
        waitFor { model.myWalletResLiveData.value != null }
        assertEquals(80.0, model.myWalletResLiveData.value!!.wallet_balance, 0.0)
    }

    @Test
    fun aPagePastTheLastIsRefused() {
        val session = registerUser()
        paidTopUp(session, 50)
        buyWifi(session)
        signIn(session)
        // One top-up and one wifi purchase fit on one page, so page 2 is past the end: it is
        // refused, with total_page 1 and no rows.
        model.getAllTransaction(2)
        waitFor { model.allTransactionResLiveData.value != null }
        val page = model.allTransactionResLiveData.value!!
        assertFalse(page.isStatus)
        assertEquals(1, page.total_page)
        assertTrue(page.data.isEmpty())
    }

    @Test
    fun solarRechargeIsRefusedPastTheMonthlyLimit() {
        val session = registerUser()
        paidTopUp(session, 2000)
        signIn(session)
        // Plans 3 and 2 at 600 and 300 succeed. The third, 150 more for 1050 in the month, is
        // refused.
        for ((plan, amount) in listOf(3 to 600, 2 to 300)) {
            model.solarRecharge(SolarRechargeReq(plan, amount, 1, "", "", "", ""))
            waitFor { model.solarRechargeResLiveData.value?.status == true }
        }
        model.solarRecharge(SolarRechargeReq(1, 150, 1, "", "", "", ""))
        waitFor { model.solarRechargeResLiveData.value != null }
        assertFalse(model.solarRechargeResLiveData.value!!.status)
        assertTrue(model.solarRechargeResLiveData.value!!.message.startsWith("Monthly solar recharge limit"))
    }

    @Test
    fun searchMatchesPartOfAMeterNumberAndTellsWhenNoneDoes() {
        signIn(registerUser())
        model.searchMeter(SearchMeterNumberReq("0917"))
        waitFor { model.searchMeterResLiveData.value != null }
        // "0917" is found inside "LBF-200917", so the search matches any part of the number.
        assertEquals(listOf("LBF-200917"), model.searchMeterResLiveData.value!!.data.map { it.meter_number })
        model.searchMeter(SearchMeterNumberReq("ZZZ"))
        // Waits for status false, since the earlier successful reply is still the current value.
        waitFor { model.searchMeterResLiveData.value?.status == false }
        assertTrue(model.searchMeterResLiveData.value!!.data.isEmpty())
    }

    @Test
    fun formatNumberRoundsToCentsAndDropsThemWhenWhole() {
        val screen = BaseActivity()
        // Rounds to two places, then drops them when both are zero. So 2.004 becomes 2.00 and then
        // "2", 4.999 becomes "5", and 12.5 keeps "12.50".
        assertEquals("3.46", screen.formatNumber(3.456))
        assertEquals("2", screen.formatNumber(2.004))
        assertEquals("5", screen.formatNumber(4.999))
        assertEquals("12.50", screen.formatNumber(12.5))
    }
}
