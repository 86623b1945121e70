package com.dalratix.sp_front

import android.content.Intent
import app.di.Core
import app.di.InjectorHolder
import app.state.AppState
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The front end's activity starts the layer on the engine the intent names: the services become
 * the injector and the store holds the initial state.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val frontEnd = object : BinaryMessenger {
        override fun send(channel: String, call: MethodCall, result: MethodChannel.Result?) {}
        override fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {}
    }

    @Test
    fun theActivityComesUpThroughCoreStartAndTheStoreHoldsTheInitialState() {
        FlutterEngineCache.getInstance().put("front", FlutterEngine(frontEnd))
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("cached_engine_id", "front")).setup()

        assertSame(Core.instance, InjectorHolder.injector)
        assertEquals(AppState().appMode.current, Core.instance.getStore().state.appMode.current)
    }
}
