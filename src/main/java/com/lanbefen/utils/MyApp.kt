package com.lanbefen.utils

import android.app.Application

class MyApp : Application(){
    /**
     * The instance is kept in the companion so that code without a context (view models, the
     * Retrofit client) can reach it; it is set once onCreate runs.
     */
    companion object {
        private var myApp: MyApp? = null

        fun getMyApp(): MyApp {
            // Throws before Application.onCreate runs, for example from a ContentProvider's
            // onCreate.
            return myApp!!
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set after super.onCreate so the base Application setup has finished first.
        myApp = this
    }

}
