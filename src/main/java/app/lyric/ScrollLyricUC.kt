/*
 * Steps the lyric scroll tick forward or back by the number of lyric lines in the most recently
 * dragged lyric UI, and records seek requests in the store. Each step writes lyricScrollTick first
 * and then starts the stream player's timer, since the two are concatenated in that order. A
 * subscription made at construction turns followsPlayback off when the timer reports Start and on
 * when it reports Stop, and issues an empty store update for any other event.
 */
package app.lyric

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.ralrerix.AudioAnalysisData
import app.rx.enhanceCompletable
import app.store.AppStore
import app.usecase3.StartStopAction
import app.usecase3.StreamPlayer
import kotlin.math.floor
import io.reactivex.rxkotlin.addTo

/**
 * Scrolling the lyric position
 */
class ScrollLyricUC(
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val timer: StreamPlayer = InjectorHolder.injector().streamPlayer()
) : ScrollLyricUseCase {
    /**
     * Holds the timer-event subscription made in init.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    init {
        timer.timerEvent.subscribe { event ->
                when (event) {
                    StartStopAction.Start ->
                        store.update {
                            it.song.followsPlayback = false
                        }
                    StartStopAction.Stop ->
                        store.update {
                            it.song.followsPlayback = true
                        }
                    else ->
                        store.update { }
                }
            }.addTo(disposables)
    }
    /**
     * These fields are initialised after the init block, in declaration order. Concat subscribes
     * the timer start only once the tick update has completed.
     */
    private val nextLyricPosition: io.reactivex.Completable = io.reactivex.Completable.concat(listOf(nextPosition(store), timer.start()))
    private val previousLyricPosition: io.reactivex.Completable = io.reactivex.Completable.concat(listOf(previousPosition(store), timer.start()))
    override fun next(): io.reactivex.Completable = nextLyricPosition.enhanceCompletable("ScrollLyricUC.next")
    override fun previous(): io.reactivex.Completable = previousLyricPosition.enhanceCompletable("ScrollLyricUC.previous")
    /**
     * Only records the requested tick in the store; it neither moves playback nor starts the
     * timer.
     */
    override fun seekTo(tick: Long): io.reactivex.Completable = CompletableTasks.fromTask {
        store.update { it.song.seekRequestTick = tick }
    }
    /**
     * Number of ticks to move: the height of the recently dragged lyric UI divided by the lyric line height.
     */
    private fun calculateTick(store: AppStore): Long {
        val recentDraggingLyricUIHeight = store.state.song.recentDraggingLyricUI
        return recentDraggingLyricUIHeight?.let {
            // Example: a dragged height of 95 with a line height of 20 gives floor(4.75) = 4
            // ticks. With no dragged UI the step is 0, so next and previous leave the tick
            // unchanged.
            floor(it.height / AudioAnalysisData.lineHeight()).toLong()
        } ?: 0
    }
    private fun nextPosition(store: AppStore): io.reactivex.Completable {
        return CompletableTasks.fromTask {
            // The current tick is read when the task runs, so repeated steps build on one another.
            val nextTick = store.state.song.lyricScrollTick + calculateTick(store)
            store.update { it.song.lyricScrollTick = nextTick }
        }
    }
    private fun previousPosition(store: AppStore): io.reactivex.Completable {
        return CompletableTasks.fromTask {
            val currentTick = calculateTick(store)
            // Clamped at zero: a tick of 3 with a step of 4 becomes 0, not -1.
            val previousTick = maxOf(store.state.song.lyricScrollTick - currentTick, 0)
            store.update { it.song.lyricScrollTick = previousTick }
        }
    }
}
