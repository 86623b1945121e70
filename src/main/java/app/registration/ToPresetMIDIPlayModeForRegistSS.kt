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
import ze.b_2
import ze.q_2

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
    /**
     * Looks up the preset song, pairs it with the store state at lookup time, then runs the
     * selection steps.
     */
    override fun transition(id: PresetMidiSongId): b_2 {
        return id
                .makeSongWithStore()
                .t { runSequenceBody(this, it) }
                .enhanceCompletable("ToPresetMIDIPlayModeForRegistSSImpl $id")
    }

    private fun loadSmfUrl(smfUrl: Uri): b_2 {
        // Without DitherFlag.Yes the SMF URL is never stored and SMF analysis is never enabled.
        return if (store.current.spec.ditherFlag != DitherFlag.Yes) {
            b_2.j()
        } else {
            dispatchUpdate(store, {
                it.song.smfUrl = smfUrl
            }).e(analyzeSMFSS.enable(true))
        }
    }

    /**
     * The paired state is a snapshot, so the connection device used for the cache lookup comes
     * from this moment.
     */
    private fun PresetMidiSongId.makeSongWithStore(): q_2<Pair<PresetMIDISong, AppState>> {
        return presetMIDIRepo
                .findSong(this)
                .y { song -> song to store.current }
    }

    companion object {
        private fun loadSmfFromUri(
            self: ToPresetMIDIPlayModeForRegistSS,
            smfUrl: Uri
        ): b_2 {
            return self.loadSmfUrl(smfUrl)
        }

        private fun runSequenceBody(
            self: ToPresetMIDIPlayModeForRegistSS,
            songAndStore: Pair<PresetMIDISong, AppState>
        ): b_2 {
            return self.buildSequenceBody(songAndStore)
        }
    }

    private fun buildSequenceBody(songAndStore: Pair<PresetMIDISong, AppState>): b_2 {
        // Order matters: close, prepare, send the song selection and set EQ, and only then fetch
        // the SMF.
        return makeSongSelectableSS
                .close()
                .e(prepareForSongSelect(songAndStore))
                .e(sendSongSelectSS.send(songAndStore.first))
                .e(changeAudioEQUC.setCurrent(songAndStore.first.toSongModel()))
                .g(getPresetMIDICache(songAndStore))
                .t { smfUrl: Uri ->
                    b_2.k(
                            listOf(
                                    dispatchUpdate(store, {
                                        it.song.sessionMode = SessionMode.PresetMIDIPlay
                                    }),
                                    fetchAndUpdateMIDISongParametersSS.enableToggle(),
                                    loadSmfFromUri(this, smfUrl)
                            )
                    )
                }
                .z {
                    // Shuffle is turned off before makeSongSingle is passed to b_2.v.
                    makeSongSingle -> toIdleModeUC.setShuffle(false).e(b_2.v(makeSongSingle))
                }
    }

    /**
     * SMF をキャッシュから取得する。
     */
    private fun getPresetMIDICache(songAndStore: Pair<PresetMIDISong, AppState>): q_2<Uri> {
        // This mirrors the flag check in loadSmfUrl. Uri.EMPTY stands in only when that check also
        // skips the load.
        return if (store.current.spec.ditherFlag != DitherFlag.Yes) {
            q_2.x(Uri.EMPTY)
        } else {
            getPresetMIDICacheSS.get(songAndStore.first, songAndStore.second.connection.device)
        }
    }

    private fun prepareForSongSelect(singleSongAndState: Pair<PresetMIDISong, AppState>): b_2 {
        return prepareForSongSelectSS.setTrack(singleSongAndState.first.toSongModel())
    }
}
