/*
 * Audio playback for a demo: load a file by path, then play, pause, seek or stop it. Three RxJava
 * Observables report whether audio is playing, when it is ready, and when it ends.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

import io.reactivex.Observable
import jp.co.dalratix.smartpianistcore.KotlinException

interface DemoAudio {

    @Throws(InterruptedException::class, KotlinException::class)
    fun load(path: String)

    @Throws(InterruptedException::class, KotlinException::class, DemoAudioError.processing::class)
    fun play()

    @Throws(InterruptedException::class, KotlinException::class, DemoAudioError.processing::class)
    fun pause()

    @Throws(DemoAudioError.processing::class)
    fun seekTo(position: Int)

    fun stop()

    fun isPlaying(): Observable<Boolean>

    fun observeReady(): Observable<Boolean>

    fun observeEnd(): Observable<Unit>
}
