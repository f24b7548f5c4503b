/*
 * Gives subclass fragments the same helpers as BaseActivity, worked through the host activity and
 * this fragment's own child fragment manager. ctx is captured in onAttach and used for intents and
 * toasts, so those helpers need the fragment to be attached. The loading dialog is built once per
 * fragment instance and kept in dialog; onFailure toasts and then dismisses it. The pref companion
 * field is separate from BaseActivity's and is overwritten by each fragment's onCreate.
 */
package com.lanbefen.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.example.digitalcard.Utils.AppPref
import com.github.ybq.android.spinkit.style.Wave
import com.lanbefen.R
import com.lanbefen.utils.AppDialog

open class BaseFragment : Fragment() {

    companion object {
        var pref: AppPref? = null
    }

    /**
     * Set in onAttach and not cleared anywhere here; null before the first attach.
     */
    var ctx: Context? = null

    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context is available here because onCreate follows onAttach.
        pref = AppPref.getInstance(context)
    }

    /**
     * Host activity cast to BaseActivity; null when detached, and a ClassCastException if the host
     * is some other activity type.
     */
    val base: BaseActivity?
        get() = activity as BaseActivity?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * Builds the intent from ctx and starts it through the fragment; CLEAR_TASK with NEW_TASK
     * leaves the target as the root of a fresh task.
     */
    fun gotoActivity(className: Class<*>?, bundle: Bundle?, isClearStack: Boolean) {
        val intent = Intent(ctx, className)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (isClearStack) {
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    /**
     * Builds the same intent as the three-argument gotoActivity.
     */
    fun gotoActivityClear(className: Class<*>?, bundle: Bundle?, isClearStack: Boolean) {
        val intent = Intent(ctx, className)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (isClearStack) {
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }


    /**
     * CLEAR_TOP finishes the activities above an existing instance of clz rather than adding
     * another one.
     */
    fun gotoActivity(clz: Class<*>?, clearTop: Boolean) {
        val intent = Intent(ctx, clz)
        if (clearTop) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }


    /**
     * Works on childFragmentManager, so R.id.container must be inside this fragment's own view,
     * not the activity's; the pop is enqueued before this commit, so it runs first.
     */
    open fun changeFrag(fragment: Fragment?, isBackStack: Boolean, isPopBack: Boolean) {
        val fm: FragmentManager = childFragmentManager
        val trans = fm.beginTransaction()
        if (isPopBack) {
            fm.popBackStack()
        }
        if (isBackStack) {
            trans.addToBackStack(null)
        }
        trans.replace(R.id.container, fragment!!)
        if (fm.isStateSaved) {
            trans.commitAllowingStateLoss()
        } else {
            trans.commit()
        }
    }


    /**
     * Adds on top of the child container's current fragment; otherwise it matches changeFrag.
     */
    open fun addFrag(fragment: Fragment?, isBackStack: Boolean, isPopBack: Boolean) {
        val fm: FragmentManager = childFragmentManager
        val trans = fm.beginTransaction()
        if (isPopBack) {
            fm.popBackStack()
        }
        if (isBackStack) {
            trans.addToBackStack(null)
        }
        trans.add(R.id.container, fragment!!)
        if (fm.isStateSaved) {
            trans.commitAllowingStateLoss()
        } else {
            trans.commit()
        }
    }

    /**
     * When the fragment is detached, activity is null and no toast is shown.
     */
    open fun showToast(message: String) {
        val hostActivity = activity
        hostActivity?.runOnUiThread {
            Toast.makeText(
                ctx, message, Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Throws if called while detached, because the host activity is required; when offline it
     * shows the no-network dialog itself, as BaseActivity.isOnline does.
     */
    open fun isOnline(): Boolean {
        val cm = activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = cm!!.activeNetworkInfo
        val isOnline = info != null && info.isConnected
        if (!isOnline) {
            AppDialog.showNoNetworkDialog(context)
        }
        return isOnline
    }



    open fun onFailure(message: String) {
        Log.e("BaseActivity", "onFailure->$message")
        showToast(message)
        hideLoading()
    }



    /**
     * Uses requireContext, so it throws if the fragment is not attached; an existing dialog is
     * dismissed and shown again, not rebuilt.
     */
    open fun showLoading(msg: String) {
        if (dialog != null) {
            hideLoading()
        }
        if (dialog == null) {
            dialog = Dialog(requireContext(), R.style.MyAppTheme)
            if (dialog!!.window != null) {
                dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            }
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setContentView(R.layout.loading_bar)
            val progressBar: ProgressBar = dialog!!.findViewById(R.id.progress_circular)
            val wave = Wave()
            wave.color = resources.getColor(R.color.black)
            progressBar.indeterminateDrawable = wave
            val txtMsg: TextView = dialog!!.findViewById(R.id.tvMsg)
            val strMsg = resources.getString(R.string.strLoading)
            txtMsg.text = strMsg
        }
        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    /**
     * Does nothing when no dialog was built or it is already dismissed.
     */
    open fun hideLoading() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

}
