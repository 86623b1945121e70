package com.dalratix.sp_front

import android.app.Activity
import android.os.Bundle
import app.di.Core
import app.presenters.PresenterRegistrar
import io.flutter.embedding.engine.FlutterEngineCache

/**
 * The activity of the store/presenter layer's front end; its callers use it as the activity that
 * asks for the app's permissions. The front end runs on the Flutter engine that the host has put in
 * FlutterEngineCache under the id the intent names ("cached_engine_id"). onCreate starts the layer
 * on that engine (once per process) and puts the presenters' event channels, the controller channel
 * and the artwork channel on its messenger.
 */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = SmartPianistApplication.start(this)
        FlutterEngineCache.getInstance().get(intent.getStringExtra("cached_engine_id"))?.let { engine ->
            Core.start(application, this, engine.dartExecutor.binaryMessenger)
            PresenterRegistrar(Core.featureContainer.factories, engine.dartExecutor.binaryMessenger, this)
        }
    }

    override fun onStart() {
        super.onStart()
        Core.onForeground()
    }

    override fun onStop() {
        super.onStop()
        Core.onBackground()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val core = Core.instance
        core.permissionRequester.onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults, core.musicLibraryAuthorization)
    }
}
