/*
 * Lists solar panels together with the wallet balance and recharge limit, and starts a recharge
 * payment. DataViewModel loads the panel list, and each result replaces the adapter.
 * PaymentViewModel returns payment data for a recharge. Tapping recharge opens an amount dialog,
 * and confirming stores the amount and sends it with a random transaction id. The payment observer
 * then opens WebviewActivity with that data, the stored amount and a screen tag. onStart reloads
 * the list only when a preference flag is set.
 */
package com.lanbefen.ui.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.R
import com.lanbefen.adapter.SolarPanelAdapter
import com.lanbefen.base.BaseActivity
import com.lanbefen.databinding.ActivitySolarPanelBinding
import com.lanbefen.databinding.DialogAmountBinding
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.PaymentViewModel
import com.lanbefen.mvvm.dataView
import java.security.SecureRandom

class SolarPanelActivity : BaseActivity(), View.OnClickListener, dataView {
    var adapter: SolarPanelAdapter? = null
    lateinit var binding: ActivitySolarPanelBinding
    lateinit var viewModel: DataViewModel
    lateinit var paymentViewModel: PaymentViewModel
    /**
     * Amount from the last confirmed dialog, kept so the payment observer can forward it to the
     * web view.
     */
    private var amountRecharge : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_solar_panel)
        setTitleColorAccent()
        setUpViewModel()
        observed()
        inits()
    }


    private fun observed() {
        paymentViewModel.paymentResLiveData.observe(this) {
            if(it!= null){
                val intent  = Intent(this, WebviewActivity::class.java)
                intent.putExtra("data", it)
                intent.putExtra("amount", amountRecharge)
                intent.putExtra("screen", "solar")
                startActivity(intent)
                // Clearing the LiveData after launching stops the same payment data from opening
                // the web view again when the observer becomes active once more, for example on
                // returning to this screen.
                paymentViewModel.paymentResLiveData.value = null
            }
        }
        viewModel.solarPanelLiveData.observe(this) {
            when {
                it != null -> {
                    binding.tvBalance.text = formatNumber(it.wallet_balance)
                    binding.tvBalanceLimit.text = it.max_recharge_limit.toString()
                    // A new adapter is built for each result, so the list shows only the latest
                    // response's data.
                    adapter = SolarPanelAdapter(it.data)
                    binding.rvSolarList.adapter = adapter
                }
            }
        }

    }


    private fun setUpViewModel() {

        viewModel = ViewModelProvider(this).get(DataViewModel::class.java)
        viewModel.setView(this)

        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        paymentViewModel.setView(this)

    }

    private fun showAmountDialog() {
        val dialog = Dialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // The dialog closes only through the close icon or a confirmed amount; tapping outside or
        // pressing back does nothing.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DataBindingUtil.inflate<DialogAmountBinding>(
            LayoutInflater.from(this),
            R.layout.dialog_amount, null, false
        )
        dialog.setContentView(binding.root)


        binding.btnConfirm.setOnClickListener {
            // Blank input shows a toast and keeps the dialog open. Any other text is passed on as
            // typed.
            if (binding.etAmount.text.isNullOrBlank()) {
                showToast(resources.getString(R.string.toastEnterAmount))
            } else {
                requestPaymentKey(binding.etAmount.text.toString())
                dialog.dismiss()
            }
        }

        binding.imgClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    private fun requestPaymentKey(amount: String) {
        // nextInt(20000) yields 0 to 19999, so the id falls in 10000 to 29999. For example, a draw
        // of 5123 gives 15123.
        var txnid: Int = SecureRandom().nextInt(20000) + 10000
        amountRecharge = amount
        paymentViewModel.paymentKey(amount, txnid.toString())

    }
    override fun onStart() {
        super.onStart()
        if(pref!=null) {
            // The flag is cleared before reloading, so one setting of it causes one fetch rather
            // than a fetch on every later start.
            if (pref!!.getBoolean("SolarUpdate", false)) {
                if(pref!=null) {
                    pref!!.set("SolarUpdate", false)
                }
                viewModel.solarPanelList()
            }
        }
    }
    fun inits(){
        binding.imgBack.setOnClickListener (this)
        binding.btnRecharge.setOnClickListener (this)
        // Initial load. onStart adds a reload only when the update flag is set.
        viewModel.solarPanelList()
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.imgBack  ->{
                finish()
            }
            R.id.btnRecharge  ->{
                showAmountDialog()
            }
        }
    }
}
