/*
 * Completes password recovery. It takes the phone and OTP passed in by ForgotPasswordFragment and
 * checks that the new password is entered twice identically. It then sends the password, phone and
 * OTP as an UpdatePasswordReq through the activity-scoped DataViewModel. The
 * updatePasswordLiveData observer shows the server message and, on success, opens AuthActivity
 * with isLogin set to true.
 */
package com.lanbefen.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.R
import com.lanbefen.base.BaseFragment
import com.lanbefen.databinding.FragmentNewPasswordBinding
import com.lanbefen.model.UpdatePasswordReq
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.dataView
import com.lanbefen.ui.activity.AuthActivity

class NewPasswordFragment : BaseFragment(), View.OnClickListener,dataView {
    lateinit var binding: FragmentNewPasswordBinding
    lateinit var viewModel: DataViewModel
    /**
     * Both stay empty strings when no arguments bundle was given, and they are sent unchanged with
     * the new password.
     */
    var phone = ""
    var otp = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_password, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inits()
        setUpViewModel()
        observed()
    }

    private fun observed() {
        // Cleared before observing so that a result left in the shared view model from an earlier
        // attempt is not shown or acted on again.
        viewModel.updatePasswordLiveData.value = null
        viewModel.updatePasswordLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.isStatus){
                    showToast(it.message)
                    val bundle = Bundle()
                    bundle.putBoolean("isLogin",true)
                    gotoActivityClear(AuthActivity::class.java, bundle, false)
                }else{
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
        if (arguments != null) {
            // A missing key makes getString return null, and toString() on that null gives the
            // text "null", not an empty string.
            phone = arguments?.getString("phone").toString()
            otp = arguments?.getString("otp").toString()
        }
        binding.btnForgot.setOnClickListener(this)
    }
    companion object {
        @JvmStatic fun newInstance(bundle: Bundle?): NewPasswordFragment {
            var fragment = NewPasswordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btnForgot->{
                when{
                    binding.etPassword.text.isNullOrEmpty() ->{showToast(resources.getString(R.string.ToastEnterPassword))}
                    binding.etConPassword.text.isNullOrEmpty() -> {
                        showToast(resources.getString(R.string.ToastEnterRetypePassword))
                    }
                    // Reached only after both fields are non-empty. The comparison is exact, so a
                    // difference in case or spaces counts as a mismatch.
                    binding.etConPassword.text.toString() != binding.etPassword.text.toString() ->{
                        showToast(resources.getString(R.string.ToastPasswordNotMatch))
                    }
                    else -> {
                        // The arguments go in this order: new password, then phone, then OTP.
                        val updatePasswordReq = UpdatePasswordReq(binding.etPassword.text.toString(),phone,otp)
                        viewModel.updatePassword(updatePasswordReq)
                    }
                }
            }
        }
    }
}
