/*
 * Drives demo playback of a MIDI part, a video and an optional separate audio track. Callers push
 * requests into the exposed subjects. The init block subscribes each request stream to an observer
 * class that is handed this object, and most streams are first joined with a snapshot of current
 * flags built by combineLatest. The methods here do the player work. State flows out through
 * BehaviorSubjects (playing, loaded, ready) and PublishSubjects (ended, errors).
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import app.core.usecase.demo.playload.consumer.LoadObserver
import app.core.usecase.demo.playload.consumer.PauseObserver
import app.core.usecase.demo.playload.consumer.PlayObserver
import app.core.usecase.demo.playload.consumer.PositionObserver
import app.core.usecase.demo.playload.consumer.RestartObserver
import app.core.usecase.demo.playload.consumer.SoundStartedObserver
import app.core.usecase.demo.playload.consumer.VideoEndObserver

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoRepository
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAudio
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoMidi
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoVideo

internal class DemoPlayLoadUCImpl(
        private val midi: DemoMidi,
        private var video: DemoVideo,
        private val audio: DemoAudio,
        private val demoRepository: DemoRepository
) : DemoPlayLoadUC {
    /**
     * Each has a default of false, so a new subscriber, or a combineLatest that uses it, gets the
     * current value at once.
     */
    private val playing = BehaviorSubject.createDefault(false)
    /**
     * loaded is exposed as isReady and goes into the play snapshot; only a loadDemo that got a
     * video source sets it to true.
     */
    private val loaded = BehaviorSubject.createDefault(false)
    /**
     * ready is the loading flag returned by observeIsLoading: true while loadDemo runs, and false
     * when it returns or the download fails.
     */
    private val ready = BehaviorSubject.createDefault(false)

    /**
     * These replay nothing, so a subscriber that arrives after videoEnded or report misses that
     * event.
     */
    private val ended = PublishSubject.create<Unit>()
    private val errors = PublishSubject.create<Throwable>()

    private val positionRequests = PublishSubject.create<Double>()

    override val seekRequests: PublishSubject<Double> get() = positionRequests

    /**
     * synced has no initial value, so the load and play snapshots stay empty until
     * playToggleRequests has emitted once, and withLatestFrom drops requests made before then.
     */
    private val synced = PublishSubject.create<Boolean>()
    override val playToggleRequests: PublishSubject<Boolean> get() = synced
    override fun observeIsLoading(): Observable<Boolean> = ready

    override fun observeSongFinished(): Observable<Unit> = ended
    override fun observePositionUpdates(): Observable<Double> = duration
    override val isReady: Observable<Boolean> get() = loaded
    override val error: Observable<Throwable> = errors
    /**
     * Both streams are read from video once, while the object is built; assigning a new video
     * later does not change them.
     */
    override val position: Observable<Double> = video.observeProgress()
    private val duration: Observable<Double> = video.observeDuration()

    private val demoSelected = PublishSubject.create<NullableWrapper<Demo?>>()
    /**
     * Through the overrides, nextRequests feeds playRequests, retryRequests feeds pauseRequests
     * and stopRequests feeds restartRequests.
     */
    private val playRequests = PublishSubject.create<Unit>()
    private val pauseRequests = PublishSubject.create<Unit>()
    private val restartRequests = PublishSubject.create<Unit>()

    override val stopRequests: PublishSubject<Unit> get() = restartRequests

    /**
     * Load, play, pause and seek handling moves onto this pool, so loadDemo and the player calls
     * may run off the caller's thread.
     */
    private val ioScheduler = Schedulers.io()
    private val compositeDisposable = CompositeDisposable()

    override val demoRequests: PublishSubject<NullableWrapper<Demo?>> get() = demoSelected
    override val retryRequests: PublishSubject<Unit> get() = pauseRequests
    override val isPlaying: Observable<Boolean> get() = playing
    override val nextRequests: PublishSubject<Unit> get() = playRequests

    init {
        // withLatestFrom pairs each selection with the newest snapshot; a selection made before
        // every combined source has emitted is dropped, not queued.
        compositeDisposable.add(
                demoSelected.withLatestFrom(
                        Observable.combineLatest<Boolean, Boolean, Boolean, SetupLoadProcessLatestData>(
                                synced,
                                video.isPlaying(),
                                audio.isPlaying(),
                                Function3 { isSynced: Boolean, isVideoPlaying: Boolean, isAudioPlaying: Boolean ->
                                    SetupLoadProcessLatestData(
                                            isSynced = isSynced,
                                            isVideoPlaying = isVideoPlaying,
                                            isAudioPlaying = isAudioPlaying

                                    )
                                }))
                        .observeOn(ioScheduler).subscribe(LoadObserver(WeakReference(this), this))
        )

        // The play snapshot carries loaded as isReady, so a play request made while a demo is
        // loading sees false.
        compositeDisposable.add(
                playRequests
                        .withLatestFrom(Observable.combineLatest<Boolean, Boolean, Boolean, Boolean, SetupPlayProcessLatestData>(
                                loaded, synced, video.isPlaying(), audio.isPlaying(),
                                Function4 { isLoaded: Boolean, isSynced: Boolean, isVideoPlaying: Boolean, isAudioPlaying: Boolean ->
                                    SetupPlayProcessLatestData(isReady = isLoaded,
                                            isSynced = isSynced,
                                            isVideoPlaying = isVideoPlaying,
                                            isAudioPlaying = isAudioPlaying)
                                }))
                        .observeOn(ioScheduler)
                        .subscribe(PlayObserver(WeakReference(this), this))
        )

        // Pause needs only the two player flags, so it does not wait for synced.
        compositeDisposable.add(
            pauseRequests
                .withLatestFrom(Observable.combineLatest<Boolean, Boolean, SetupPauseProcessLatestData>(
                    video.isPlaying(),
                    audio.isPlaying(),
                    BiFunction { isVideoPlaying: Boolean, isAudioPlaying: Boolean ->
                        SetupPauseProcessLatestData(
                            isVideoPlaying = isVideoPlaying,
                            isAudioPlaying = isAudioPlaying)
                    }))
                .observeOn(ioScheduler)
                .subscribe(PauseObserver(WeakReference(this), this))
        )


        // With no observeOn, the end event is handled on the thread that video.observeEnd emits
        // on.
        compositeDisposable.add(
                video.observeEnd().withLatestFrom(Observable.combineLatest<Boolean, Boolean, SetupVideoEndProcessLatestData>(video.isPlaying(),
                        audio.isPlaying(), BiFunction { isVideoPlaying: Boolean, isAudioPlaying: Boolean ->
                    SetupVideoEndProcessLatestData(isVideoPlaying = isVideoPlaying, isAudioPlaying = isAudioPlaying)
                }))
                        .subscribe(VideoEndObserver(WeakReference(this), this))

        )
        // These three observers get only a weak reference to this object and no flag snapshot.
        compositeDisposable.add(audio.observeEnd().subscribe(SoundStartedObserver(WeakReference(this))))
        compositeDisposable.add(positionRequests.observeOn(ioScheduler).subscribe(PositionObserver(WeakReference(this))))
        // No observeOn: a not-ready stop runs inside loadDemo before the load, not on another thread racing it.
        compositeDisposable.add(restartRequests.subscribe(RestartObserver(WeakReference(this))))
    }

    /**
     * Resets state before loading: it raises the loading flag, lowers loaded and stops every
     * player, pausing first any player the snapshot reports as playing. For example, a selection
     * made while the video plays calls video.pause() and then video.stop().
     */
    fun loadDemo(demo: Demo?, useAudio: Boolean, isVideoPlaying: Boolean, isAudioPlaying: Boolean) {
        loaded.onNext(false)
        ready.onNext(true)
        midi.stop()
        if (isVideoPlaying) {
            video.pause()
        }
        video.stop()
        if (isAudioPlaying) {
            audio.pause()
        }
        audio.stop()
        // With a null demo, loading ends with all players stopped and loaded left false.
        if (demo == null) {
            ready.onNext(false)
            return
        }
        // The MIDI part is optional: if findFile returns no file, the MIDI player is only stopped.
        demoRepository.findFile(demo.demoId)?.run {
            midi.load(this)
        }
        // A failed download ends the loading too.
        val videoSource = runCatching { demoRepository.downloadFile(demo.demoId) }.onFailure { ready.onNext(false) }.getOrThrow()

        // If downloadFile throws, the exception leaves loadDemo at that point and loaded stays
        // false.
        video.load(videoSource)
        // With separate audio the video is muted, so only the audio player is heard; otherwise the
        // video carries the sound.
        video.setMuted(useAudio)
        // Both branches end loading and set loaded; only the audio branch also gives the source to
        // the audio player.
        if (useAudio) {
            audio.load(videoSource)
            ready.onNext(false)
            loaded.onNext(true)
        } else {
            ready.onNext(false)
            loaded.onNext(true)
        }

    }

    /**
     * Pauses only the players the snapshot reports as playing; with neither playing it throws
     * alreadyPaused and leaves playing unchanged.
     */
    public fun pause(isVideoPlaying: Boolean, isAudioPlaying:  Boolean) {
        when {
            isVideoPlaying || isAudioPlaying -> {
                if(isVideoPlaying){video.pause()}
                if(isAudioPlaying){ audio.pause()}
                playing.onNext(false)
            }
            else -> throw DemoPlayLoadError.alreadyPaused
        }

    }

    /**
     * Throws playFailed while not ready. With useAudio: if the video plays and the audio does not,
     * the video is paused and the audio started; if the audio already plays, it throws
     * alreadyPlaying whatever the video is doing.
     */
    public fun play(isReady: Boolean, useAudio : Boolean, isVideoPlaying: Boolean, isAudioPlaying: Boolean) {
        if (!isReady) {
            throw DemoPlayLoadError.playFailed
        }
        // In audio mode this method does not set playing; soundStarted plays the video and sets
        // it.
        if (useAudio) {
            when {
                isVideoPlaying && isAudioPlaying -> throw DemoPlayLoadError.alreadyPlaying
                !isVideoPlaying && isAudioPlaying ->throw DemoPlayLoadError.alreadyPlaying
                isVideoPlaying && !isAudioPlaying ->{
                    video.pause()
                    audio.play()
                }
                else -> {
                    audio.play()
                }
            }
        } else {
            if (isVideoPlaying) {
                throw DemoPlayLoadError.alreadyPlaying
            } else {
                video.play()
                playing.onNext(true)
            }
        }
    }

    // What the request observers (app.core.usecase.demo.playload.consumer) do besides load, play
    // and pause.

    /** A failed request goes to the error stream. */
    internal fun report(error: Throwable) = errors.onNext(error)

    /** The video has ended: the song is finished. */
    internal fun videoEnded() {
        playing.onNext(false)
        ended.onNext(Unit)
    }

    /** The audio player has its sound ready: the muted video plays along with it. */
    internal fun soundStarted() {
        video.play()
        playing.onNext(true)
    }

    /** Moves both players to the position (seconds). */
    internal fun seek(position: Double) {
        video.seekTo(position)
        // The video takes seconds and the audio milliseconds: 12.5 becomes 12500, and 1.2345
        // becomes 1234 because toInt truncates.
        audio.seekTo((position * 1000).toInt())
    }

    /** Stops every player, keeping the loaded demo. */
    internal fun stopPlayers() {
        // Unlike loadDemo, it stops without pausing first and leaves loaded and ready unchanged.
        midi.stop()
        video.stop()
        audio.stop()
        playing.onNext(false)
    }

    /**
     * Runs only if the garbage collector finalizes this object; the init subscriptions stay active
     * until then.
     */
    protected fun finalize() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
