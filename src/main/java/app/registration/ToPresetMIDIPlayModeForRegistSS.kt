/*
 * Switches playback to a preset MIDI song chosen from a registration. transition looks up the song
 * by id and pairs it with the store state. It then runs a fixed chain: close, prepare the track,
 * send the song selection, set the current song, fetch the SMF URI, mark the session as
 * PresetMIDIPlay, enable parameter fetching and, when ditherFlag is Yes, hand the SMF to analysis.
 * An error anywhere in that chain runs setShuffle(false) and then re-emits the same error.
 */
package app.registration

import android.net.Uri
import app.audio.PresetMidiSongId
import app.di.InjectorHolder
import app.midi2.InputControl
import app.midi2.ToggleControl
import app.permission.PresetMIDIRepo
import app.playback.PresetMIDIPlayUC
import app.playback.PresetMidiCacheSource
import app.playback.SongSelectPort
import app.rx.enhanceCompletable
import app.settings7.DitherFlag
import app.song.PresetMIDISong
import app.song.SessionMode
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.Closer
import app.usecase3.CurrentSong
import app.usecase3.ShuffleControl
import app.usecase3.TrackControl
import io.reactivex.Completable
import io.reactivex.Single

/**
 * プリセットをプリセットMIDIソースとして選択して再生モードに遷移する
 */
class ToPresetMIDIPlayModeForRegistSS(
    private val store: AppStore = InjectorHolder.component().store(),
    private val presetMIDIRepo: PresetMIDIRepo = InjectorHolder.component().presetMIDIRepo(),
    private val makeSongSelectableSS: Closer = InjectorHolder.component().makeSongSelectableSS(),
    private val prepareForSongSelectSS: TrackControl = InjectorHolder.component().prepareForSongSelectSS(),
    private val sendSongSelectSS: SongSelectPort = InjectorHolder.component().sendSongSelectSS(),
    private val getPresetMIDICacheSS: PresetMidiCacheSource = InjectorHolder.component().getPresetMIDICacheSS(),
    private val analyzeSMFSS: InputControl = InjectorHolder.component().analyzeSMFSS(),
    private val toIdleModeUC: ShuffleControl = InjectorHolder.component().toIdleModeUC(),
    private val fetchAndUpdateMIDISongParametersSS: ToggleControl = InjectorHolder.component().fetchAndUpdateMIDISongParametersSS(),
    private val changeAudioEQUC: CurrentSong = InjectorHolder.component().changeAudioEQUC()
) : PresetMIDIPlayUC {
    override fun transition(id: PresetMidiSongId): Completable {
        // A failure in findSong reaches the caller directly, because the shuffle reset is attached
        // only inside buildSequenceBody.
        return id
                .makeSongWithStore()
                .flatMapCompletable { runSequenceBody(this, it) }
                .enhanceCompletable("ToPresetMIDIPlayModeForRegistSSImpl $id")
    }

    private fun loadSmfUrl(smfUrl: Uri): Completable {
        // The URI is written to the store, and analyzeSMFSS.enable(true) is subscribed only after
        // that update completes.
        return if (store.current.spec.ditherFlag != DitherFlag.Yes) {
            Completable.complete()
        } else {
            dispatchUpdate(store, {
                it.song.smfURLForAnalysis = smfUrl
            }).andThen(analyzeSMFSS.enable(true))
        }
    }

    /**
     * store.current is read when findSong emits; later steps use this snapshot only for
     * connection.instrumentLanguage.
     */
    private fun PresetMidiSongId.makeSongWithStore(): Single<Pair<PresetMIDISong, AppState>> {
        return presetMIDIRepo
                .findSong(this)
                .map { song -> song to store.current }
    }

    companion object {
        private fun loadSmfFromUri(
            self: ToPresetMIDIPlayModeForRegistSS,
            smfUrl: Uri
        ): Completable {
            return self.loadSmfUrl(smfUrl)
        }

        private fun runSequenceBody(
            self: ToPresetMIDIPlayModeForRegistSS,
            songAndStore: Pair<PresetMIDISong, AppState>
        ): Completable {
            return self.buildSequenceBody(songAndStore)
        }
    }

    private fun buildSequenceBody(songAndStore: Pair<PresetMIDISong, AppState>): Completable {
        // Each step is subscribed only after the previous one completes, so a failure skips every
        // later step and goes straight to the error handler.
        return makeSongSelectableSS
                .close()
                .andThen(prepareForSongSelect(songAndStore))
                .andThen(sendSongSelectSS.sendSongSelect(songAndStore.first))
                .andThen(changeAudioEQUC.setCurrent(songAndStore.first.toSongModel()))
                .andThen(getPresetMIDICache(songAndStore))
                .flatMapCompletable { smfUrl: Uri ->
                    Completable.concat(
                            listOf(
                                    dispatchUpdate(store, {
                                        it.song.songMode = SessionMode.PresetMIDIPlay
                                    }),
                                    fetchAndUpdateMIDISongParametersSS.enableToggle(),
                                    loadSmfFromUri(this, smfUrl)
                            )
                    )
                }
                .onErrorResumeNext {
                    // Shuffle is turned off before makeSongSingle is passed to Completable.v.
                    makeSongSingle -> toIdleModeUC.setShuffle(false).andThen(Completable.error(makeSongSingle))
                }
    }

    /**
     * SMF をキャッシュから取得する。
     */
    private fun getPresetMIDICache(songAndStore: Pair<PresetMIDISong, AppState>): Single<Uri> {
        // The flag is read from the live store, while the language comes from the snapshot taken
        // in makeSongWithStore. Emitting Uri.EMPTY keeps the chain going without a cache load.
        return if (store.current.spec.ditherFlag != DitherFlag.Yes) {
            Single.just(Uri.EMPTY)
        } else {
            getPresetMIDICacheSS.loadPresetMidi(songAndStore.first, songAndStore.second.connection.instrumentLanguage)
        }
    }

    private fun prepareForSongSelect(singleSongAndState: Pair<PresetMIDISong, AppState>): Completable {
        // The same toSongModel conversion is also passed to changeAudioEQUC.setCurrent later in
        // the chain.
        return prepareForSongSelectSS.setTrack(singleSongAndState.first.toSongModel())
    }
}
