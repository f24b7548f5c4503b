/*
 * Shows the intro screen with two buttons that both open AuthActivity: login passes isLogin true
 * and register passes false.
 */
package com.lanbefen.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.lanbefen.R
import com.lanbefen.base.BaseActivity
import com.lanbefen.databinding.ActivityIntroBinding

class IntroActivity : BaseActivity() {
    lateinit var binding: ActivityIntroBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        setTitleColor()

        binding.btnLogin.setOnClickListener {
            // A new bundle is built on each click to carry only the isLogin flag, so AuthActivity
            // can tell which button opened it.
            val bundle = Bundle()
            bundle.putBoolean("isLogin", true)
            gotoActivity(AuthActivity::class.java, bundle = bundle, false)
        }
        binding.btnRegister.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isLogin", false)
            gotoActivity(AuthActivity::class.java, bundle = bundle, false)
        }
    }
}
