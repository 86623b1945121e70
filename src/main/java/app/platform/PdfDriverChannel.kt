/*
 * Forwards a PDF location to the front end over the FlutterPDFDriver method channel. handle maps
 * the location to its message form and protobuf-encodes it. It then invokes setLocation on the
 * main thread and completes when the reply succeeds, observing on the notify scheduler.
 */
package app.platform

import app.dialog.ActionHandler
import app.dialog.PdfLocation
import pbandk.encodeToByteArray
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Scheduler

/**
 * Flutter-MethodChannelを介してFrontアプリに通知する
 */
internal class PdfDriverChannel(
    private val messenger: BinaryMessenger,
    private val notifyScheduler: Scheduler,
) : ActionHandler {

    /**
     * The channel is built on first use and shared by all calls.
     */
    private val channel: Lazy<MethodChannel> = lazy {
        MethodChannel(messenger, "FlutterPDFDriver")
    }

    override fun handle(pdfLocation: PdfLocation): Completable {
        return Completable.create {
            invokeSetLocation(pdfLocation, it)
        }
            .observeOn(notifyScheduler)
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private class SetLocationResultHandler(
        private val observer: CompletableEmitter,
    ): MethodChannel.Result {
        /**
         * Error and notImplemented replies throw AssertionError rather than completing the
         * emitter.
         */
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            throw AssertionError(
                "MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails"
            )
        }

        override fun success(value: Any?) {
            observer.onComplete()
        }

        override fun notImplemented() {
            throw AssertionError("MethodChannel: notImplemented")
        }
    }

    private fun getChannel(): MethodChannel = channel.value

    private fun invokeSetLocation(pdfLocation: PdfLocation, observer: CompletableEmitter) {
        // The mapped message keeps both the path and whether it is an asset path or a file-system
        // path.
        val l = LocationMapper.toLocationRequest(pdfLocation)
        getChannel().invokeMethod("setLocation", l.encodeToByteArray(), SetLocationResultHandler(observer))
    }
}
