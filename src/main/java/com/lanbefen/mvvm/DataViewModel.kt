/*
 * Drives the app's network screens from one ViewModel. Each public method checks connectivity
 * through the attached view, clears its matching LiveData to null, shows a loading message and
 * launches a coroutine in viewModelScope. Most requests go to a two-argument function or a new
 * DataViewModel-prefixed helper object that receives this ViewModel, while getArea, solarPanelList
 * and wifiPlanList call ApiHelper inline. Results reach screens through the public MutableLiveData
 * fields. Loading and error feedback go through the dataView given to setView, which must be
 * attached before a call for the online check, loading message and failure callbacks to happen.
 */
package com.lanbefen.mvvm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lanbefen.R
import com.lanbefen.base.BaseView
import com.lanbefen.base.BaseViewModel
import com.lanbefen.model.AddClientReq
import com.lanbefen.model.AddClientRes
import com.lanbefen.model.AllTransactionRes
import com.lanbefen.model.AreaRes
import com.lanbefen.model.BaseRes
import com.lanbefen.model.LoginReq
import com.lanbefen.model.LoginRes
import com.lanbefen.model.MyWalletRes
import com.lanbefen.model.OtpReq
import com.lanbefen.model.OtpRes
import com.lanbefen.model.RegisterReq
import com.lanbefen.model.SearchMeterNumberReq
import com.lanbefen.model.SearchMeterRes
import com.lanbefen.model.SolarPanelListRes
import com.lanbefen.model.SolarRechargeReq
import com.lanbefen.model.SolarRechargeRes
import com.lanbefen.model.TransactionReq
import com.lanbefen.model.TransactionRes
import com.lanbefen.model.UpdatePasswordReq
import com.lanbefen.model.WifiPlanBuyReq
import com.lanbefen.model.WifiPlanBuyRes
import com.lanbefen.model.WifiPlanListRes
import com.lanbefen.network.ApiHelper
import kotlinx.coroutines.launch

class DataViewModel : BaseViewModel() {

    val TAG = "DataViewModel"
    /**
     * Each field holds the latest response for one request method and is reset to null when that
     * request starts, so observers must treat null as no result yet.
     */
    var loginLiveData = MutableLiveData<LoginRes>()
    var registerLiveData = MutableLiveData<LoginRes>()
    var registerOtpLiveData = MutableLiveData<OtpRes>()
    var forgotOtpLiveData = MutableLiveData<OtpRes>()
    var solarPanelLiveData = MutableLiveData<SolarPanelListRes>()

    var searchMeterResLiveData = MutableLiveData<SearchMeterRes>()
    var solarRechargeResLiveData = MutableLiveData<SolarRechargeRes>()
    var allTransactionResLiveData = MutableLiveData<AllTransactionRes>()
    var myWalletResLiveData = MutableLiveData<MyWalletRes>()
    var rechargeTransactionResLiveData = MutableLiveData<TransactionRes>()
    var wifiPlanResLiveData = MutableLiveData<WifiPlanListRes>()
    var wifiPlanBuyResLiveData = MutableLiveData<WifiPlanBuyRes>()
    var updatePasswordLiveData = MutableLiveData<BaseRes>()
    var addClientReqLiveData = MutableLiveData<AddClientRes>()
    var areaResLiveData = MutableLiveData<AreaRes>()


    /**
     * The same field is shared by setView and attachedView. Setting a new view replaces the old one
     * for any requests still running.
     */
    private var view: dataView? = null
    val attachedView: dataView?
        get() = view

    fun setView(view: dataView?) {
        this.view = view;
    }

    /**
     * Hands the same view to the BaseViewModel type, so code working through the base class
     * reports to the screen attached by setView.
     */
    override fun getView(): BaseView? {
        return view;
    }

    fun login(req: LoginReq) {
        // The online check only runs when a view is attached. With no view the request still goes
        // out, and no loading or failure is shown because every view call is null-safe.
        if (view != null && !view!!.isOnline()) {
            return;
        }
        // Clearing first keeps observers from reading the previous login result as if it answered
        // this request.
        loginLiveData.postValue(null);
        view?.showLoading(rs.getString(R.string.strLoading));
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. A
        // cancelled call ends with a CancellationException, which is an Exception and so goes
        // through the catch block in Login.kt.
        viewModelScope.launch() {
            // With two arguments this resolves to a separate login overload, not back to this
            // method, so it does not recurse; that overload gets this ViewModel to reach the view
            // and fields.
            login(req, this@DataViewModel)
        };
    }
    fun updatePassword(req: UpdatePasswordReq) {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        updatePasswordLiveData.postValue(null);
        view?.showLoading(rs.getString(R.string.strLoading));
        viewModelScope.launch() {
            // A new helper is built for every call, holding only this request and this ViewModel.
            DataViewModelUpdatePassword(req, this@DataViewModel).updatePassword()
        };
    }
    fun addClientReq(req: AddClientReq) {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        addClientReqLiveData.postValue(null);
        view?.showLoading(rs.getString(R.string.strLoading));
        viewModelScope.launch() {
            // As with login, the two-argument call picks another addClientReq overload rather than
            // recursing into this one.
            addClientReq(req, this@DataViewModel)
        };
    }

    fun regOTP(req: OtpReq) {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        registerOtpLiveData.postValue(null);
        view?.showLoading(rs.getString(R.string.strLoading));
        viewModelScope.launch() {
            DataViewModelRegOtp(req, this@DataViewModel).regOtp()
        };
    }

    fun forgotOtp(req: OtpReq) {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        forgotOtpLiveData.postValue(null);
        view?.showLoading(rs.getString(R.string.strLoading));
        viewModelScope.launch() {
            forgotOtp(req, this@DataViewModel)
        };
    }

    fun register(req: RegisterReq) {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        registerLiveData.postValue(null);
        view?.showLoading(rs.getString(R.string.strLoading));
        viewModelScope.launch() {
            DataViewModelRegister(req, this@DataViewModel).register()
        };
    }

    fun getArea() {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        // Unlike the other methods, this uses setValue, which is synchronous and must run on the
        // main thread, so observers see null before the request starts.
        areaResLiveData.value = null
        view?.showLoading(rs.getString(R.string.strLoading));
        viewModelScope.launch() {
            try {
                // A null apiService makes the !! throw a NullPointerException, which the catch
                // below reports through onFailure like a network error.
                val mainRepository = ApiHelper(apiService!!);
                val areaRes = mainRepository.getArea();
                // Loading is hidden before the body is checked, so the message closes whether the
                // status turns out true or false.
                view?.hideLoading();
                val body = areaRes.body();
                // Only a non-null body with a true status is published; otherwise areaResLiveData
                // stays at the null set above and the view gets no callback.
                if (body != null && body.status) {
                    areaResLiveData.value = body;
                    return@launch;
                }
            } catch (e: Exception) {
                view?.hideLoading();
                Log.e(TAG, "Exception " + e.message);
                view?.onFailure(e.message ?: e.toString())
            }
        };
    }

    fun solarPanelList() {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        solarPanelLiveData.postValue(null);
        view?.showLoading(rs.getString(R.string.strLoading));
        viewModelScope.launch() {
            try {
                val mainRepository = ApiHelper(apiService!!);
                val mainRes = mainRepository.solarPanelList();
                view?.hideLoading();
                if (mainRes != null) {
                    // The body is posted as received, with no check of its status field, so
                    // observers may get a null or a failed response here.
                    solarPanelLiveData.postValue(mainRes.body());
                } else {
                    view?.onFailure(mainRes.body()!!.message);
                }


            } catch (e: Exception) {
                view?.hideLoading();
                Log.e(TAG, "Exception " + e.message);
                view?.onFailure(e.message ?: e.toString())
            }
        };
    }

    fun searchMeter(req: SearchMeterNumberReq) {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        searchMeterResLiveData.postValue(null);
        view?.showLoading(rs.getString(R.string.strLoading));
        viewModelScope.launch() {
            DataViewModelSearchMeter(req, this@DataViewModel).searchMeter()
        }
    }

    fun solarRecharge(req: SolarRechargeReq) {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        solarRechargeResLiveData.postValue(null);
        view?.showLoading(rs.getString(R.string.strLoading));
        viewModelScope.launch() {
            DataViewModelSolarRecharge(req, this@DataViewModel).solarRecharge()
        }
    }

    fun getAllTransaction(page: Int) {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        view?.showLoading(rs.getString(R.string.strLoading));
        // Every page request clears allTransactionResLiveData, so an observer that builds one list
        // across pages gets null between page 1 and page 2 and must skip it rather than empty its
        // list.
        allTransactionResLiveData.postValue(null);
        viewModelScope.launch() {
            getAllTransaction(page, this@DataViewModel)
        }
    }

    fun getMyWalletTransaction(page: Int) {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        view?.showLoading(rs.getString(R.string.strLoading));
        // Same page handling as getAllTransaction: a null arrives before each wallet page.
        myWalletResLiveData.postValue(null);
        viewModelScope.launch() {
            getMyWalletTransaction(page, this@DataViewModel)
        }
    }

    fun rechargeTransaction(req: TransactionReq) {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        view?.showLoading(rs.getString(R.string.strLoading));
        rechargeTransactionResLiveData.postValue(null);
        viewModelScope.launch() {
            // Resolves to the two-argument rechargeTransaction overload, as with addClientReq.
            rechargeTransaction(req, this@DataViewModel)
        }

    }

    fun wifiPlanList() {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        view?.showLoading(rs.getString(R.string.strLoading));
        wifiPlanResLiveData.postValue(null);
        viewModelScope.launch() {
            try {
                val mainRepository = ApiHelper(apiService!!);
                // The result is already the response model rather than a wrapper with body(), and
                // it is posted as is with no status check.
                val res = mainRepository.wifiPlanList();
                view?.hideLoading();
                wifiPlanResLiveData.postValue(res);
            } catch (e: Exception) {
                view?.hideLoading();
                // Failures here reach only the view and are not logged, unlike in getArea and
                // solarPanelList.
                view?.onFailure(e.message ?: e.toString())
            }
        };
    }

    fun wifiPlanBuy(req: WifiPlanBuyReq) {
        if (view != null && !view!!.isOnline()) {
            return;
        }
        view?.showLoading(rs.getString(R.string.strLoading));
        wifiPlanBuyResLiveData.postValue(null);
        // The request is serialised with Gson and logged before the coroutine starts, so it is
        // logged even when the call later fails or is cancelled.
        Log.e(TAG, "req" + Gson().toJson(req));
        viewModelScope.launch() {
            DataViewModelWifiPlanBuy(req, this@DataViewModel).wifiPlanBuy()
        };
    }
}
