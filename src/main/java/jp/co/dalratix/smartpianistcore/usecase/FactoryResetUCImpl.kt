/*
 * Builds, once at construction, a Completable that sets play, demo, song, score and simple-chord
 * settings in the app state to fixed defaults. It then writes the matching defaults into the
 * global backup state. The two store edits are chained with andThen, so the backup edit starts
 * only after the app state edit completes and is skipped if that edit fails. reset() returns that
 * same prebuilt Completable on every call.
 */
package jp.co.dalratix.smartpianistcore.usecase

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.repository.style.StyleRepository
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordMode
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongPlayRecStatus
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.spec.DemoRepeatModeValue
import jp.co.dalratix.smartpianistcore.spec.MidiSongGuideLampTimingValue
import jp.co.dalratix.smartpianistcore.spec.StyleScreenAbility
import jp.co.dalratix.smartpianistcore.value.DefaultValue

internal class FactoryResetUCImpl(
    appStateStore: Store<AppState>,
    globalBackupStore: Store<GlobalBackupState>,
    defaultValue: DefaultValue,
    styleRepo: StyleRepository
) : FactoryResetUC {

    // Puts the app state and the global backup back to their factory defaults
    private val reset = MediaSessionCompat.P5(appStateStore) { state ->
        val currentInstrumentType = state.value.connectionState.instrumentType
        state.value.style.isStylePlaying = false
        // Models with the style screen get the default style for the current instrument type, and
        // the system tempo takes that style's default BPM. If the repository finds no style for
        // that id, the !! throws and the reset fails before the backup edit.
        if (state.value.spec.styleScreenAbility == StyleScreenAbility.yes) {
            val defaultStyleId = defaultValue.getStyleId(currentInstrumentType)
            state.value.style.selectedStyle = styleRepo.findStyleById(defaultStyleId)
            state.value.systemState.systemTempo = state.value.style.selectedStyle!!.defaultBPM
        } else {
            state.value.style.selectedStyle = null
            state.value.systemState.systemTempo = 120
        }
        // All playback and recording flags are cleared so nothing is left running after the reset.
        state.value.rhythm.playStatus = false
        state.value.rhythm.viewModeIsRhythm = false
        state.value.metronome.isOn = false
        state.value.song.playRecStatus = SongPlayRecStatus.stop
        state.value.song.midiSongGuideLampTiming = MidiSongGuideLampTimingValue.Just
        state.value.song.showChordScreenLyric = false
        state.value.song.isAudioPlaying = false
        state.value.song.isAudioRecording = false
        state.value.scoreState.isOn = false
        state.value.demo.autoStart = DemoAutoStart.off
        state.value.demo.repeatMode = DemoRepeatModeValue.Single
        state.value.simpleChord.mode = SimpleChordMode.off
        state.value.simpleChord.types = setOf(SimpleChordType.major, SimpleChordType.minor)
    }.andThen(MediaSessionCompat.P5(globalBackupStore) { state ->
        state.value.demoAutoStart = DemoAutoStart.off
        state.value.demoRepeatMode = DemoRepeatModeValue.Single
        state.value.midiSongGuideLampTiming = MidiSongGuideLampTimingValue.Just
        state.value.simpleChordMode = SimpleChordMode.off
        state.value.simpleChordTypes = setOf(SimpleChordType.major, SimpleChordType.minor)
    })

    override fun reset(): Completable = reset
}
