package com.lanbefen.ui.activity

import android.os.Bundle
import com.lanbefen.R
import com.lanbefen.base.BaseActivity

/**
 * Launcher screen: a stored login opens the wallet directly, anyone else starts at the intro.
 */
class SplashActivity : BaseActivity() {

    /**
     * pref must already be set when super.onCreate returns; the stored login flag alone picks the
     * next screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splesh)
        setTitleColor()
        if (pref!!.isLogin) {
            gotoActivity(HomeActivity::class.java, null, true)
        } else {
            gotoActivity(IntroActivity::class.java, null, true)
        }
    }
}
