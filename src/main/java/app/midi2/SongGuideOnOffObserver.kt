/*
 * Keeps the app store's song guide flag in step with on/off changes reported by the instrument.
 * The constructor subscribes to the instrument's stream and keeps the subscription in disposables.
 * Each value goes through SongGuideOnOffHandler, which dispatches a store update, tags it and
 * applies BravaLor to it.
 */
package app.midi2

import io.reactivex.disposables.CompositeDisposable
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.CompletableSource

class SongGuideOnOffObserver(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.appStore(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
) : ChangeMIDIEditUC {
    private val disposables = CompositeDisposable()

    init {
        val subscription =
            instrument.onMIDISongGuideOnOffChanged()
                .concatMapCompletable(SongGuideOnOffHandler(store, bravaLor))
                .subscribe()
        subscription.addTo(disposables)
    }

    class SongGuideOnOffHandler(
        private val store: AppStore,
        private val bravaLor: BravaLor,
    ) : Function<Boolean, CompletableSource> {
        override fun apply(t: Boolean): CompletableSource = onSongGuideChanged(t)

        // 説明: MIDI経由の曲ガイドON/OFFを受けて、アプリ状態を更新します。
        fun onSongGuideChanged(songGuide: Boolean): CompletableSource =
            dispatchUpdate(store) { it.song.setSongGuideOn(songGuide) }
                .enhanceCompletable("OnMIDISongGuideOnOffChangedUC $songGuide")
                .applyBravaLor(bravaLor)
    }
}
