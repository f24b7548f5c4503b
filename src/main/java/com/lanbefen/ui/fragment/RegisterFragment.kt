/*
 * Drives a registration screen where the user fills in name, phone, password and area, is sent a
 * one-time code, and enters it in a dialog to create the account. Input goes from the form through
 * validation in onClick to an OTP request on an activity-scoped DataViewModel, and replies come
 * back through three LiveData observers set up in subscribe. The first successful OTP reply opens
 * the code dialog, and later ones restart its 60-second countdown. A reply carrying a token saves
 * the user's details to preferences and opens HomeActivity.
 */
package com.lanbefen.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.digitalcard.Utils.AppPref
import com.lanbefen.R
import com.lanbefen.base.BaseFragment
import com.lanbefen.databinding.DialogOtpBinding
import com.lanbefen.databinding.FragmentRegisterBinding
import com.lanbefen.model.AreaRes
import com.lanbefen.model.OtpReq
import com.lanbefen.model.RegisterReq
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.dataView
import com.lanbefen.ui.activity.HomeActivity

class RegisterFragment : BaseFragment(), View.OnClickListener, dataView {
     /**
      * Created in showOtpRequest; counter and the dialog's listeners dereference it with !!, so
      * they must run only after the dialog has been built.
      */
     var dialogOtpBinding:DialogOtpBinding? = null
    var dialogOtp: Dialog? = null
     val TAG = "RegisterFragment"
     /**
      * Started by counter and cancelled when the dialog is closed or registration succeeds.
      */
     private lateinit var timer: CountDownTimer
     /**
      * Decides whether a successful OTP reply opens a new dialog (false) or only restarts the
      * countdown of the open one (true); reset whenever the dialog is dismissed.
      */
     private var alreadyShowDialog = false

    lateinit var binding: FragmentRegisterBinding
    lateinit var viewModel: DataViewModel

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): RegisterFragment {
            val fragment = RegisterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpViewModel must come first because subscribe and inits both use viewModel.
        setUpViewModel()
        subscribe()
        inits()

    }

    override fun onStart() {
        super.onStart()
    }

    private fun subscribe() {
        viewModel.registerLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Only a reply with a non-empty token counts as success; any other reply passes
                // through this observer with no effect.
                if (!it.token.isNullOrEmpty()) {
                    Log.e(TAG, "Reg Res received")
                    timer.cancel()
                    dialogOtp?.dismiss()
                    alreadyShowDialog = false
                    pref?.set("API_KEY", it.token)
                    pref?.set("NAME", it.user.name)
                    pref?.set("EMAIL", it.user.email)
                    pref?.set("PHONE", it.user.phone)
                    pref?.set("PAYMENT_KEY", it.token_recharge)
                    AppPref.getInstance(context)?.set("IS_LOGIN", true)
                    showToast(resources.getString(R.string.register_success))
                    gotoActivity(HomeActivity::class.java, null, true)
                }
            }
        })
        // The view model is shared with the activity and LiveData replays its last value to a new
        // observer, so an OTP reply from an earlier visit is cleared here rather than reopening
        // the dialog.
        viewModel.registerOtpLiveData.value = null
        viewModel.registerOtpLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.status) {
                    if (!alreadyShowDialog) {
                        alreadyShowDialog = true
                        showOtpRequest()
                    } else {
                        counter()
                    }
                } else {
                    showToast(it.message)
                }
            }
        })
        viewModel.areaResLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.status) {
                    setUpArea(it.data)
                }
            }
        })
    }

      private var areaName :String? = null
     /**
      * Builds spinner entries with a placeholder first, so for areas [A, B] the list is [Select
      * Area, A, B] and entry n+1 maps to data[n].
      */
     private fun setUpArea(data: ArrayList<AreaRes.Data>) {
        var dataList = arrayListOf<String?>()
        dataList.add("Select Area")
        for (area in data) {
            dataList.add(area.name)
        }
        val adapter = ArrayAdapter(requireActivity(), R.layout.item_spinner, dataList)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.spARea.adapter = adapter
        binding.spARea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position != 0) {
                    // position 0 is the "Select Area" placeholder, so areas are shifted by one
                    areaName = data.get(position - 1).name
                } else {
                    // Choosing the placeholder clears the area, which makes the register button's
                    // validation stop at the area check.
                    areaName = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun setUpViewModel() {
        // Scoped to the activity, so other fragments of the same activity get this instance and
        // its current LiveData values.
        viewModel = ViewModelProvider(requireActivity()).get(DataViewModel::class.java)
        viewModel.setView(this)

    }

    private fun inits() {
        binding.btnRegister.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        // The result arrives through areaResLiveData and fills the spinner via setUpArea.
        viewModel.getArea()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnRegister -> {

                // Checks run in this order and stop at the first failure with a single toast; only
                // a fully valid form sends an OTP request for the entered phone number.
                if (binding.etFullName.text.isNullOrEmpty()) {
                    showToast(resources.getString(R.string.ToastEnterFullName))
                } else if (binding.etPhoneNumber.text.isNullOrEmpty()) {
                    showToast(resources.getString(R.string.ToastEnterPhoneNumber))
                } else if (binding.etPassword.text.isNullOrEmpty()) {
                    showToast(resources.getString(R.string.ToastEnterPassword))
                }else if (areaName.isNullOrEmpty()) {
                    showToast(resources.getString(R.string.ToastSelectArea))
                }
                else if (binding.etConPassword.text.isNullOrEmpty()) {
                    showToast(resources.getString(R.string.ToastEnterRetypePassword))
                } else if (binding.etConPassword.text.toString() != binding.etPassword.text.toString()) {
                    showToast(resources.getString(R.string.ToastPasswordNotMatch))
                } else {
                    viewModel.regOTP(OtpReq(binding.etPhoneNumber.text.toString()))
                }
            }
            R.id.tvLogin -> {
                Log.e(TAG, "tvLoginCall")
                base?.changeFrag(LoginFragment.newInstance(null),true,true)
            }
        }
    }

    private fun showOtpRequest() {
        // Built anew on each call; it cannot be dismissed by back press or an outside touch, so
        // here it closes only through the close icon or a successful registration.
        dialogOtp = Dialog(this.requireContext(), R.style.CustomBottomSheetDialogTheme)
        dialogOtp!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogOtpBinding =
            DataBindingUtil.inflate(LayoutInflater.from(this.requireContext()), R.layout.dialog_otp, null, false)
        dialogOtp?.setContentView(dialogOtpBinding!!.root)
        dialogOtp?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogOtp?.setCancelable(false)
        dialogOtp?.setCanceledOnTouchOutside(false)
        dialogOtpBinding!!.tvPhoneNumber.text =
            resources.getString(R.string.we_have_sent_otp)+" "+binding.etPhoneNumber.text+
                    "\n"+resources.getString(R.string.will_apply_auto_to_the_field)

        counter()
        // Closing resets the flag so the next successful OTP reply opens a fresh dialog.
        dialogOtpBinding!!.imgClose.setOnClickListener {
            alreadyShowDialog = false
            timer.cancel()
            dialogOtp?.dismiss()
        }
        // Resending reuses the same OTP request; its successful reply finds alreadyShowDialog true
        // and restarts the countdown instead of opening a second dialog.
        dialogOtpBinding!!.tvTimer.setOnClickListener {
            viewModel.regOTP(OtpReq(binding.etPhoneNumber.text.toString()))
        }
        dialogOtpBinding!!.btnOk.setOnClickListener {
            // Register is sent only once every OTP field is filled; the code is read from the
            // fields as one string.
            if (dialogOtpBinding!!.otpView.isFilled) {
                // The server checks the code; the dialog stays open until the account is made.
                val req = RegisterReq(
                    binding.etFullName.text.toString(),
                    binding.etPhoneNumber.text.toString(),
                    binding.etPassword.text.toString(),
                    areaName!!,
                    dialogOtpBinding!!.otpView.stringFromFields
                )

                Log.e(TAG, "Req register sent")
                viewModel.register(req)

            } else {
                showToast(resources.getString(R.string.please_enter_otp))
            }

        }
        dialogOtp?.show()
    }

    private fun counter() {
        // Called when the dialog is first shown and again after each successful resend.
        dialogOtpBinding!!.tvResendCode.text = resources.getString(R.string.lbl_resend_in)
        // Counts down 60 seconds in one-second ticks; while it runs the resend label is not
        // clickable, and onFinish makes it clickable again.
        timer = object : CountDownTimer((60000 * 1).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For 42500 ms left this gives 42, shown as "Please Wait 00:42".
                val seconds = (millisUntilFinished / 1000).toInt() % 60
                dialogOtpBinding!!.tvTimer.text ="Please Wait 00:" +  String.format("%d", seconds)

                dialogOtpBinding!!.tvTimer.setTextColor(resources.getColor(R.color.red))
                dialogOtpBinding!!.tvTimer.isClickable = false
            }

            override fun onFinish() {
                // Swaps the labels so the timer text becomes the resend action handled by the
                // tvTimer listener.
                dialogOtpBinding!!.tvResendCode.text=  resources.getString(R.string.lbl_dont_receieve)
                dialogOtpBinding!!.tvTimer.text = resources.getString(R.string.lbl_resend)
                dialogOtpBinding!!.tvTimer.setTextColor(resources.getColor(R.color.Primary))
                dialogOtpBinding!!.tvTimer.isClickable = true
            }
        }
        timer.start()
    }
}
