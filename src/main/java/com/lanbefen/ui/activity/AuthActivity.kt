/*
 * Hosts the authentication fragments and opens either the login fragment or the register fragment,
 * depending on the "isLogin" extra.
 */
package com.lanbefen.ui.activity

import android.os.Bundle
import com.lanbefen.R
import com.lanbefen.base.BaseActivity
import com.lanbefen.ui.fragment.LoginFragment
import com.lanbefen.ui.fragment.RegisterFragment

class AuthActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        setTitleColor()

        // If the extra is missing, it defaults to true, so only an explicit false opens
        // registration.
        if (intent != null && intent.getBooleanExtra("isLogin", true)) {
            changeFrag(LoginFragment.newInstance(null), false, false)
        } else {
            changeFrag(RegisterFragment.newInstance(null), false, false)
        }
    }

}
