package com.lanbefen.utils

import android.app.Application

class App : Application(){
    /**
     * Instance property, not companion: null until onCreate runs, readable only through an App
     * reference.
     */
    var myApp: App? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // Set after super.onCreate so the base Application setup has finished first.
        myApp = this
    }

}
