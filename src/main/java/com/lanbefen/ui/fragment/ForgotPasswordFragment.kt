/*
 * Runs the first step of password recovery: the user enters a phone number and taps the timer
 * label to request an OTP through the activity-scoped DataViewModel. The response on
 * forgotOtpLiveData either marks the OTP as sent and starts a one-minute countdown, or shows the
 * server message. While the countdown runs the label is not clickable, so no new request can be
 * made until it turns back into a resend prompt. The forgot button proceeds only when the phone,
 * the OTP and a successful send are all present, then passes the phone and OTP to
 * NewPasswordFragment in a bundle.
 */
package com.lanbefen.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.R
import com.lanbefen.base.BaseFragment
import com.lanbefen.databinding.FragmentForgotPasswordBinding
import com.lanbefen.model.OtpReq
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.dataView

class ForgotPasswordFragment : BaseFragment(), View.OnClickListener, dataView {
    lateinit var binding: FragmentForgotPasswordBinding
    lateinit var viewModel: DataViewModel
    private lateinit var timer: CountDownTimer
    /**
     * Set only by the OTP response observer. A later failed request resets it to false even after
     * an earlier success, which blocks the forgot button.
     */
    private var otpSent = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inits()
        setUpViewModel()
        subscribe()
    }

    private fun subscribe() {
        // The view model belongs to the activity and may still hold an earlier response. Clearing
        // it first keeps the observer from starting the countdown or showing a toast for stale
        // data when it registers.
        viewModel.forgotOtpLiveData.value = null
        viewModel.forgotOtpLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.status){
                    otpSent = true
                    counter()
                }else{
                    otpSent = false
                    showToast(it.message)
                }
            }
        }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(DataViewModel::class.java)
        viewModel.setView(this)
    }

    private fun inits() {
        binding.tvTimer.setOnClickListener(this)
        binding.btnForgot.setOnClickListener(this)
    }

    companion object {
        @JvmStatic fun newInstance(bundle: Bundle?): ForgotPasswordFragment {
            var fragment = ForgotPasswordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    private fun counter() {
        // Runs for 60 000 ms with a tick every 1 000 ms. Each tick recomputes the seconds shown:
        // for example, 42 300 ms left gives 42 and the label 00:42.
        timer = object : CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                val text = (millisUntilFinished / 1000).toInt() % 60
                binding.tvTimer.text = "00" + ":"+String.format("%d", text)
                binding.tvTimer.setTextColor(resources.getColor(R.color.red))
                binding.tvTimer.isClickable = false
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                binding.tvTimer.text = resources.getString(R.string.lbl_resend)
                binding.tvTimer.setTextColor(resources.getColor(R.color.Primary))
                binding.tvTimer.isClickable = true
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tick and finish callbacks write to the binding, so a running countdown is stopped
        // along with the view. The check skips timer when no OTP was ever requested successfully.
        if (::timer.isInitialized) timer.cancel()
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btnForgot->{
                when{
                    binding.etPhoneNumber.text.isNullOrEmpty() ->{showToast(resources.getString(R.string.ToastEnterPhoneNumber))}
                    binding.etOTP.text.isNullOrEmpty() -> {
                        showToast(resources.getString(R.string.please_enter_otp))
                    }
                    !otpSent -> {
                        showToast(resources.getString(R.string.lbl_please_send_top))
                    }
                    else -> {
                        // timer is initialized here because otpSent becomes true only right before
                        // counter() assigns it. Cancelling stops further ticks once the user moves
                        // on.
                        timer.cancel()
                        val bundle = Bundle()
                        bundle.putString("phone",binding.etPhoneNumber.text.toString())
                        bundle.putString("otp",binding.etOTP.text.toString())
                        base?.changeFrag(NewPasswordFragment.newInstance(bundle),true,true)
                    }
                }
            }
            R.id.tvTimer->{
                if (binding.etPhoneNumber.text.isNullOrEmpty()){
                    showToast(resources.getString(R.string.ToastEnterPhoneNumber))
                }else{
                    val otpReq = OtpReq(binding.etPhoneNumber.text.toString())
                    viewModel.forgotOtp(otpReq)
                }
            }
        }
    }
}
