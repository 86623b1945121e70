/*
 * Sends PDF score commands to a Flutter view over a MethodChannel. Each dispatch method wraps a
 * private send method in Completable.create, so nothing is sent until subscription. The send
 * method builds a state object, encodes it to bytes with pbandk and invokes a named channel
 * method. It passes a Result object that holds the emitter, so the returned Completable completes
 * once Flutter replies with success.
 */
package app.platform

import app.action2.PDFScoreLocationState
import app.action2.PDFScoreSetPositionState
import app.action2.PdfScoreTimeSignatureState
import app.dialog.ActionDispatcher
import app.dialog.Direction
import app.dialog.PDFMusicalPosition
import app.dialog.PDFScoreLocation
import pbandk.encodeToByteArray
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Scheduler

/**
 * Native MethodChannel to Flutter view.
 *
 */
class PdfScoreDriver(
    private val messenger: BinaryMessenger,
    private val notifyScheduler: Scheduler,
) : ActionDispatcher {

    /**
     * Created on first use, so the messenger is only read when a dispatch first runs; the channel
     * name must match the one the Flutter side registers, or no call reaches it.
     */
    private val driver: MethodChannel by lazy { MethodChannel(messenger, "FlutterPDFScoreDriver") }

    /**
     * Converts the file location through LocationMapper and pairs it with the JSON path; the
     * encoded bytes are the only argument passed to setLocation.
     */
    private fun sendLocation(payload: PDFScoreLocation, observer: CompletableEmitter) {
        val pdfFileLocation = LocationMapper.toLocationRequest(payload.pdfFileLocation)
        val params = PDFScoreLocationState(
            pdfFileLocation = pdfFileLocation,
            jsonFilePath = payload.jsonFilePath
        )
        val method = "setLocation"
        val arguments = params.encodeToByteArray()
        driver.invokeMethod(method, arguments, SetLocationResult(observer))
    }

    private fun sendPosition(payload: PDFMusicalPosition?, observer: CompletableEmitter) {
        // A null payload leaves measure, beats and time signature all null, so setPosition is
        // still sent, with none of those fields set.
        val position = payload?.position
        val measure = position?.zeroBasedMeasure
        val beats = position?.zeroBasedBeat
        // The time signature comes from the payload itself, not from its position, so it is
        // present whenever the payload is, even if position is null.
        val timeSignature = payload?.let {
            PdfScoreTimeSignatureState(
                denominator = it.timeSignature.denominator,
                numerator = it.timeSignature.numerator
            )
        }
        val params = PDFScoreSetPositionState(
            measure = measure,
            beats = beats,
            currentTimeSignature = timeSignature,
        )
        val method = "setPosition"
        val arguments = params.encodeToByteArray()
        driver.invokeMethod(method, arguments, SetPositionResult(observer))
    }

    /**
     * Maps the direction with toTurnPageRequest before encoding; the call is sent as turnPage.
     */
    private fun sendTurnPage(payload: Direction, observer: CompletableEmitter) {
        val params = payload.toTurnPageRequest()
        val method = "turnPage"
        val arguments = params.encodeToByteArray()
        driver.invokeMethod(method, arguments, TurnPageResult(observer))
    }

    /**
     * Nothing is sent until subscription. The call is then made on the main thread, and completion
     * is delivered on the main thread.
     */
    override fun dispatchFirst(location: PDFScoreLocation): Completable {
        return Completable
            .create { observer -> sendLocation(location, observer) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same shape as dispatchFirst: subscribeOn makes the channel call on the main thread, as
     * MethodChannel requires, and observeOn delivers completion there too.
     */
    override fun dispatchDirection(direction: Direction): Completable {
        return Completable.create { observer -> sendTurnPage(direction, observer) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun dispatchSecond(payload: PDFMusicalPosition?): Completable {
        return Completable
            .create { observer -> sendPosition(payload, observer) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Completes the emitter on success only; error and notImplemented throw AssertionError
     * carrying the channel details and leave the emitter unsignalled.
     */
    class SetLocationResult(private val observer: CompletableEmitter) : MethodChannel.Result {
        override fun success(result: Any?) {
            observer.onComplete()
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            throw AssertionError("MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails")
        }

        override fun notImplemented() {
            throw AssertionError("MethodChannel: notImplemented")
        }
    }

    /**
     * Same handling as SetLocationResult, for setPosition replies.
     */
    class SetPositionResult(private val observer: CompletableEmitter) : MethodChannel.Result {
        override fun success(result: Any?) {
            observer.onComplete()
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            throw AssertionError("MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails")
        }

        override fun notImplemented() {
            throw AssertionError("MethodChannel: notImplemented")
        }
    }

    /**
     * Same handling for turnPage replies; any value passed to success is ignored.
     */
    class TurnPageResult(private val observer: CompletableEmitter) : MethodChannel.Result {
        override fun success(result: Any?) {
            observer.onComplete()
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            throw AssertionError("MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails")
        }

        override fun notImplemented() {
            throw AssertionError("MethodChannel: notImplemented")
        }
    }
}
