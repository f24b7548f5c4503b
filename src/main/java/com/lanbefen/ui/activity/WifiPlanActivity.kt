/*
 * Loads the wifi plan list and wallet balance from DataViewModel, buys a plan after a confirmation
 * dialog, and starts a wallet top-up through PaymentViewModel. Each reply arrives through a
 * LiveData observer registered in observed. The plan reply rebuilds the list, and a successful
 * purchase shows the voucher and reloads the list so the balance updates. The payment reply opens
 * WebviewActivity. amountRecharge carries the typed amount from showAmountDialog to that payment
 * observer.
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
import com.lanbefen.adapter.WifiPlanAdapter
import com.lanbefen.base.BaseActivity
import com.lanbefen.databinding.ActivityWifiPlanBinding
import com.lanbefen.databinding.DialogAmountBinding
import com.lanbefen.databinding.DialogSuccessBinding
import com.lanbefen.databinding.DialogWifiPlanBinding
import com.lanbefen.model.WifiPlanBuyReq
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.PaymentViewModel
import com.lanbefen.mvvm.dataView
import java.security.SecureRandom

/**
 * Lists the wifi plans with the wallet balance; a plan bought from the wallet gives a voucher
 * code, and Recharge tops the wallet up through the payment gateway.
 */
class WifiPlanActivity : BaseActivity(), View.OnClickListener, dataView,
    WifiPlanAdapter.onClickListener {
    lateinit var binding: ActivityWifiPlanBinding
    lateinit var viewModel: DataViewModel
    lateinit var paymentViewModel: PaymentViewModel
    /**
     * Set when the amount dialog is confirmed, and read when the payment reply arrives to pass as
     * the "amount" extra.
     */
    private var amountRecharge: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_plan)
        setTitleColorAccent()
        setUpViewModel()
        observed()
        inits()
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this).get(DataViewModel::class.java)
        viewModel.setView(this)
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        paymentViewModel.setView(this)
    }

    private fun observed() {
        paymentViewModel.paymentResLiveData.observe(this) {
            if (it != null) {
                val intent = Intent(this, WebviewActivity::class.java)
                intent.putExtra("data", it)
                intent.putExtra("amount", amountRecharge)
                intent.putExtra("screen", "wifi")
                startActivity(intent)
                // Clearing the value stops a recreated screen, which observes the same retained
                // view model, from opening the web view again for an old reply. The null this
                // triggers is skipped by the check above.
                paymentViewModel.paymentResLiveData.value = null
            }
        }
        viewModel.wifiPlanResLiveData.observe(this) {
            // A failed or absent plan reply is ignored with no message, leaving the old list and
            // balance shown.
            if (it != null && it.status) {
                // A balance of 12.5 formats as "12.50", so the label reads "R 12.50"; 2.004 shows
                // as "R 2".
                binding.tvBalance.text = "R ${formatNumber(it.wallet_balance)}"
                // A new adapter for each list, since WifiPlanAdapter.add appends.
                val adapter = WifiPlanAdapter(this)
                binding.rvWifiList.adapter = adapter
                adapter.add(it.data)
            }
        }
        viewModel.wifiPlanBuyResLiveData.observe(this) {
            if (it != null) {
                if (it.status) {
                    // Home reloads its transactions, which now show the voucher.
                    pref?.set("WifiUpdate", true)
                    showVoucherDialog(it.message, it.code)
                    // Reloading the list also refreshes the balance, since the plan reply carries
                    // wallet_balance.
                    viewModel.wifiPlanList()
                } else {
                    showToast(it.message)
                }
            }
        }
    }

    fun inits() {
        binding.imgBack.setOnClickListener(this)
        binding.btnRecharge.setOnClickListener(this)
        viewModel.wifiPlanList()
    }

    /**
     * The buy request for id goes only on Confirm; closing the dialog sends nothing. Inside these
     * listeners, binding is the dialog's local binding, which shadows the screen's field.
     */
    override fun onItemClick(id: Int) {
        val dialog = Dialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DataBindingUtil.inflate<DialogWifiPlanBinding>(
            LayoutInflater.from(this), R.layout.dialog_wifi_plan, null, false
        )
        dialog.setContentView(binding.root)
        binding.tvDes.text = resources.getString(R.string.msgConfirmBuy)
        binding.btnConfirm.setOnClickListener {
            dialog.dismiss()
            viewModel.wifiPlanBuy(WifiPlanBuyReq(id))
        }
        binding.imgClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showVoucherDialog(message: String, code: String) {
        // Uses the default dialog style, unlike the two dialogs built with
        // CustomBottomSheetDialogTheme.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DataBindingUtil.inflate<DialogSuccessBinding>(
            LayoutInflater.from(this), R.layout.dialog_success, null, false
        )
        dialog.setContentView(binding.root)
        binding.lblMsgSuccess.text = message
        binding.lblMsgDes.text = "Voucher Number : $code"
        binding.btnConfirm.setOnClickListener { dialog.dismiss() }
        binding.imgClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showAmountDialog() {
        val dialog = Dialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Neither back nor an outside tap closes this dialog, so only the close icon or a valid
        // Confirm does.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DataBindingUtil.inflate<DialogAmountBinding>(
            LayoutInflater.from(this), R.layout.dialog_amount, null, false
        )
        dialog.setContentView(binding.root)
        binding.btnConfirm.setOnClickListener {
            // A blank amount keeps the dialog open with a toast. Otherwise the amount is passed on
            // as typed text, unparsed.
            if (binding.etAmount.text.isNullOrBlank()) {
                showToast(resources.getString(R.string.toastEnterAmount))
            } else {
                amountRecharge = binding.etAmount.text.toString()
                // nextInt(20000) gives 0 to 19999, so the second argument runs from "10000" to
                // "29999".
                paymentViewModel.paymentKey(amountRecharge, (SecureRandom().nextInt(20000) + 10000).toString())
                dialog.dismiss()
            }
        }
        binding.imgClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                finish()
            }
            R.id.btnRecharge -> {
                showAmountDialog()
            }
        }
    }
}
