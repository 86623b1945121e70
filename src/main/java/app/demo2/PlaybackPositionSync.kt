/*
 * Keeps the store's demo play position in step with the audio player. At construction it
 * subscribes to the player's position stream, skips consecutive positions that hash the same, and
 * for each remaining value dispatches a store update through bravaLor. flatMap subscribes to each
 * update as it arrives, without waiting for the previous one.
 */
package app.demo2

import app.di.InjectorHolder
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi.AudioPlayer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo

/**
 * 将 [AudioPlayer] 的播放位置同步到 [AppStore]。
 */
class PlaybackPositionSync(
    store: AppStore = InjectorHolder.injector.store(),
    player: AudioPlayer = InjectorHolder.injector.audioPlayer(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) {
    /**
     * Holds the subscription made in init.
     */
    private val disposables = CompositeDisposable()

    init {
        player.playPosition
            .distinctUntilChanged(PositionHasher)
            .flatMap(PositionUpdater(store, bravaLor))
            .subscribe()
            .addTo(disposables)
    }

    /**
     * distinctUntilChanged compares these keys, so a run such as 12.5, 12.5 dispatches only once.
     */
    private object PositionHasher : Function<Double, Int> {
        override fun apply(position: Double): Int = position.hashCode()
    }

    private class PositionUpdater(
        private val store: AppStore,
        private val bravaLor: BravaLor
    ) : Function<Double, Observable<Unit>> {
        /**
         * Each dispatch goes through bravaLor instead of writing the store directly from the
         * player stream.
         */
        override fun apply(position: Double): Observable<Unit> = store.dispatchUpdate(PositionUpdateAction(position))
            .applyBravaLor(bravaLor)
            .toObservable()

        /**
         * The store applies this to its state, so the checks below use the state seen at dispatch
         * time.
         */
        private class PositionUpdateAction(val position: Double) : (AppState) -> Unit {
            override fun invoke(it: AppState) {
                // While the demo flags position changes as ignored, every incoming position is
                // dropped.
                if (it.demo.isIgnorePositionChange) return
                // A position is written only while playing, so updates arriving after a pause
                // leave the stored position unchanged.
                if (it.demo.isPlaying) {
                    it.demo.playPosition = position
                }
            }
        }
    }
}
