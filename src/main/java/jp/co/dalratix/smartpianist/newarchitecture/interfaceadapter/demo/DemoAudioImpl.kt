/*
 * Adapts an AudioPlayLoad player to the DemoAudio contract by making its callback-based calls
 * block until they report. Load, play and pause each register a callback, wait on a semaphore, and
 * then either return or throw, depending on isRealError. processingSubject is true while a call
 * runs and is what observeReady emits. Play, pause and seekTo refuse to start while it is true.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.AudioPlayLoad
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAudio
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAudioError

class DemoAudioImpl(var audioPlayLoad: AudioPlayLoad) : DemoAudio {

    /**
     * Starts false, so isPlaying emits false to new subscribers before any play succeeds.
     */
    val playingSubject = BehaviorSubject.createDefault(false)
    val soundOutputSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Has an initial value, so the value!! reads in play, pause and seekTo never see null.
     */
    val processingSubject = BehaviorSubject.createDefault(false)

    init{
        // The callback holds only a weak reference, so registering it does not keep this object
        // reachable; once it is collected, the callback does nothing.
        val weakSelf = WeakReference(this)
        audioPlayLoad.setSongOutputCallback{
            weakSelf.get()?.soundOutputSubject?.onNext(Unit)
        }
    }

    override fun stop() {
        processingSubject.onNext(true)
        audioPlayLoad.stopAudio()
        processingSubject.onNext(false)
    }

    override fun load(path: String) {
        processingSubject.onNext(true)
        // With zero permits, acquire waits for the callback's release; if the callback runs first,
        // the permit is already there and acquire returns at once.
        val sem = Semaphore(0)
        var err = KotlinErrorType.ERROR_TYPE_NONE
        // Block until the player reports the result through the callback
        audioPlayLoad.playUrl(path){ errCode ->
            err = KotlinErrorType.fromValue(errCode)!!
            sem.release()
        }
        sem.acquire()
        // Cleared before the error check, so observers see processing end on failure too.
        processingSubject.onNext(false)
        if(isRealError(err)){
            throw err.toException()
        } else {
            audioPlayLoad.setAudioMuted(true)
            return
        }
    }

    override fun seekTo(time: Int) {
        if(processingSubject.value!!){
            throw DemoAudioError.processing
        }

        processingSubject.onNext(true)
        audioPlayLoad.setAudioVolume(time)
        processingSubject.onNext(false)
    }

    override fun observeReady(): Observable<Boolean> {
        return processingSubject
    }

    override fun observeEnd(): Observable<Unit> {
        return soundOutputSubject
    }

    /**
     * Only the two AUDIO_PLAY_AND_REC codes count as success; every other code, including
     * ERROR_TYPE_NONE and UNDEFINED, counts as an error.
     */
    fun isRealError(err: KotlinErrorType): Boolean {
        return when(err){
            KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_NONE,
            KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_FINISHED_PLAYING_AT_EOF-> false
            else -> true
        }
    }

    override fun isPlaying(): Observable<Boolean> {
        return playingSubject
    }

    override fun play() {
        if(processingSubject.value!!){
            throw DemoAudioError.processing
        }

        processingSubject.onNext(true)
        val sem = Semaphore(0)
        var err = KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_UNDEFINED
        // Block until the player reports the result through the callback
        audioPlayLoad.setPlayingListener{errCode ->
            err = KotlinErrorType.fromValue(errCode)!!
            sem.release()
        }
        sem.acquire()
        processingSubject.onNext(false)
        if(isRealError(err)){
            throw err.toException()
        } else {
            playingSubject.onNext(true)
            return
        }
    }

    override fun pause() {
        if(processingSubject.value!!){
            throw DemoAudioError.processing
        }
        processingSubject.onNext(true)
        val sem = Semaphore(0)
        var err = KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_UNDEFINED
        // Block until the player reports the result through the callback
        audioPlayLoad.setStopListener{errCode ->
            err = KotlinErrorType.fromValue(errCode)!!
            sem.release()
        }
        sem.acquire()
        processingSubject.onNext(false)
        if(isRealError(err)){
            throw err.toException()
        } else {
            playingSubject.onNext(false)
            return
        }
    }
}
