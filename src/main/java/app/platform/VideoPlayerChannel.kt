/*
 * Drives a video player on the Flutter side through the "FlutterVideoPlayer" MethodChannel. Each
 * control method wraps one VideoPlayerCall oneof case, encodes it with pbandk and sends it as
 * "call" from the main thread. The Completable finishes on notifyScheduler when the channel
 * replies, and error or notImplemented replies become RuntimeException errors.
 */
package app.platform

import android.net.Uri
import app.action2.VideoPlayerCall
import app.action2.VideoPlayerCall.VideoPlayerCallOneOf
import app.action2.VideoPlayerLoad
import app.action2.VideoPlayerPlayState
import app.action2.VideoPlayerSeek
import app.action2.VideoPlayerStop
import app.action2.VideoPlayerUnload
import io.reactivex.disposables.Disposables
import app.holder.swallowErrors
import pbandk.encodeToByteArray
import app.player.PlayerControl
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Scheduler
import app.schedulers.Schedulers
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.TimeUnit

class VideoPlayerChannel(private val messenger: BinaryMessenger, private val notifyScheduler: Scheduler) :
    PlayerControl {

    private val channel by lazy {
        MethodChannel(messenger, "FlutterVideoPlayer")
    }

    override fun play(): Completable {
        return sendRequest(
            VideoPlayerCall(VideoPlayerCallOneOf.PlayCase(VideoPlayerPlayState()))
        )
    }

    override fun playUri(url: Uri): Completable {
        val message =
            VideoPlayerCall(VideoPlayerCallOneOf.LoadCase(VideoPlayerLoad(url.path!!)))

        return sendRequest(message)
    }

    override fun pause(): Completable {
        return sendRequest(VideoPlayerCall(VideoPlayerCallOneOf.UnloadCase(VideoPlayerUnload())))
    }

    /**
     * If no reply arrives within 2 seconds, timeout signals a TimeoutException on notifyScheduler.
     * That error, like any channel error, then passes through swallowErrors.
     */
    override fun stop(): Completable {
        return sendRequest(VideoPlayerCall(VideoPlayerCallOneOf.StopCase(VideoPlayerStop())))
            .timeout(2, TimeUnit.SECONDS, notifyScheduler)
            .swallowErrors()
    }

    override fun seekTo(position: Double): Completable {
        return sendRequest(VideoPlayerCall(VideoPlayerCallOneOf.SeekCase(VideoPlayerSeek(position))))
    }

    /**
     * subscribeOn puts invokeMethod on the main thread. observeOn moves completion and errors to
     * notifyScheduler, so callers receive them there rather than on the main thread.
     */
    private fun sendRequest(message: VideoPlayerCall): Completable {
        return Completable
            .create { observer -> sendCall(message, observer) }
            .subscribeOn(Schedulers.mainThread())
            .observeOn(notifyScheduler)
    }

    private fun sendCall(message: VideoPlayerCall, observer: CompletableEmitter) {
        val messageBytes = message.encodeToByteArray()

        channel.invokeMethod("call", messageBytes, VideoPlayerResultListener(observer))
        // With an empty disposable, disposing the Completable leaves the sent call in place on the
        // channel.
        observer.setDisposable(Disposables.empty())
    }

    private class VideoPlayerResultListener(private val observer: CompletableEmitter) : MethodChannel.Result {
        /**
         * Any success reply completes the call, whatever its payload.
         */
        override fun success(response: Any?) {
            observer.onComplete()
        }

        override fun notImplemented() {
            observer.onError(RuntimeException("MethodChannel: notImplemented"))
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            observer.onError(RuntimeException("MethodChannel: errorCode: $errorCode, errorMessage: $errorMessage, errorDetails: $errorDetails"))
        }
    }
}
