/*
 * Gives subclass activities shared navigation, fragment swapping, status bar colouring, number
 * formatting, toasts, a connectivity check and a reusable loading dialog. onCreate stores the
 * preferences singleton in a companion field shared by every instance, so pref is only filled once
 * an activity has been created. Loading and failure handling work together: showLoading builds the
 * dialog once and keeps it in the dialog field, hideLoading dismisses it, and onFailure logs,
 * toasts and then dismisses it. The fragment methods place fragments into the R.id.container view,
 * which the subclass layout has to provide.
 */
package com.lanbefen.base

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.example.digitalcard.Utils.AppPref
import com.github.ybq.android.spinkit.style.Wave
import com.lanbefen.R
import com.lanbefen.utils.AppDialog
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    /**
     * Loading dialog built lazily by showLoading and kept for reuse; null until the first
     * showLoading call.
     */
    var dialog: Dialog? = null


    companion object {
        /**
         * Shared across every BaseActivity instance and overwritten by each onCreate; null until
         * the first activity is created.
         */
        var pref: AppPref? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pref = AppPref.getInstance(this)
    }

    /**
     * Sets the status bar to white; from Marshmallow the theme-aware getColor overload is used,
     * and below Lollipop nothing changes because the status bar colour cannot be set there.
     */
    fun setTitleColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = resources.getColor(R.color.white, theme)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = resources.getColor(R.color.white)
        }
    }

    /**
     * Same version handling as setTitleColor, but with the Accent colour.
     */
    fun setTitleColorAccent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = resources.getColor(R.color.Accent, theme)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = resources.getColor(R.color.Accent)
        }
    }

    fun formatNumber(value: Double): String {
        // Format to 2 decimals always
        val formatted = String.format(Locale.US, "%.2f", value).toDouble()
        // Rounds first, then tests the rounded value: 3.999 becomes 4.0, which equals its Int form
        // and gives "4", while 2.5 stays 2.5 and gives "2.50".
        return if (formatted == formatted.toInt().toDouble()) {
            // No decimals if whole number
            formatted.toInt().toString()
        } else {
            String.format("%.2f", formatted)
        }
    }

    /**
     * Starts className with the optional extras; with isClearStack the existing task is cleared
     * and the new activity becomes its root, so Back does not return to earlier screens. Setting
     * flags replaces any flags already on the intent.
     */
    fun gotoActivity(className: Class<*>?, bundle: Bundle?, isClearStack: Boolean) {
        val intent = Intent(this, className)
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
     * Behaves like gotoActivity with a null bundle.
     */
    fun gotoActivityClear(className: Class<*>?, isClearStack: Boolean) {
        val intent =
            Intent(this@BaseActivity, className)
        if (isClearStack) {
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    /**
     * With clearTop, if an instance of clz is already in the task, the activities above it are
     * finished instead of stacking a new copy on top.
     */
    fun gotoActivity(clz: Class<*>?, clearTop: Boolean) {
        val intent = Intent(this, clz)
        if (clearTop) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    /**
     * Replaces whatever is in R.id.container. With isPopBack the pop is enqueued before this
     * transaction commits, so the top back-stack entry is removed first; isBackStack records this
     * replacement so Back undoes it. A null fragment throws a NullPointerException.
     */
    open fun changeFrag(fragment: Fragment?, isBackStack: Boolean, isPopBack: Boolean) {
        val fm: FragmentManager = supportFragmentManager
        val trans = fm.beginTransaction()
        if (isPopBack) {
            fm.popBackStack()
        }
        if (isBackStack) {
            trans.addToBackStack(null)
        }
        trans.replace(R.id.container, fragment!!)
        // Once the activity state is saved, commit would throw IllegalStateException; the change is
        // then committed allowing state loss, so it may be lost if the state is restored.
        if (fm.isStateSaved) {
            trans.commitAllowingStateLoss()
        } else {
            trans.commit()
        }
    }


    /**
     * Adds the fragment over the current content of R.id.container instead of replacing it, so
     * earlier fragments stay attached; the pop, back-stack and commit handling match changeFrag.
     */
    open fun addFrag(fragment: Fragment?, isBackStack: Boolean, isPopBack: Boolean) {
        val fm: FragmentManager = supportFragmentManager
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
     * Posts to the UI thread so it can be called from background callbacks; when already on the UI
     * thread it runs at once.
     */
    open fun showToast(message: String) {
        runOnUiThread {
            Toast.makeText(
                this@BaseActivity, message, Toast.LENGTH_SHORT
            ).show()
        }

    }


    /**
     * Returns false when there is no active network or it is not connected, and in that case also
     * shows the no-network dialog itself, so callers only need to stop their work.
     */
    open fun isOnline(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val info: NetworkInfo? = cm.activeNetworkInfo
        val isOnline = info != null && info.isConnected
        if (!isOnline) {
            AppDialog.showNoNetworkDialog(this)
        }
        return isOnline
    }



    /**
     * The toast is shown and then any loading dialog is dismissed, so a failed request does not
     * leave the spinner on screen.
     */
    open fun onFailure(message: String) {
        Log.e("BaseActivity","onFailure->$message")
        showToast(message)
        hideLoading()
    }



    /**
     * An existing dialog is dismissed and then shown again rather than rebuilt, so the view setup
     * below runs only once per activity.
     */
    open fun showLoading(msg: String) {
        if (dialog != null) {
            hideLoading()
        }
        if (dialog == null) {
            dialog = Dialog(this, R.style.MyAppTheme)
            if (dialog!!.window != null) {
                dialog!!.window!!
                    .setBackgroundDrawableResource(android.R.color.transparent)
            }
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setContentView(R.layout.loading_bar)
            val progressBar: ProgressBar = dialog!!.findViewById(R.id.progress_circular)
            val wave = Wave()
            // A black Wave spinner replaces the progress bar's default indeterminate animation.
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
     * Does nothing when no dialog was built or it is already hidden; the dialog object is kept for
     * the next showLoading.
     */
    open fun hideLoading() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

}
