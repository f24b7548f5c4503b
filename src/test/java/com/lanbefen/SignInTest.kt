/*
 * Drives the sign-in screens end to end under Robolectric. It goes from the intro through
 * AuthActivity's register, login and forgotten-password fragments to HomeActivity, and also tries
 * a login while offline. Private helpers open AuthActivity from the intro, type a code into the
 * OTP dialog, fill the register form and wait for a given fragment in the container. Each test
 * signs up or signs in with a new phone number.
 */
package com.lanbefen

import android.app.Dialog
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bralelor.otpview.OtpView
import com.example.digitalcard.Utils.AppPref
import com.lanbefen.ui.activity.AuthActivity
import com.lanbefen.ui.activity.HomeActivity
import com.lanbefen.ui.fragment.ForgotPasswordFragment
import com.lanbefen.ui.fragment.LoginFragment
import com.lanbefen.ui.fragment.NewPasswordFragment
import com.lanbefen.ui.fragment.RegisterFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun setUp() = freshApp()

    /** Opens AuthActivity from the intro's Login (or Register) button. */
    private fun auth(login: Boolean): AuthActivity {
        // The cast fails the test if the intro button started anything other than AuthActivity.
        val intro = next(launchApp())
        intro.click(if (login) R.id.btnLogin else R.id.btnRegister)
        return next(intro) as AuthActivity
    }

    private fun typeOtp(dialog: Dialog, code: String) {
        val fields = dialog.findViewById<OtpView>(R.id.otpView)
        // Writes one character into each child EditText of the OTP view by position. The code must
        // not be longer than the number of children, since getChildAt then gives null and the cast
        // throws.
        code.forEachIndexed { i, c -> (fields.getChildAt(i) as EditText).setText(c.toString()) }
    }

    private fun fillRegister(auth: AuthActivity, phone: String) {
        val spinner = auth.findViewById<Spinner>(R.id.spARea)
        // The area spinner fills after its list loads, so typing waits for the adapter. The
        // selection is also awaited before the confirm password is typed.
        waitFor { spinner.adapter != null }
        auth.type(R.id.etFullName, "Lindiwe Zulu")
        auth.type(R.id.etPhoneNumber, phone)
        auth.type(R.id.etPassword, "pass123")
        spinner.setSelection(2)
        waitFor { spinner.selectedItemPosition == 2 }
        auth.type(R.id.etConPassword, "pass123")
    }

    private fun shows(auth: AuthActivity, fragment: Class<*>) =
        waitFor { fragment.isInstance(auth.supportFragmentManager.findFragmentById(R.id.container)) }

    @Test
    fun registerChecksTheFormAndTheCodeThenOpensHome() {
        val phone = newPhone()
        val auth = auth(login = false)
        val spinner = auth.findViewById<Spinner>(R.id.spARea)
        waitFor { spinner.adapter != null }
        assertEquals("Soweto", spinner.adapter.getItem(1))

        auth.click(R.id.btnRegister)
        // An empty form stops at the full name, the first check, with its toast.
        assertEquals(auth.getString(R.string.ToastEnterFullName), lastToast())
        fillRegister(auth, phone)
        auth.type(R.id.etConPassword, "pass124")
        auth.click(R.id.btnRegister)
        // Matching fields but a different confirm password give the mismatch toast.
        assertEquals(auth.getString(R.string.ToastPasswordNotMatch), lastToast())

        // A code dialog closed before leaving for login does not come back on returning.
        auth.type(R.id.etConPassword, "pass123")
        auth.click(R.id.btnRegister)
        waitFor { ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.otpView) != null } }
        dialogWith(R.id.otpView).findViewById<View>(R.id.imgClose).performClick()
        auth.click(R.id.tvLogin)
        shows(auth, LoginFragment::class.java)
        auth.click(R.id.tvRegister)
        shows(auth, RegisterFragment::class.java)
        waitFor { auth.findViewById<Spinner>(R.id.spARea).adapter != null }
        // getShownDialogs still lists dialogs shown earlier, so only those still showing count
        // here and in the wait below.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.otpView) != null })

        fillRegister(auth, phone)
        auth.click(R.id.btnRegister)
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.otpView) != null } }
        val dialog = dialogWith(R.id.otpView)
        val code = Servers.api.otpFor(phone)!!
        // A code that differs from the real one: 4321 if it is 1234, else 1234.
        typeOtp(dialog, if (code == "1234") "4321" else "1234")
        dialog.findViewById<View>(R.id.btnOk).performClick()
        waitFor { lastToast() == "Invalid OTP" }
        // A wrong code leaves the dialog open so the user can retype it.
        assertTrue(dialog.isShowing)

        typeOtp(dialog, code)
        dialog.findViewById<View>(R.id.btnOk).performClick()
        waitFor { shadowOf(auth).peekNextStartedActivity() != null }
        val home = next(auth)
        assertTrue(home is HomeActivity)
        // Home shows the registered name, so the new account is the one signed in.
        assertEquals("Lindiwe Zulu", home.text(R.id.tvProfileName))
    }

    @Test
    fun loginRefusesAWrongPasswordThenStoresTheSession() {
        val phone = newPhone()
        registerUser(phone, "secret1", "Ayanda")
        val auth = auth(login = true)
        auth.click(R.id.tvRegister)
        shows(auth, RegisterFragment::class.java)
        auth.click(R.id.tvLogin)
        shows(auth, LoginFragment::class.java)
        // After the trip to Register and back, the login form still validates: an empty form gives
        // the user-name toast.
        auth.click(R.id.btnLogin)
        assertEquals(auth.getString(R.string.ToastEnterUserName), lastToast())

        auth.type(R.id.etUserName, phone)
        auth.type(R.id.etPassword, "wrong")
        auth.click(R.id.btnLogin)
        waitFor { lastToast() == "Invalid phone number or password" }
        // A refused login starts no activity.
        assertNull(shadowOf(auth).peekNextStartedActivity())

        auth.type(R.id.etPassword, "secret1")
        auth.click(R.id.btnLogin)
        waitFor { shadowOf(auth).peekNextStartedActivity() != null }
        assertTrue(next(auth) is HomeActivity)
        waitFor { true }
        // After the Home start, no further started activity is pending, so one login opens Home
        // once.
        assertNull(shadowOf(auth).peekNextStartedActivity())
        val pref = AppPref.getInstance(auth)!!
        // The session is kept in preferences, and a fresh launch now opens Home through
        // SplashActivity's isLogin branch.
        assertTrue(pref.getString("API_KEY")!!.isNotEmpty())
        assertEquals(phone, pref.getString("PHONE"))
        assertTrue(next(launchApp()) is HomeActivity)
    }

    @Test
    fun forgottenPasswordIsReplacedAfterTheCode() {
        val phone = newPhone()
        registerUser(phone, "oldpass")
        val auth = auth(login = true)
        auth.click(R.id.tvForgotPassword)
        shows(auth, ForgotPasswordFragment::class.java)
        auth.type(R.id.etPhoneNumber, phone)
        auth.click(R.id.tvTimer)
        // tvTimer turns unclickable once the code is requested, while its countdown runs.
        waitFor { !auth.findViewById<View>(R.id.tvTimer).isClickable }
        // Back while the countdown runs, then the screen again: no countdown left over.
        auth.onBackPressed()
        shows(auth, LoginFragment::class.java)
        // Advances the main looper two seconds, so any countdown left running would tick before
        // the screen reopens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        auth.click(R.id.tvForgotPassword)
        shows(auth, ForgotPasswordFragment::class.java)
        waitFor { true }
        // A fresh ForgotPasswordFragment must start with tvTimer clickable.
        assertTrue(auth.findViewById<View>(R.id.tvTimer).isClickable)

        auth.type(R.id.etPhoneNumber, phone)
        auth.click(R.id.tvTimer)
        waitFor { !auth.findViewById<View>(R.id.tvTimer).isClickable }
        auth.type(R.id.etOTP, Servers.api.otpFor(phone)!!)
        auth.click(R.id.btnForgot)
        // A correct code moves on to NewPasswordFragment within the same activity.
        shows(auth, NewPasswordFragment::class.java)

        auth.type(R.id.etPassword, "newpass")
        auth.type(R.id.etConPassword, "newpass")
        auth.click(R.id.btnForgot)
        // Saving the new password starts AuthActivity again for login.
        waitFor { shadowOf(auth).peekNextStartedActivity() != null }
        val login = next(auth)
        assertTrue(login is AuthActivity)

        login.type(R.id.etUserName, phone)
        login.type(R.id.etPassword, "oldpass")
        login.click(R.id.btnLogin)
        // The old password is refused, and only the new one signs in.
        waitFor { lastToast() == "Invalid phone number or password" }
        login.type(R.id.etPassword, "newpass")
        login.click(R.id.btnLogin)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertTrue(next(login) is HomeActivity)
    }

    @Test
    fun offlineLoginShowsTheNoNetworkDialogAndSendsNothing() {
        val phone = newPhone()
        registerUser(phone, "secret1")
        val auth = auth(login = true)
        // With no active network reported, the login click shows AppDialog's no-network message.
        shadowOf(auth.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        auth.type(R.id.etUserName, phone)
        auth.type(R.id.etPassword, "secret1")
        auth.click(R.id.btnLogin)
        // Read right after the click with no wait, so the dialog must be shown at once rather than
        // after a request.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(auth.getString(R.string.msg_no_network),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Sleeping gives any background request time to finish, and still no activity start may
        // appear.
        Thread.sleep(300)
        waitFor { true }
        assertNull(shadowOf(auth).peekNextStartedActivity())
    }
}
