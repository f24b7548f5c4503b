/*
 * Shows the chosen solar plan, searches clients by meter number and sends a recharge for the
 * picked client. The plan arrives as a serialized intent extra in inits. The search reply fills
 * SearchMeterAdapter, and a tapped result comes back through setData and is kept in client.
 * btnRecharge builds SolarRechargeReq from plan and client. DataViewModel replies arrive through
 * the LiveData observers registered in observed.
 */
package com.lanbefen.ui.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.R
import com.lanbefen.adapter.SearchMeterAdapter
import com.lanbefen.base.BaseActivity
import com.lanbefen.databinding.ActivitySolarRechargeBinding
import com.lanbefen.model.SearchMeterNumberReq
import com.lanbefen.model.SearchMeterRes
import com.lanbefen.model.SolarPanelListRes
import com.lanbefen.model.SolarRechargeReq
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.dataView

/**
 * Recharges the plan picked on SolarPanelActivity (the "data" extra) for a client found by meter
 * number, paid from the wallet.
 */
class SolarRechargeActivity : BaseActivity(), View.OnClickListener, dataView,
    SearchMeterAdapter.OnClickListener {
    lateinit var binding: ActivitySolarRechargeBinding
    lateinit var viewModel: DataViewModel
    lateinit var adapter: SearchMeterAdapter
    lateinit var plan: SolarPanelListRes.Data
    /**
     * Null until a search result is picked in setData, and btnRecharge refuses to send while it is
     * null.
     */
    private var client: SearchMeterRes.Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_solar_recharge)
        setTitleColorAccent()
        setUpViewModel()
        // These observers use adapter, which inits assigns only afterwards. This works because
        // LiveData delivers values only once the activity is started, after onCreate returns.
        observed()
        inits()
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this).get(DataViewModel::class.java)
        viewModel.setView(this)
    }

    private fun observed() {
        viewModel.searchMeterResLiveData.observe(this) {
            if (it != null) {
                if (it.status) {
                    adapter.add(it.data)
                } else {
                    // A refused search empties the result list, the same way setData closes it.
                    adapter.add(ArrayList())
                    showToast(it.message)
                }
            }
        }
        viewModel.solarRechargeResLiveData.observe(this) {
            if (it != null) {
                showToast(it.message)
                if (it.status) {
                    // The plan list and Home reload the balance and transactions when shown again.
                    pref?.set("SolarUpdate", true)
                    pref?.set("SolarUpdateHome", true)
                    finish()
                }
            }
        }
    }

    private fun inits() {
        // Throws if the "data" extra is absent, since a null result cannot be cast to the non-null
        // plan type.
        plan = intent.getSerializableExtra("data") as SolarPanelListRes.Data
        binding.tvPlan.text = plan.name + " - " + resources.getString(R.string.R) + " " + plan.amount
        binding.tvValidity.text = resources.getString(R.string.validity) + " " + plan.validity
        binding.tvDes.text = plan.description
        adapter = SearchMeterAdapter(this)
        binding.rcvSearch.adapter = adapter
        binding.imgBack.setOnClickListener(this)
        binding.imgAdd.setOnClickListener(this)
        binding.btnRecharge.setOnClickListener(this)
        // Returns true only for the search action, consuming it; other IME actions fall through to
        // the default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchMeter()
            }
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    private fun searchMeter() {
        // isNullOrBlank also rejects text made only of spaces. Any other text is sent as typed,
        // untrimmed.
        if (binding.etSearch.text.isNullOrBlank()) {
            showToast(resources.getString(R.string.ToastEnterMeterNumber))
        } else {
            viewModel.searchMeter(SearchMeterNumberReq(binding.etSearch.text.toString()))
        }
    }

    /**
     * A chosen search result fills the client's details and closes the result list.
     */
    override fun setData(data: SearchMeterRes.Data) {
        client = data
        binding.etClientName.setText(data.name)
        binding.etClientNumber.setText(data.phone.toString())
        binding.etMeterNumber.setText(data.meter_number)
        binding.etAddress.setText(data.address)
        adapter.add(ArrayList())
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                finish()
            }
            R.id.imgAdd -> {
                gotoActivity(AddClientActivity::class.java, null, false)
            }
            R.id.btnRecharge -> {
                // Copied into a local val because client is a mutable property, which Kotlin will
                // not smart-cast to non-null.
                val chosen = client
                if (chosen == null) {
                    showToast(resources.getString(R.string.ToastEnterMeterNumber))
                } else {
                    // Every client field comes from the picked search result, not from the edit
                    // fields, so text typed into those fields is not sent.
                    viewModel.solarRecharge(
                        SolarRechargeReq(
                            plan.id,
                            plan.amount.toInt(),
                            chosen.id,
                            chosen.name,
                            chosen.phone.toString(),
                            chosen.meter_number,
                            chosen.address
                        )
                    )
                }
            }
        }
    }
}
