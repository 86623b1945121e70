package com.dalratix.sp_front

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The application of the store/presenter layer. Here only what its callers reach through the
 * companion: the running instance, its context and the app's preferences; the start itself
 * (injector, store, front end) is set up elsewhere.
 */
class SmartPianistApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * The running application, set when it is created.
         */
        lateinit var instance: SmartPianistApplication
            private set

        val instanceRef: SmartPianistApplication
            get() = instance

        val application: SmartPianistApplication
            get() = instance

        /**
         * The app's own preference file, the one the migrations read as well.
         */
        val sharedPreferences: SharedPreferences
            get() = instance.getSharedPreferences("SmartPianistPrefs", Context.MODE_PRIVATE)
    }
}
