/*
 * Routes the actions pushed into actionSubject to playback use cases. A page scroll start stops
 * playback and a scroll end plays it again. A lyric seek action seeks the play position, and a
 * current-line action scrolls the lyric after throttling. Each route is its own filtered chain
 * that ends in process().toSingle() through flatMapSingle, so completions from different routes
 * can interleave. All four subscriptions live in one CompositeDisposable.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.autofire.toSingle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.lyric.ScrollLyricUseCase
import app.lyric.TerminalSettings as SeekPlayPositionFromLyricUseCase
import io.reactivex.subjects.PublishSubject
import app.usecase3.Applier
import app.usecase3.PlayStopControl

/**
 * The constructor parameters are captured only by the chains built in init and are not kept as
 * properties.
 */
class PlaybackActionHandler(
        scrollChordOrLyricByUserUC: PlayStopControl,
        seekPlayPositionFromLyricUC: SeekPlayPositionFromLyricUseCase,
        scrollLyricUC: ScrollLyricUseCase,
        changeSongDisplayAreaSizeUC: Applier):
    StateSource {

    /**
     * A PublishSubject replays nothing, so only actions sent after init has subscribed the chains
     * are handled.
     */
    val actionSubject = PublishSubject.create<SPAction>()

    /**
     * Hands out the subject itself, so holders of the StateSource can both observe and push
     * actions.
     */
    override fun currentState() = actionSubject
    /**
     * Holds the four subscriptions made in init.
     */
    private val disposables = CompositeDisposable()

    /**
     * The seek and current-line chains unwrap value10.intValue with !!. An action of those types
     * that lacks either value throws inside map and terminates that chain only.
     */
    init {
        // Stop while the user scrolls the page, resume when scrolling ends
        actionSubject.filter { it.type == ActionType.ActionTypeSongStartScrollPage }
                .flatMapSingle {
                    // Each stop call's result is turned into a Single, and flatMapSingle
                    // subscribes to it without waiting for earlier ones.
                    scrollChordOrLyricByUserUC.stop().process().toSingle()
                }
                .subscribe()
                .addTo(disposables)

        actionSubject.filter { it.type == ActionType.ActionTypeSongEndScrollPage }
                .flatMapSingle {
                    // This mirrors the stop chain, so a start followed by an end leaves playback
                    // running.
                    scrollChordOrLyricByUserUC.play().process().toSingle()
                }
                .subscribe()
                .addTo(disposables)

        // Seek playback to the position carried by the action
        actionSubject.filter { it.type == ActionType.LyricSetSeekPosition }
                .map { it.value10!!.intValue!! }
                .flatMapSingle {index ->
                    seekPlayPositionFromLyricUC.seek(index).process().toSingle()
                }
                .subscribe()
                .addTo(disposables)

        // Scroll the lyric to the current line, throttled with the default settings
        actionSubject.filter { it.type == ActionType.LyricSetCurrentLine }.throttle()
            .map { it.value10!!.intValue!! }
            .flatMapSingle { index ->
                scrollLyricUC.seekTo(index).let{
                    // throttle() runs before map, so actions it drops are never unwrapped.
                    it.process().toSingle()
                }
            }
            .subscribe()
            .addTo(disposables)
    }
}
