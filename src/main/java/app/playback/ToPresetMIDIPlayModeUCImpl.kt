/*
 * Switches the app into preset MIDI play for a song id and logs the selection. transition looks up
 * the song, pairs it with a snapshot of AppState, then runs sequenceBody's strict chain: close,
 * prepare, send the song select, start channel setup, set EQ, get an SMF URI, set the play mode,
 * enable the toggle, optionally load the SMF, create the part action and turn the guide flag off.
 * If any of those steps fails, the chain calls setShuffle(false) on the idle-mode dependency and
 * re-emits the error. The analytics event is sent only when every step succeeds. SMF handling
 * depends on the spec's ditherFlag being Yes.
 */
package app.playback

import android.net.Uri
import app.audio.PresetMidiSongId
import app.backup.AnalyticsSender
import app.di.InjectorHolder
import app.midi2.ActionFactory
import app.midi2.FlagControl
import app.midi2.InputControl
import app.midi2.ToggleControl
import app.permission.PresetMIDIRepo
import app.rx.enhanceCompletable
import app.settings7.DitherFlag
import app.song.PresetMIDISong
import app.song.SessionMode
import app.state.AppState
import app.state.Language
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.Closer
import app.usecase3.CurrentSong
import app.usecase3.ShuffleControl
import app.usecase3.StateToggle
import app.usecase3.TrackControl
import io.reactivex.Completable
import io.reactivex.Single

class ToPresetMIDIPlayModeUCImpl(
    private val store: AppStore =
        InjectorHolder.injector.appStore,
    private val presetMIDIRepo: PresetMIDIRepo =
        InjectorHolder.injector.presetMIDIRepo,
    private val makeSongSelectableSS: Closer =
        InjectorHolder.injector.makeSongSelectableSS,
    private val prepareForSongSelectSS: TrackControl =
        InjectorHolder.injector.prepareForSongSelectSS,
    private val getPresetMIDICacheSS: PresetMidiCacheSource =
        InjectorHolder.injector.presetMidiCacheSource,
    private val analyzeSMFSS: InputControl =
        InjectorHolder.injector.analyzeSMFSS,
    private val sendSongSelectSS: SongSelectPort =
        InjectorHolder.injector.songSelectPort,
    private val toIdleModeUC: ShuffleControl =
        InjectorHolder.injector.toIdleModeUC,
    private val fetchAndUpdateMIDISongParametersSS: ToggleControl =
        InjectorHolder.injector.toggleControl,
    private val fetchAndUpdateSongPartOnOffsSS: ActionFactory =
        InjectorHolder.injector.actionFactory,
    private val changeMIDISongGuideOnOffUC: FlagControl =
        InjectorHolder.injector.flagControl,
    private val changeMIDIPartChannelAutoUC: StateToggle =
        InjectorHolder.injector.stateToggle,
    private val changeAudioEQUC: CurrentSong =
        InjectorHolder.injector.currentSong,
    private val sendAnalyticsSS: AnalyticsSender =
        InjectorHolder.injector.analyticsSender(),

    ) : PresetMIDIPlayUC {

    override fun transition(id: PresetMidiSongId): Completable {
        // The sequence starts only after findSong emits. A lookup failure skips the idle-mode
        // fallback, because that fallback sits inside sequenceBody.
        val logicFlow = makeSongAndSelection(id).flatMapCompletable { sequenceBody(it) }

        return logicFlow.enhanceCompletable("ToPresetMIDIPlayModeSS $id")
    }

    private fun makeSongAndSelection(
        id: PresetMidiSongId
    ) : Single<Pair<PresetMIDISong, AppState>> {
        // The state snapshot is taken when the song is emitted. Its connection's
        // instrumentLanguage later chooses the SMF cache entry.
        return presetMIDIRepo
            .findSong(id) // convert id to song
            .map { it to store.current } // read current state
    }

    private fun sequenceBody(pair: Pair<PresetMIDISong, AppState>): Completable {
        // Each step subscribes only after the previous one completes, so the song select is sent
        // only after the close and prepare steps.
        return makeSongSelectableSS.close()
            .andThen(prepareSongForSelect(pair))
            .andThen(sendSongSelectSS.sendSongSelect(pair.first))
            .andThen(changeMIDIPartChannelAutoUC.start())
            .andThen(changeAudioEQUC.setCurrent(pair.first.toSongModel()))
            .andThen(prepareSmfUri(pair))
            .flatMapCompletable { url ->
                Completable.concat(
                    listOf(
                        store.dispatchUpdate(SetPresetMIDIPlayModeAction),
                        fetchAndUpdateMIDISongParametersSS.enableToggle(),
                        loadSmfIfEnabled(url)
                    )
                )
            }
            .andThen(fetchAndUpdateSongPartOnOffsSS.createAction())
            .andThen(changeMIDISongGuideOnOffUC.setFlag(false))
            // on failure, fall back to idle mode and pass the error on
            .onErrorResumeNext { toIdleModeUC.setShuffle(false).andThen(Completable.error(it)) }
            .andThen(logSongSelect(pair.first))
    }

    private fun prepareSongForSelect(
        pair: Pair<PresetMIDISong, AppState>
    ): Completable {
        return prepareForSongSelectSS.setTrack(pair.first.toSongModel())
    }

    private fun prepareSmfUri(
        pair: Pair<PresetMIDISong, AppState>
    ): Single<Uri> {
        // The flag is read when sequenceBody builds the chain. loadSmfIfEnabled reads it again
        // later, when the URI arrives.
        val isSmfAnalysisEnabled =
            store.current.spec.ditherFlag == DitherFlag.Yes

        return if (isSmfAnalysisEnabled) {
            getPresetMIDICacheSS.loadPresetMidi(
                pair.first,
                pair.second.connection.instrumentLanguage
            )
        } else {
            // This value keeps the Single emitting once, so the rest of the chain still runs.
            // loadSmfIfEnabled ignores the value when the flag is off.
            Single.just(Uri.EMPTY)
        }
    }

    private fun loadSmfIfEnabled(smfURL: Uri): Completable {
        val isSmfAnalysisEnabled =
            store.current.spec.ditherFlag == DitherFlag.Yes

        if (!isSmfAnalysisEnabled) {
            return Completable.complete()
        }

        // The URL is stored before analysis is enabled.
        return store.dispatchUpdate { it.song.setSmfURL(smfURL) }
            .andThen(analyzeSMFSS.enable(true))
    }

    private fun logSongSelect(song: PresetMIDISong): Completable {
        // The analytics label is chosen by major category id. An unlisted id yields an empty
        // label, but the event is still sent.
        val category = song.majorCategoryID

        val name = when (category) {
            "SOC0100" -> {
                "50_Popular + " + song.getTitle(Language.English)
            }
            "SOC0200" -> {
                "50_Classics + " + song.getTitle(Language.English)
            }
            "SOC0300" -> {

                // Lesson labels use an author chosen by minor category id rather than the song
                // title, so "S013" gives "Lesson + Czerny 30", and an unlisted minor id gives
                // "Lesson + ".
                val subcat = song.minorCategoryID
                val author = when (subcat) {
                    "S010" -> "Beyer"
                    "S011" -> "Burgmüller"
                    "S012" -> "Czerny 100"
                    "S013" -> "Czerny 30"
                    "S014" -> "Hanon"
                    else -> ""
                }

                "Lesson + $author"
            }
            "SOC0700" -> {
                "Masterpieces_Selection + " + song.getTitle(Language.English)
            }
            "SOC0900" -> {
                "Preset_Song + " + song.getTitle(Language.English)
            }
            else -> ""
        }

        // The event is named "SongSelect". An example label is "Preset_Song + " followed by the
        // English title for a "SOC0900" song.
        return sendAnalyticsSS.sendEventWithLabel("SongSelect", name)
    }

    /**
     * Switches the session mode to preset MIDI play.
     */
    private object SetPresetMIDIPlayModeAction : (AppState) -> Unit {
        /**
         * This runs as the first item of the concat, so the mode is already PresetMIDIPlay when
         * the toggle is enabled and the SMF is loaded.
         */
        override fun invoke(it: AppState) {
            it.song.setMode(SessionMode.PresetMIDIPlay)
        }
    }

}
