/*
 * Sends the song's relative tempo to the instrument as one step of a part-kind sync, then in some
 * cases reads the tempo back into the store. It acts only when the requested kinds include Song, a
 * song is loaded and the transpose toggle is Yes; the center mode then picks the 100-scale or
 * 65536-scale path. send defers the build so these checks use state current at subscription.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.CenterMode
import app.settings7.TransposeToggle
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

class RelativeTempoSender(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : RelativeTempoSync {

    private fun buildRelativeTempoSend(categories: Set<PartKind>): CompletableSource {
        if (PartKind.Song !in categories) return Completable.complete()
        val appState = store.currentState()
        if (!appState.song.loadedSong().isLoaded()) return Completable.complete()
        if (appState.spec.transposeToggle != TransposeToggle.Yes) return Completable.complete()

        return when (appState.spec.centerMode) {
            CenterMode.Center100 -> buildCenter100Tempo(appState)
            CenterMode.Center65536 -> buildCenter65536Tempo(appState)
            CenterMode.No -> Completable.complete()
        }
    }

    /**
     * The range is inclusive: a ratio of 1.5 or 2.0 is sent unchanged, while 2.5 or 0.2 sends 1.0
     * instead, sets the stored ratio to 1.0, and then writes the instrument's reported tempo into
     * the metronome tempo.
     */
    private fun buildCenter100Tempo(appState: AppState): CompletableSource {
        val tempoRatio = appState.song.relativeTempo()
        return if (tempoRatio in 0.25..2.0) {
            instrument.sendRelativeTempo(tempoRatio, execute = false, screen = false)
        } else {
            // Out-of-range ratios are reset to 1.0 before reading the value back
            Completable.concat(
                listOf(
                    instrument.sendRelativeTempo(1f, execute = false, screen = false),
                    dispatchUpdate(store, TempoResetAction),
                    instrument.getTempo().flatMapCompletable { position ->
                        dispatchUpdate(store, SongPositionAction(position.toLong()))
                    },
                )
            )
        }
    }

    /**
     * This path sends the raw MIDI relative tempo with no range check, and always reads the tempo
     * back into the song's tempo control afterwards.
     */
    private fun buildCenter65536Tempo(appState: AppState): CompletableSource {
        return Completable.concat(
            listOf(
                instrument.sendRelativeTempo65536(appState.song.midiRelativeTempoRaw, execute = false, screen = false),
                instrument.getTempo().flatMapCompletable { tempo ->
                    dispatchUpdate(store, TempoValueAction(tempo.toLong()))
                },
            )
        )
    }

    override fun send(categories: Set<PartKind>): Completable =
        enhanceCompletable(
            Completable.defer { buildRelativeTempoSend(categories) },
            "SyncSendRelativeSongTempoSS"
        )

    private object TempoResetAction : (AppState) -> Unit {
        override fun invoke(appState: AppState) {
            appState.song.setRelativeTempo(1f)
        }
    }

    /**
     * Receives the getTempo result from the out-of-range path and stores it as the metronome
     * tempo.
     */
    private class SongPositionAction(private val position: Long) : (AppState) -> Unit {
        override fun invoke(appState: AppState) {
            appState.metronome.tempo().set(position)
        }
    }

    private class TempoValueAction(private val value: Long) : (AppState) -> Unit {
        override fun invoke(appState: AppState) {
            appState.song.tempoControl.set(value)
        }
    }
}
