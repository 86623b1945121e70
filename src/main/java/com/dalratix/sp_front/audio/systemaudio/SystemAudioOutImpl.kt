/*
 * Drives native audio output through a native handle and a Connector whose native reference is
 * passed in when the handle is created. Each operation calls a native function that returns a
 * string id, and connector.makeObservable(id) turns the native result for that id into an
 * Observable. That Observable is wrapped as a Completable or Single and observed on
 * notifyScheduler. startOutput yields a Completable that tracks the output's end through a second
 * id carried in the start result. close destroys the native handle first and then closes the
 * connector.
 */
package com.dalratix.sp_front.audio.systemaudio

import app.audioengine.Referenced
import app.wifi.Referenceable
import com.dalratix.sp_front.audio.Connector
import java.io.Closeable
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

internal class SystemAudioOutImpl(private val routeProvider: SystemAudioRouteProvider,
    chrono: Referenced,
    sampleRate: Double,
    private val notifyScheduler: Scheduler) : SystemAudioOut, Closeable {

    override fun close() {
        destroyJNI(jniRef)
        connector.close()
    }

    /**
     * オーディオのレンダリング完了時に呼ばれます。
     */
    override var onRenderd: (() -> Unit)? = null

    /*
         * オーディオをレンダリングするオブジェクトを設定します。
         */
    override fun setAudioRenderable(renderable: Referenceable): Completable {
        // Deferred, so the native call runs again on every subscription rather than once when the
        // method is called.
        return Completable.defer {
            val id = setAudioRenderableJNI(jniRef, renderable.getRef())
            Completable.fromObservable(connector.makeObservable(id))
        }.observeOn(notifyScheduler)
    }

    override fun startOutput(useLargeSendBuffer: Boolean): Single<Completable> {
        return Single.defer {
            val id = startOutputJNI(jniRef)
            val observable = connector.makeObservable(id).map { startResult ->
                val c = startResult.completableId!!
                Completable.fromObservable(connector.makeObservable(c))
            }
            // Single.fromObservable takes the single start result; an empty or multi-item source
            // makes the Single fail.
            Single.fromObservable(observable)
        }.observeOn(notifyScheduler)
    }

    /**
     * 出力を停止します。
     *
     * @return 出力が停止したら `onComplete` を発火する Completable
     */
    override fun stopOutput(): Completable {
        return Completable.defer {
            val id = stopOutputJNI(this.jniRef)
            Completable.fromObservable(connector.makeObservable(id))
        }.observeOn(notifyScheduler)
    }

    /*
             * callbacks
             */

    /**
     * JNIから呼ばれるコールバック関数。
     */
    private fun onRendered() {
        // Called back from native code; unlike the Rx results, it is not moved to notifyScheduler,
        // so it runs on whatever thread invokes it.
        onRenderd?.invoke()
    }

    private val connector = Connector()

    /**
     * Property initializers run in declaration order, so connector must stay declared above this
     * line to be constructed before cppInstanceRef is read.
     */
    private val jniRef: Long = createJNI(chrono.getRef(), sampleRate, connector.cppInstanceRef)

    private fun currentRoute(): Int {
        // Returns the route's ordinal, or -1 when no route is known.
        return routeProvider.currentRouteValue?.ordinal ?: -1
    }

    private external fun createJNI(chronoRef: Long, sampleRate: Double, connectorRef: Long): Long
    private external fun destroyJNI(ref: Long)

    private external fun setAudioRenderableJNI(ref: Long, renderableRef: Long): String
    private external fun startOutputJNI(ref: Long): String
    private external fun stopOutputJNI(ref: Long): String

}
