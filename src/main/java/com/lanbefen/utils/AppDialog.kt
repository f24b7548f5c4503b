package com.lanbefen.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lanbefen.R

object AppDialog {

    /**
     * Tells the user that the request was not sent because the device is offline.
     */
    fun showNoNetworkDialog(context: Context?) {
        // A null context shows nothing; a dialog needs an activity context for its window.
        AlertDialog.Builder(context ?: return)
            .setMessage(R.string.msg_no_network)
            .setPositiveButton(R.string.lbl_ok, null)
            .show()
    }
}
