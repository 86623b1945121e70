/*
 * Video playback for a demo: mute, load a file by path, seek, play, pause and stop. Observables
 * report the playing state, progress, duration and end. Positions here are Double, whereas
 * DemoAudio.seekTo takes an Int.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

import io.reactivex.Observable
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoPlayLoadError

interface DemoVideo {

    fun setMuted(value: Boolean)

    /**
     * Declares DemoPlayLoadError.loadFailed from the usecase package, not DemoVideoError.
     */
    @Throws(InterruptedException::class, DemoPlayLoadError.loadFailed::class)
    fun load(path: String)

    fun seekTo(position: Double)

    fun play()

    fun pause()

    fun stop()

    fun isPlaying(): Observable<Boolean>

    fun observeProgress(): Observable<Double>

    fun observeDuration(): Observable<Double>

    fun observeEnd(): Observable<Unit>
}
