package com.dalratix.sp_front

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.autofire.StateSource

/**
 * The application of the store/presenter layer. Here only what its callers reach through the
 * companion: the running instance, its context and the app's preferences; the start itself
 * (injector, store, front end) is app.di.Core.start, made by the front end's activity.
 */
class SmartPianistApplication : Application() {

    /**
     * Where the front end's actions go (ControllerBridge): the action handlers of every feature,
     * set when the layer starts (app.di.Core.start).
     */
    lateinit var appService: StateSource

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

        /**
         * Starts the layer in a process whose application is another class (the manifest names
         * one): once, as an instance of this class on that application's context.
         */
        fun start(context: Context): SmartPianistApplication {
            if (!::instance.isInitialized) {
                SmartPianistApplication().apply { attachBaseContext(context.applicationContext) }.onCreate()
            }
            return instance
        }
    }
}
