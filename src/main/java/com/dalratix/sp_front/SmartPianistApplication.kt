package com.dalratix.sp_front

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.autofire.FeatureContainer
import app.autofire.ProcessDependencies
import app.autofire.StateSource
import app.di.Core
import app.di.injector
import io.flutter.plugin.common.BinaryMessenger

/**
 * The application of the store/presenter layer. The companion holds what the callers reach: the
 * running instance, its context and the app's preferences. The layer's start (startServices) is
 * made by its front end's activity, whose engine messenger and permission requests its services
 * use: the services once (the injector every use case reads), the features' presenters and action
 * handlers, and the natives its classes use.
 */
class SmartPianistApplication : Application() {

    lateinit var core: Core
        private set

    lateinit var featureContainer: FeatureContainer
        private set

    /**
     * Where the front end's actions go (ControllerBridge): the action handlers of every feature.
     */
    lateinit var appService: StateSource
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun startServices(activity: MainActivity, messenger: BinaryMessenger) {
        if (::core.isInitialized) return
        System.loadLibrary("native-lib")
        core = Core(this, activity, messenger)
        injector = core
        ProcessDependencies.errorOutput = core.enhanceErrorOutput()
        ProcessDependencies.ucScheduler = core.getUcScheduler()
        ProcessDependencies.rootObservableBravaLor = core.rootObservableBravaLor
        featureContainer = FeatureContainer(core.getStore(), core.getLocalize(), { injector })
        appService = featureContainer.holder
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
