package com.dalratix.sp_front

import android.content.Intent
import app.action2.NavigationState
import app.action2.SPAction
import app.autofire.changeAppMode
import app.di.Core
import app.model3.AppMode
import app.navigation2.NavigationPresenter
import app.state.flattenSteps
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import java.util.concurrent.TimeUnit

/**
 * The front end, on the engine the activity shows, changes the screen through the controller
 * channel: the store takes the new app mode and the navigation presenter's channel streams it.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val handlers = mutableMapOf<String, MethodChannel.MethodCallHandler>()
    private val events = mutableListOf<Pair<String, Any?>>()
    private val frontEnd = object : BinaryMessenger {
        override fun send(channel: String, call: MethodCall, result: MethodChannel.Result?) {
            events += channel to call.arguments
        }

        override fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
            handlers[channel] = handler!!
        }
    }
    private val ignored = object : MethodChannel.Result {
        override fun success(result: Any?) {}
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
        override fun notImplemented() {}
    }

    @Test
    fun anActionOfTheFrontEndChangesTheStoreAndItsPresenterStreamsTheNewState() {
        FlutterEngineCache.getInstance().put("front", FlutterEngine(frontEnd))
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("cached_engine_id", "front")).setup()
        handlers.getValue(NavigationPresenter.TAG).onMethodCall(MethodCall("listen", null), ignored)

        val action = SPAction.changeAppMode(AppMode.UtilitySystem).encodeToByteArray()
        handlers.getValue("Controller").onMethodCall(MethodCall("action", action), ignored)

        val store = Core.instance.getStore()
        store.states().filter { it.appMode.path.flattenSteps().lastOrNull() == AppMode.UtilitySystem }
            .timeout(5, TimeUnit.SECONDS).blockingFirst()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val streamed = events.last { it.first == NavigationPresenter.TAG }.second as ByteArray
        assertEquals(AppMode.UtilitySystem, NavigationState.decodeFromByteArray(streamed).path!!.flattenSteps().last())
    }
}
