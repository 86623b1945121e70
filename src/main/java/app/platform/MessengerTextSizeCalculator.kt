/*
 * Measures text through the Flutter MethodChannel named TextSizeCalculator. Each request encodes
 * the text and maximum width as a pbandk TextSizeCalculatorArgument and invokes "compute" from the
 * main thread. The reply bytes are decoded as SpSize into a SizeF. createSizeSingle exposes this
 * as an Rx Single, and calculate blocks the calling thread until that Single finishes.
 */
package app.platform

import android.util.SizeF
import app.action2.TextSizeCalculatorArgument
import io.reactivex.disposables.Disposables
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import app.model3.SPSize as SpSize
import io.reactivex.SingleEmitter
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import app.schedulers.Schedulers
import com.dalratix.kotlinpaalib.TextSizeCalculator
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Semaphore

class MessengerTextSizeCalculator(private val messenger: BinaryMessenger) : TextSizeCalculator {

    /**
     * Built on first use, so nothing is set up on the messenger until a size is requested.
     */
    private val channel by lazy {
        MethodChannel(messenger, "TextSizeCalculator")
    }

    /**
     * subscribeOn(Schedulers.mainThread()) makes computeSize, and so invokeMethod, run on that
     * scheduler, because Flutter expects channel calls from the platform main thread.
     */
    fun createSizeSingle(text: String, maxWidth: Double): Single<SizeF> {
        return Single
            .create<SizeF> { event ->
                computeSize(text, maxWidth, event)
            }
            .subscribeOn(Schedulers.mainThread())
    }

    override fun calculate(text: String, maxWidth: Double): SizeF {
        // Starts with zero permits, so acquire blocks until a callback releases one.
        val done = Semaphore(0)
        var result: SizeF? = null
        var failure: Throwable? = null
        createSizeSingle(text, maxWidth).subscribeBy(
            onError = { e ->
                failure = e
                done.release()
            },
            onSuccess = { size ->
                result = size
                done.release()
            }
        )
        // Blocks with no timeout. Once it returns, a callback has already stored either failure
        // or result, so result!! is non-null when no failure was stored.
        done.acquire()
        // An error reply or notImplemented is rethrown to the caller as the AssertionError that
        // the listener built.
        failure?.let { throw it }
        return result!!
    }

    private fun computeSize(text: String, maxWidth: Double, event: SingleEmitter<SizeF>) {
        val message = TextSizeCalculatorArgument(text, maxWidth)
        val bytes = message.encodeToByteArray()

        channel.invokeMethod("compute", bytes, SizeChannelResultListener(event))
        // The emitter holds only an empty disposable, so disposing the Single does nothing to a
        // call that has already been sent.
        event.setDisposable(Disposables.empty())
    }

    private class SizeChannelResultListener(private val event: SingleEmitter<SizeF>): MethodChannel.Result {
        override fun notImplemented() {
            event.onError(AssertionError("MethodChannel: notImplemented"))
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            event.onError(AssertionError("MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails"))
        }

        override fun success(response: Any?) {
            val responseBytes = response as ByteArray

            val size = SpSize.decodeFromByteArray(responseBytes)

            // The width and height from SpSize are converted to Float for SizeF.
            event.onSuccess(SizeF(size.width.toFloat(), size.height.toFloat()))
        }
    }
}
