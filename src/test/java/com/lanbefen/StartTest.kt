/*
 * Robolectric tests of where launching the app leads: with no stored login it opens the intro,
 * whose Login and Register buttons start AuthActivity with isLogin true and false; with IS_LOGIN
 * stored it opens Home.
 */
package com.lanbefen

import com.example.digitalcard.Utils.AppPref
import com.lanbefen.ui.activity.AuthActivity
import com.lanbefen.ui.activity.HomeActivity
import com.lanbefen.ui.activity.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = freshApp()

    @Test
    fun newUserSeesIntroWhoseButtonsOpenAuthInTheirMode() {
        val intro = next(launchApp())
        assertTrue(intro is IntroActivity)
        intro.click(R.id.btnLogin)
        val login = next(intro)
        assertTrue(login is AuthActivity && login.intent.getBooleanExtra("isLogin", false))
        intro.click(R.id.btnRegister)
        val register = next(intro)
        assertTrue(register is AuthActivity && !register.intent.getBooleanExtra("isLogin", true))
    }

    @Test
    fun loggedInUserStartsAtHome() {
        // The first launch only supplies a context for the preferences; the second launch reads
        // the flag set in between.
        val splash = launchApp()
        AppPref.getInstance(splash)!!["IS_LOGIN"] = true
        assertEquals(HomeActivity::class.java, next(launchApp()).javaClass)
    }
}
