/*
 * Drives ChannelStreamPresenter through a fake BinaryMessenger. During register the presenter
 * hands its method call handler to setMessageHandler, and the test stores it. The test then calls
 * that handler with "listen" and "cancel" itself and records the arguments of every outgoing send.
 * A byte array pushed between listen and cancel must arrive, and one pushed after cancel must not.
 */
package app.presenters

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The front end listens on an event channel: bytes reach it until it cancels. */
@RunWith(RobolectricTestRunner::class)
class ChannelStreamPresenterTest {
    private val received = mutableListOf<Any?>()
    /**
     * Filled by setMessageHandler during register; the test calls it in place of the front end.
     */
    private var handler: MethodChannel.MethodCallHandler? = null
    private val messenger = object : BinaryMessenger {
        override fun send(channel: String, call: MethodCall, result: MethodChannel.Result?) {
            received += call.arguments
        }

        override fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
            this@ChannelStreamPresenterTest.handler = handler
        }
    }
    /**
     * Result that ignores replies to the listen and cancel calls.
     */
    private val ignored = object : MethodChannel.Result {
        override fun success(result: Any?) {}
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
        override fun notImplemented() {}
    }

    @Test
    fun eventsReachTheListenerUntilItCancels() {
        val state = PublishSubject.create<ByteArray>()
        ChannelStreamPresenter().register("state", { state }, messenger)

        handler!!.onMethodCall(MethodCall("listen", null), ignored)
        state.onNext(byteArrayOf(1))
        // Runs any work queued on the Robolectric main looper before the next step.
        ShadowLooper.idleMainLooper()
        handler!!.onMethodCall(MethodCall("cancel", null), ignored)
        state.onNext(byteArrayOf(2))
        ShadowLooper.idleMainLooper()

        // Only the array sent while listening is expected: one send, whose first byte is 1.
        assertEquals(1, received.size)
        assertEquals(1.toByte(), (received[0] as ByteArray)[0])
    }
}
