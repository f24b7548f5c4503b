/*
 * Collects a new client's name, client number, meter number and address, then submits them through
 * the shared DataViewModel. The click handler checks that every field is filled, builds an
 * AddClientReq and hands it to viewModel.addClientReq. The result comes back through
 * addClientReqLiveData, which onCreate observes. A successful result shows a toast and a success
 * dialog, and closing that dialog finishes the activity.
 */
package com.lanbefen.ui.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.R
import com.lanbefen.base.BaseActivity
import com.lanbefen.databinding.ActivityAddClientBinding
import com.lanbefen.databinding.DialogSuccessBinding
import com.lanbefen.model.AddClientReq
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.dataView

class AddClientActivity : BaseActivity(), dataView {
    lateinit var binding: ActivityAddClientBinding

    lateinit var viewModel: DataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before the view model is set up and the listeners are attached,
        // because the click handler reads every field through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_client)

        // This must run before the observe call below, because viewModel is lateinit and reading
        // it any earlier throws UninitializedPropertyAccessException.
        setUpViewModel()

        // The observer is tied to this activity's lifecycle. A null response is ignored, and a
        // false status shows only the server message.
        viewModel.addClientReqLiveData.observe(this,{ response ->
            if (response != null) {
                if(response.status)
                {
                    showToast(response.message)
                    Log.e("TAG", "response : "+response.client_id)
                    showSuccessDialog(response.message)
                }else {
                    showToast(response.message)
                }
            }
        })

        binding.btnAddClient.setOnClickListener(View.OnClickListener {
            // The checks run in order and stop at the first empty field. For example, if the name
            // is filled and the number is empty, only "Please enter Client Number" is shown and no
            // request is sent. Text made only of spaces passes, because only the length is tested.
            if (binding.etClientName.text == null || binding.etClientName.text?.length == 0) {
                showToast("Please enter Client Name")
                return@OnClickListener
            } else if (binding.etClientNumber.text == null || binding.etClientNumber.text?.length == 0) {
                showToast("Please enter Client Number")
                return@OnClickListener
            } else if (binding.etMeterNumber.text == null || binding.etMeterNumber.text?.length == 0) {
                showToast("Please enter Meter Number")
                return@OnClickListener
            } else if (binding.etAddress.text == null || binding.etAddress.text?.length == 0) {
                showToast("Please enter Address")
                return@OnClickListener
            }

            // The arguments are passed by position in this order: name, client number, meter
            // number, address.
            val addClientReq = AddClientReq(
                binding.etClientName.text.toString(),
                binding.etClientNumber.text.toString(),
                binding.etMeterNumber.text.toString(),
                binding.etAddress.text.toString()
            )

            viewModel.addClientReq(addClientReq)
        })
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this).get(DataViewModel::class.java)
        viewModel.setView(this)
    }

    private fun showSuccessDialog(message: String) {
        var dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be closed by the back key or an outside touch, so only the two buttons
        // below close it, and both also finish the activity.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        var successDialogBinding: DialogSuccessBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_success, null, false);
        dialog.setContentView(successDialogBinding.root)
        successDialogBinding.lblMsgDes.text = message
        // The success label is hidden, so the server message is the only text shown.
        successDialogBinding.lblMsgSuccess.visibility = View.GONE
        successDialogBinding.btnConfirm.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            finish()
        })
        successDialogBinding.imgClose.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            finish()
        })
        dialog.show()
    }
}
