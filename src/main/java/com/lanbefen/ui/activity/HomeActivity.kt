/*
 * Runs the home screen: it shows the user's name, the wallet balance and the transaction list, and
 * opens the other screens from a side drawer and from tiles. onCreate sets up the drawer, creates
 * both view models, registers the LiveData observers and then asks for transactions, so the first
 * response has an observer waiting for it. A recharge goes from the amount dialog to
 * requestPaymentKey, which saves the amount and asks PaymentViewModel for a key. The payment
 * observer then opens WebviewActivity with that response and the saved amount. onStart loads the
 * list again when another screen has set one of three preference flags.
 */
package com.lanbefen.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.lanbefen.R
import com.lanbefen.adapter.TransactionAdapter
import com.lanbefen.base.BaseActivity
import com.lanbefen.databinding.ActivityHomeBinding
import com.lanbefen.databinding.DialogAmountBinding
import com.lanbefen.databinding.DialogAppCloseBinding
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.PaymentViewModel
import com.lanbefen.mvvm.dataView
import kotlin.random.Random

/**
 * Implements dataView so both view models can be handed this activity through setView.
 */
class HomeActivity : BaseActivity(), View.OnClickListener, dataView {
    val TAG: String = "HomeActivity"
    lateinit var binding: ActivityHomeBinding
    lateinit var adapter: TransactionAdapter
    lateinit var dataViewModel: DataViewModel
    lateinit var paymentViewModel: PaymentViewModel
    /**
     * Stores the amount typed in the dialog until the payment response arrives, because the
     * observer needs it for WebviewActivity; it stays empty until the first recharge request.
     */
    private var amountRecharge: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        reqPermission()
        setTitleColor()
        setUpDrawer()
        // View models must be created before observed() and inits(), which use them.
        setupViewModel()
        observed()
        inits()

    }

    /**
     * The drawer content is inflated here and added to navView, and the name and phone are read
     * from preferences only once, when the activity is created.
     */
    private fun setUpDrawer() {
        val view = layoutInflater.inflate(R.layout.drawer_layout, null)
        val tvProfileName = view.findViewById<TextView>(R.id.tvProfileName)
        val tvPhone = view.findViewById<TextView>(R.id.tvPhone)
        tvProfileName.text = pref?.getString("NAME")
        tvPhone.text = pref?.getString("PHONE")
        val llMyWallet = view.findViewById<LinearLayout>(R.id.llMyWallet)
        val llLogout = view.findViewById<LinearLayout>(R.id.llLogout)
        val llMyTransaction = view.findViewById<LinearLayout>(R.id.llMyTransaction)
        val llHome = view.findViewById<LinearLayout>(R.id.llHome)

        binding.navView.addView(view)
        binding.imgMenu.setOnClickListener {
            binding.drawer.openDrawer(GravityCompat.START)
        }

        llHome.setOnClickListener {
            binding.drawer.closeDrawer(GravityCompat.START)
        }
        // Clears the session first. The NEW_TASK and CLEAR_TASK flags then remove this activity
        // and the rest of the back stack, so Back from AuthActivity cannot return to the home
        // screen.
        llLogout.setOnClickListener {
            pref?.clearSession()
            showToast(resources.getString(R.string.logout_success))
            val intent = Intent(this, AuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        llMyTransaction.setOnClickListener {
            binding.drawer.closeDrawer(GravityCompat.START)
            gotoActivity(TransactionAllActivity::class.java, null, false)
        }
        llMyWallet.setOnClickListener {
            binding.drawer.closeDrawer(GravityCompat.START)
            gotoActivity(MyWalletActivity::class.java, null, false)
        }

    }

    private fun observed() {

        // Each successful response replaces the adapter with a new one, so the list shows only the
        // latest data rather than adding it to earlier rows. A null response or a false status
        // leaves the balance and list unchanged.
        dataViewModel.allTransactionResLiveData.observe(this,
            Observer {
                Log.e(TAG, "observed:::::::::-------> allTransactionResLiveData res " + Gson().toJson(it))
                if (it != null && it.isStatus) {
                    // The balance is shown as "R " followed by formatNumber's output.
                    binding.tvBalance.text = "R ${formatNumber(it.wallet_balance)}"
                    adapter = TransactionAdapter()
                    binding.rcvTransaction.adapter = adapter
                    adapter.add(it.data)
                }

            })

        paymentViewModel.paymentResLiveData.observe(this, Observer
        {
            Log.e(TAG, "observed:::::::::-------> paymentResLiveData res ")
            if (it != null) {
                Log.e(TAG, "Api Key Response")
                // The response is cleared once the web view opens, so a new observer after a
                // configuration change does not open it again.
                startActivity(Intent(this, WebviewActivity::class.java)
                    .putExtra("data", it)
                    .putExtra("amount", amountRecharge)
                    .putExtra("screen", "home")
                )
                paymentViewModel.paymentResLiveData.value = null
            }
        })
    }

    private fun setupViewModel() {
        dataViewModel = ViewModelProvider(this).get(DataViewModel::class.java)
        dataViewModel.setView(this)
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        paymentViewModel.setView(this)

    }

    /**
     * Each flag is reset before the reload, so it triggers only one reload. If two flags are set,
     * getAllTransaction(1) runs once for each of them.
     */
    override fun onStart() {
        super.onStart()
        if (pref?.getBoolean("WifiUpdate", false) == true) {
            Log.e(TAG, "onStart:::::::---> WifiUpdate called ")
            pref?.set("WifiUpdate", false)
            dataViewModel.getAllTransaction(1)
        }
        if (pref?.getBoolean("SolarUpdateHome", false) == true) {
            Log.e(TAG, "onStart:::::::---> SolarUpdateHome called ")
            pref?.set("SolarUpdateHome", false)
            dataViewModel.getAllTransaction(1)
        }
        if (pref?.getBoolean("recharged", false) == true) {
            Log.e(TAG, "onStart:::::::---> recharged called ")
            pref?.set("recharged", false)
            dataViewModel.getAllTransaction(1)
        }
    }

    /**
     * The result callback is empty, so the screen works the same whether location permission is
     * granted or not.
     */
    private fun reqPermission() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "Location Data are based on these permissions",
                    "OK",
                    "Cancel"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "You need to allow necessary permissions in Settings manually", "OK", "Cancel")
            }
            .request { allGranted, grantedList, deniedList ->
            }
    }

    /**
     * Fills in the name, sets the click listeners and starts the first transaction load; the
     * observers from observed() are already in place to receive it.
     */
    fun inits() {
        binding.llSolarPay.setOnClickListener(this)
        binding.llWifi.setOnClickListener(this)
        binding.tvAllTransaction.setOnClickListener(this)
        binding.llCard.setOnClickListener(this)
        binding.tvUserName.text = pref?.getString("NAME")
        dataViewModel.getAllTransaction(1)
        binding.btnRecharge.setOnClickListener(this)

    }

    /**
     * The close dialog appears only when this is the last activity in the task; otherwise Back
     * works as usual.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            showCloseDialog()

        } else {
            super.onBackPressed()

        }
    }

    /**
     * Any clicked view id not listed here is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.llSolarPay -> {
                gotoActivity(SolarPanelActivity::class.java, null, false)
            }
            R.id.llWifi -> {
                gotoActivity(WifiPlanActivity::class.java, null, false)
            }
            R.id.tvAllTransaction -> {
                gotoActivity(TransactionAllActivity::class.java, null, false)
            }
            R.id.btnRecharge -> {
                showAmountDialog()
            }
            R.id.llCard -> {
                gotoActivity(MyWalletActivity::class.java, null, false)
            }

        }
    }

    /**
     * The dialog cannot be cancelled by Back or by touching outside, so it closes only through the
     * close icon or a valid confirm.
     */
    private fun showAmountDialog() {
        val dialog = Dialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DataBindingUtil.inflate<DialogAmountBinding>(
            LayoutInflater.from(this),
            R.layout.dialog_amount,
            null,
            false
        )
        dialog.setContentView(binding.root)
        binding.btnConfirm.setOnClickListener {


            val text = binding.etAmount.text
            // Blank input such as "   " shows a toast and keeps the dialog open; any other text is
            // passed on as typed, without parsing it as a number.
            if (text == null || text.isBlank()) {
                showToast(resources.getString(R.string.toastEnterAmount))
            } else {
                requestPaymentKey(binding.etAmount.text.toString())
                dialog.dismiss()

            }
        }
        binding.imgClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The order number is 10000 plus a value from 0 to 19999, so it falls between 10000 and 29999;
     * for example, nextInt returning 5123 gives "15123". The generator is seeded with the current
     * time.
     */
    private fun requestPaymentKey(amount: String) {
        val generator = Random(System.currentTimeMillis())
        val orderNO = 10000 + generator.nextInt(20000)
        // Saved before the request so the payment observer can pass the same amount to
        // WebviewActivity.
        amountRecharge = amount

        paymentViewModel.paymentKey(amount, orderNO.toString())

    }


    private fun showCloseDialog() {
        val dialog = Dialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DataBindingUtil.inflate<DialogAppCloseBinding>(
            LayoutInflater.from(this),
            R.layout.dialog_app_close,
            null,
            false
        )
        dialog.setContentView(binding.root)
        // Finishing this root activity ends the task's last screen.
        binding.btnConfirm.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        binding.imgClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }

}
