/*
 * Turns each TransportControl call into one store update on the song's loopRange or bubbleBeat,
 * labelled through enhanceCompletable. Only setLoopStart chains several steps: it collapses the
 * range onto one beat, runs the TatumControl start, hides the bubble, and then turns on repeat
 * through LoopControl when playback is Playing.
 */
package app.chord.select

import app.di.injector
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import app.song.PlaybackState2 as PlaybackState
import app.usecase3.LoopControl
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import io.reactivex.Completable

/**
 * Selects a chord range in beats and places the chord bubble at the start or end of that range.
 */
class SelectChordRangeUC(
    private val store: AppStore = injector.appStore(),
    private val playUC: LoopControl = injector.playUseCase(),
    private val showChordEditPopupUC: TatumControl = injector.tatumControl(),
) : TransportControl {

    /**
     * Only clears bubbleBeat; no playback starts.
     */
    override fun play(): Completable =
        store.dispatchUpdate(HideBubbleAction).enhanceCompletable("SelectChordRangeUC.hideBubble")

    /**
     * Moves the bubble to the range start, with no effect when no range is set.
     */
    override fun stop(): Completable =
        store.dispatchUpdate(ShowBubbleAtStartAction).enhanceCompletable("SelectChordRangeUC.showBubbleAtStartPoint")

    override fun resume(): Completable =
        store.dispatchUpdate(ShowBubbleAtEndAction).enhanceCompletable("SelectChordRangeUC.showBubbleAtEndPoint")

    override fun reset(): Completable =
        store.dispatchUpdate(ResetRangeAction).enhanceCompletable("SelectChordRangeUC.reset")

    /**
     * Moves only the range start, and only while it stays at or before the end.
     */
    override fun setLocatePoint(position: MusicalPosition): Completable =
        store.dispatchUpdate(SetStartPositionAction(position)).enhanceCompletable("SelectChordRangeUC.setStart position $position")

    override fun setLoopEnd(position: MusicalPosition): Completable =
        store.dispatchUpdate(SetEndPositionAction(position)).enhanceCompletable("SelectChordRangeUC.setEnd position $position")

    /**
     * For example, a position inside beat 4 gives the range 4..4 before the later steps run.
     */
    override fun setLoopStart(position: MusicalPosition): Completable =
        store.dispatchUpdate(SetRangeAtPositionAction(position))
            .andThen(showChordEditPopupUC.start())
            .andThen(play())
            .andThen(playStopIfNeeded())
            .enhanceCompletable("SelectChordRangeUC.setStartAndEnd position $position")

    override fun seekToTick(beatIndex: Long): Completable =
        store.dispatchUpdate(SetEndBeatAction(beatIndex)).enhanceCompletable("SelectChordRangeUC.setEnd beatIndex $beatIndex")

    /**
     * Playback state is read when setLoopStart builds its chain, before any of its steps run.
     */
    fun playStopIfNeeded(): Completable =
        if (store.state.song.playbackState == PlaybackState.Playing) playUC.setRepeat(true)
        else Completable.complete()
}
