/*
 * Signs the user in. The login button checks that the user name and password are filled, then
 * sends a LoginReq through the activity-scoped DataViewModel. The observer on loginLiveData stores
 * the session on success and opens HomeActivity. The other two links swap in the register or
 * forgot-password fragment through the host's changeFrag.
 */
package com.lanbefen.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.example.digitalcard.Utils.AppPref
import com.lanbefen.R
import com.lanbefen.base.BaseFragment
import com.lanbefen.databinding.FragmentLoginBinding
import com.lanbefen.model.LoginReq
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.dataView
import com.lanbefen.ui.activity.HomeActivity

class LoginFragment : BaseFragment(), View.OnClickListener, dataView {
    lateinit var binding: FragmentLoginBinding
    lateinit var viewModel: DataViewModel
    val TAG= "LoginFragment"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inits()
        setUpViewModel()
        subscribe()
    }

    private fun subscribe() {
        // LiveData hands any value it already holds to a newly registered observer. A response
        // kept in the shared view model is therefore acted on as soon as this view is created.
        viewModel.loginLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                // A non-empty token is the only success test. A null response or a missing token
                // does nothing and shows no toast.
                if (!it.token.isNullOrEmpty()){
                    // The token, the user details and the recharge token go into pref under fixed
                    // keys, and each write is skipped when pref is null. IS_LOGIN is written
                    // through AppPref.getInstance(context) instead.
                    pref?.set("API_KEY",it.token)
                    pref?.set("NAME",it.user.name)
                    pref?.set("EMAIL",it.user.email)
                    pref?.set("PHONE",it.user.phone)
                    pref?.set("PAYMENT_KEY",it.token_recharge)
                    AppPref.getInstance(context)?.set("IS_LOGIN",true)
                    showToast(resources.getString(R.string.login_success))
                    gotoActivity(HomeActivity::class.java, null, true)

                }
            }
        }
    }

    //MV-VM
    private fun setUpViewModel() {
        // Scoped to the host activity, so fragments in the same activity share this instance and
        // its LiveData fields.
        viewModel = ViewModelProvider(requireActivity()).get(DataViewModel::class.java)
        viewModel.setView(this)
    }

    fun inits(){
        binding.btnLogin.setOnClickListener(this)
        binding.tvRegister.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
    }

    companion object {
        @JvmStatic fun newInstance(bundle: Bundle?): LoginFragment {
            var fragment = LoginFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btnLogin->{
                when{
                    binding.etUserName.text.isNullOrEmpty() ->{showToast(resources.getString(R.string.ToastEnterUserName))}
                    binding.etPassword.text.isNullOrEmpty() -> {
                        showToast(resources.getString(R.string.ToastEnterPassword))
                    }
                    else -> {
                        // Both fields are sent exactly as typed, without trimming.
                        val loginRequest = LoginReq(binding.etUserName.text.toString(),binding.etPassword.text.toString())
                        viewModel.login(loginRequest)
                    }
                }
            }
            R.id.tvRegister->{
                Log.e(TAG, "tvRegisterCall" )
                base?.changeFrag(RegisterFragment.newInstance(null),true,true)
            }
            R.id.tvForgotPassword->{
                Log.e(TAG, "tvRegisterCall" )
                base?.changeFrag(ForgotPasswordFragment.newInstance(null),true,true)
            }
        }
    }
}
