/*
 * Moves the chord view's scroll position forward or backward by one window of rows, and sets a
 * scroll index directly. next and previous each return a chain built once at construction. The
 * chain shifts the position in the store, then runs the transport play, the tatum start and the
 * timer start in that order. The step is the display area height divided by a row height of 124
 * when lyrics are shown or 76 otherwise, rounded down. The constructor also subscribes to the
 * timer's start/stop events and writes the playing flag into the store on each one.
 */
package app.chord.select

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.StartStopAction
import app.usecase3.StreamPlayer
import kotlin.math.floor
import kotlin.math.max
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo

class ScrollChordUseCase(
    // ---------- fields ----------
    private val store: AppStore = InjectorHolder.injector.appStore(),
    timer: StreamPlayer = InjectorHolder.injector.streamPlayer(),
    private val selectChordRangeUC: TransportControl = InjectorHolder.injector.transportControl(),
    private val showChordEditPopupUC: TatumControl = InjectorHolder.injector.tatumControl(),
) : Navigator {

    /**
     * Holds the timer-event subscription made in init.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        timer.timerEvent
                .subscribe {
                    when (it) {
                        StartStopAction.Start -> store.update { it.song.setPlaying(false) }
                        StartStopAction.Stop -> store.update { it.song.setPlaying(true) }
                        else -> store.update {}
                    }
                }.addTo(disposables)
    }

    /**
     * Completable.concat subscribes to each source only after the one before it completes, so
     * playback starts after the shift. The step is computed inside the update lambda, from the
     * state that lambda receives.
     */
    private var nextCompletable: Completable = Completable.concat(
        listOf(
            shiftForward(store),
            selectChordRangeUC.play(),
            showChordEditPopupUC.start(),
            timer.start(),
        )
    )

    private var previousCompletable: Completable = Completable.concat(
        listOf(
            shiftBackward(store),
            selectChordRangeUC.play(),
            showChordEditPopupUC.start(),
            timer.start(),
        )
    )

    /**
     * Sets the scroll index, a different property from the scroll position that next and previous
     * shift.
     */
    override fun seekTo(scrollIndex: Long): Completable {
        return store
                .dispatchUpdate { it.song.setScrollIndex(scrollIndex) }
                .enhanceCompletable("ScrollChordUC.setCurrentScrollPosition index $scrollIndex")
    }

    override fun next(): Completable {
        // Each call returns the same prebuilt chain instance.
        return nextCompletable
                .enhanceCompletable("ScrollChordUC.next")
    }

    override fun previous(): Completable {
        return previousCompletable
                .enhanceCompletable("ScrollChordUC.previous")
    }

    // -------------------------------------------------------------------------
    // ********** private functions **********
    // -------------------------------------------------------------------------

    /**
     * shifts scroll position by number of scroll rows in scroll window
     */
    private fun shiftForward(store: AppStore): Completable {
        return store
                .dispatchUpdate {
                    val shiftCount = computeScrollStep(it)
                    it.song.setScrollPosition(it.song.scrollPosition + shiftCount)
                }
    }

    /**
     * Shifts scroll position back by number of scroll rows in scroll window. Stops scrolling when
     * beginning is reached.
     */
    private fun shiftBackward(store: AppStore): Completable {
        return store
                .dispatchUpdate {
                    val shiftCount = computeScrollStep(it)
                    // Clamps at zero. For example, position 3 with a step of 5 gives max(-2, 0) =
                    // 0.
                    it.song.setScrollPosition(max(it.song.scrollPosition - shiftCount, 0L))
                }
    }

    /**
     * Calculates the number of scroll rows in window
     */
    private fun computeScrollStep(state: AppState): Long {
        // For a height of 620, lyrics off gives 620 / 76 ≈ 8.16, floored to 8. Lyrics on gives 620
        // / 124 = 5.
        var blockCount = state.song.songDisplayAreaSize?.height?.div(if (state.song.showLyricOnChordView.value) 124 else 76)
        // The value is null when the display size or its height is unknown. The step then becomes
        // 0, so next and previous leave the position unchanged.
        if (blockCount == null) {
            blockCount = 0.0
        }

        return floor(blockCount).toLong()
    }

}
