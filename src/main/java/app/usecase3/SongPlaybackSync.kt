/*
 * Listens to two MIDI song-control streams from the instrument and turns each received transport
 * value into a Completable. For each event, a handler first checks that the connection is synced,
 * the song is loaded and the song is not busy. If so, it writes the device play and record states
 * to the store. It may then add SongMain to the app mode, and the whole chain is run through
 * applyBravaLor. For an audio song, the extended handler instead stops looping and sends Stop to
 * the instrument.
 */
package app.usecase3

import io.reactivex.disposables.CompositeDisposable
import app.audio3.PlayerControl
import app.dialog.MidiControlSurface
import app.holder.toCompletable
import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.TransportState
import app.settings7.TransportState2
import app.song.PlaybackState2
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.Completable
import io.reactivex.ObservableSource

class SongPlaybackSync(
    instrument: MidiControlSurface = InjectorHolder.injector().instrument(),
    store: AppStore = InjectorHolder.injector().store(),
    bravaLor: BravaLor = InjectorHolder.injector().bravaLor(),
    changeAppModeUC: ItemObservables = InjectorHolder.injector().changeAppModeUC(),
    playAudioSS: PlayerControl = InjectorHolder.injector().playAudioSS(),
) {

    /**
     * The apply block runs while the instance is constructed, so both streams are subscribed as
     * soon as a SongPlaybackSync exists. this@SongPlaybackSync passes that instance so the
     * handlers can call deferChangeToSongMain later.
     */
    private val subscriptions = CompositeDisposable().apply {
        // concatMap subscribes to one event's Completable only after the previous one has
        // completed. Device state updates therefore land in arrival order. toObservable emits no
        // items, so subscribe only ever sees completion.
        instrument
            .onMIDISongPlayControl()
            .concatMap(
                SongControlHandler(
                    store,
                    this@SongPlaybackSync,
                    changeAppModeUC,
                    bravaLor
                )
            )
            .subscribe()
            .addTo(this)

        instrument
            .onMIDISongPlayControlEx()
            .concatMap(
                SongControlReceiver(
                    store,
                    playAudioSS,
                    instrument,
                    this@SongPlaybackSync,
                    changeAppModeUC,
                    bravaLor,
                )
            )
            .subscribe()
            .addTo(this)
    }

    /**
     * Handles the plain stream. Its TransportState2 always supplies both a play state and a record
     * state, so no fallback to current values is needed.
     */
    private class SongControlHandler(
        private val store: AppStore,
        private val songPlaybackSync: SongPlaybackSync,
        private val changeAppModeUC: ItemObservables,
        private val bravaLor: BravaLor,
    ) : Function<TransportState2, ObservableSource<Any>> {
        /**
         * Deferring means the guards read the store when concatMap subscribes, after earlier
         * events have finished, not when the event was emitted.
         */
        override fun apply(t: TransportState2): ObservableSource<Any> {
            return Completable.defer {
                evaluate(t)
            }.toObservable()
        }

        private fun evaluate(value: TransportState2): Completable {
            // Each failing guard completes without doing anything, so the event is dropped rather
            // than retried later.
            if (!store.state().connection.isSynced) return Completable.complete()
            if (!store.state().song.songMode.isLoaded()) return Completable.complete()
            if (store.state().song.isBusy()) return Completable.complete()

            // Device state is written before the mode change, and the whole chain goes through
            // bravaLor with the other queued work.
            return store.dispatchUpdate {
                it.song.setDevicePlayState(value.toDevicePlayState)
                it.song.setDeviceRecState(value.toDeviceRecState)
            }.andThen(
                songPlaybackSync.deferChangeToSongMain(
                    store,
                    changeAppModeUC,
                    value.toDevicePlayState
                )
            ).enhanceCompletable(
                "OnSongControlReceivedUC " +
                        "value $value"
            ).applyBravaLor(bravaLor)
        }
    }

    /**
     * Handles the extended stream. Its TransportState may carry a null play or record state, which
     * this handler fills from the current or last known state.
     */
    private class SongControlReceiver(
        private val store: AppStore,
        private val playAudioSS: PlayerControl,
        private val instrument: MidiControlSurface,
        private val songPlaybackSync: SongPlaybackSync,
        private val changeAppModeUC: ItemObservables,
        private val bravaLor: BravaLor,
    ) : Function<TransportState, ObservableSource<Any>> {
        override fun apply(t: TransportState): ObservableSource<Any> {
            return Completable.defer {
                evaluate(t)
            }.toObservable()
        }

        private fun evaluate(value: TransportState): Completable {
            if (!store.state().connection.isSynced) return Completable.complete()
            if (!store.state().song.songMode.isLoaded()) return Completable.complete()
            if (store.state().song.isBusy()) return Completable.complete()

            // Audio song: stop playback instead of taking over the instrument's transport state
            if (store.state().song.songMode.isAudioSS()) {
                // Looping is turned off only while playback is Playing. Stop is sent with execute
                // = false in both cases. This branch skips the store update, the mode change and
                // bravaLor.
                return Completable.concat(
                    listOf(
                        if (store.state().song.playbackState() == PlaybackState2.Playing)
                            playAudioSS.setLooping(false)
                        else Completable.complete(),

                        instrument.sendSongPlayer(TransportState.Stop, execute = false),
                    )
                )
            }

            // The play state handed to the mode change is computed here, when the chain is built
            // and before the dispatch runs. A null toPlayState falls back to lastPlayState().
            return store
                .dispatchUpdate {
                    // A null field keeps the current device value. For example, toPlayState null
                    // rewrites devicePlayState() with itself.
                    it.song.setDevicePlayState(value.toPlayState ?: it.song.devicePlayState())
                    it.song.setDeviceRecState(value.toRecState ?: it.song.deviceRecState())
                }.andThen(
                    songPlaybackSync.deferChangeToSongMain(
                        store,
                        changeAppModeUC,
                        value.toPlayState ?: store.state().song.lastPlayState()
                    )
                ).enhanceCompletable(
                    "OnSongControlReceivedUC-ex " +
                            "value $value"
                ).applyBravaLor(bravaLor)
        }
    }

    /**
     * Deferring makes the mode path be read after the preceding store update has completed, not
     * when the chain is assembled.
     */
    fun deferChangeToSongMain(
        store: AppStore,
        changeAppModeUC: ItemObservables,
        isPlaying: PlaybackState2
    ) = Completable.defer {
        changeToSongMainIfPlaying(store, isPlaying, changeAppModeUC)
    }

    companion object {

        private fun changeToSongMainIfPlaying(
            store: AppStore,
            isPlaying: PlaybackState2,
            changeAppModeUC: ItemObservables
        ) = when {
            // Example: if the mode path has DemoMain in its segment and the state is Playing,
            // SongMain is added. If DemoMain is absent, or the state is Paused or Stopped, the
            // result completes with no change.
            !store.state().appMode.modePath().hasStepInSegment(AppMode.DemoMain) -> Completable.complete()
            isPlaying != PlaybackState2.Playing -> Completable.complete()
            else -> changeAppModeUC.observeAdded(AppMode.SongMain)
        }
    }
}
