package com.dalratix.sp_front.audio.systemaudio

import app.audioengine.Referenced
import app.wifi.Referenceable
import com.dalratix.sp_front.audio.Connector
import java.io.Closeable
import ze.b_2
import ze.p_2
import ze.q_2

internal class SystemAudioOutImpl(private val routeProvider: SystemAudioRouteProvider,
    chrono: Referenced,
    sampleRate: Double,
    private val notifyScheduler: p_2) : SystemAudioOut, Closeable {

    /**
     * The native object was built with the connector's reference, so it is destroyed before the
     * connector is closed.
     */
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
    override fun setAudioRenderable(renderable: Referenceable): b_2 {
        return b_2.m {
            // Native calls return an id; the connector turns it into the completion signal for
            // that request.
            val id = setAudioRenderableJNI(jniRef, renderable.getRef())
            b_2.w(connector.makeObservable(id))
        }.y(notifyScheduler)
    }

    override fun startOutput(useLargeSendBuffer: Boolean): q_2<Unit> {
        return q_2.g {
            val id = startOutputJNI(jniRef)
            val observable = connector.makeObservable(id).x0 { startResult ->
                val c = startResult.getCompletableId()!!
                b_2.w(connector.makeObservable(c))
            }
            q_2.v(observable)
        }.z(notifyScheduler)
    }

    /**
     * 出力を停止します。
     *
     * @return 出力が停止したら `onComplete` を発火する Completable
     */
    override fun stopOutput(): b_2 {
        return b_2.m {
            val id = stopOutputJNI(this.jniRef)
            b_2.w(connector.makeObservable(id))
        }.y(notifyScheduler)
    }

    /*
             * callbacks
             */

    /**
     * JNIから呼ばれるコールバック関数。
     */
    private fun onRendered() {
        onRenderd?.invoke()
    }

    /**
     * Must stay above jniRef: initializers run in declaration order, and createJNI needs the
     * connector's reference.
     */
    private val connector = Connector()

    private val jniRef: Long = createJNI(chrono.getRef(), sampleRate, connector.getCppInstanceRef())

    private fun currentRoute(): Int {
        // Yields -1 when no route is known, otherwise the route's ordinal.
        return routeProvider.getCurrentRouteValue()?.ordinal ?: -1
    }

    private external fun createJNI(chronoRef: Long, sampleRate: Double, connectorRef: Long): Long
    private external fun destroyJNI(ref: Long)

    private external fun setAudioRenderableJNI(ref: Long, renderableRef: Long): String
    private external fun startOutputJNI(ref: Long): String
    private external fun stopOutputJNI(ref: Long): String

}
