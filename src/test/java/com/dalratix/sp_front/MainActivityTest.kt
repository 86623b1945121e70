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
import com.dalratix.sp_front.core.utility.android.StringEncryptionError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The front end's activity starts the layer on the engine the intent names: the services become
 * the injector and the store holds the initial state; the start goes on to the action handlers and
 * stops where the first of them opens a realm, as the realm keys' cipher is not in this build.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val frontEnd = object : BinaryMessenger {
        override fun send(channel: String, call: MethodCall, result: MethodChannel.Result?) {}
        override fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {}
    }

    @Test
    fun theActivityComesUpThroughCoreStartUntilTheFirstRealmAsksForItsKey() {
        FlutterEngineCache.getInstance().put("front", FlutterEngine(frontEnd))
        val stop = assertThrows(Throwable::class.java) {
            Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("cached_engine_id", "front")).setup()
        }

        assertTrue(generateSequence(stop) { it.cause }.any { it is StringEncryptionError.failedToCreateCipher })

        assertSame(Core.instance, InjectorHolder.injector)
        assertEquals(AppState().appMode.current, Core.instance.getStore().state.appMode.current)
    }
}
