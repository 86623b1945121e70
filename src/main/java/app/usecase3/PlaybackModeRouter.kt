/*
 * Maps playback requests to the Completable of an injected mode-change use case, with every
 * dependency defaulting to a getter on InjectorHolder.injector so callers can pass their own. Most
 * resolve methods branch on the recording method read from AppState (Audio or MIDI); the rest
 * ignore the state and always call one fixed use case. resolveShuffle and apply first ask
 * songModeAvailability for the session modes allowed in that state and return null when the needed
 * mode is missing. The class holds only read-only references, so it keeps nothing between calls.
 */
package app.usecase3

import app.export.ScoreExportAdapter
import app.convert.ItemConverter
import app.scan.Converter
import app.playback.PresetMIDIPlayUC
import app.midi3.PreviewMode
import app.midi3.UserMIDIPlayMode
import app.bralano.PresetPDFModeSS
import app.bralano.ToUserPDFModeUC
import ca.AudioSongID as AudioSongId
import app.audio.MidiSongRef
import app.audio.BralaNoRef
import app.audio.SongRef
import app.song.SessionMode
import app.song.TrackKind
import app.style2.CancelStyleBackingPlayModeSS
import app.style2.PlayModeTransition
import app.state.AppState
import app.di.InjectorHolder
import app.recording.AudioRecPreviewTransition
import app.recording.AudioRecordingModeSS
import app.recording.CancelAudioRecPreviewModeSS
import app.recording.CancelAudioRecUseCase
import app.recording.CancelMIDIRecModeSS
import app.recording.ModeTransition
import app.recording.PreviewModeTransition
import app.recording.RealmProvider
import app.audio3.Cancellable
import app.usecase3.SelectionProvider as PedalActionUseCaseApi
import io.reactivex.Completable

/** Picks the mode-change use case that matches a song or the current session state. */
class PlaybackModeRouter(
    private val toPresetMIDIPlayMode: PresetMIDIPlayUC = InjectorHolder.injector.`getPresetMIDIPlayModeUC`(),
    private val toDemoAudioPlayMode: ScoreExportAdapter = InjectorHolder.injector.`getDemoAudioPlayModeUC`(),
    private val toDeviceAudioPlayMode: ItemConverter = InjectorHolder.injector.`getDeviceAudioPlayModeUC`(),
    private val toUserAudioPlayMode: Converter =
        InjectorHolder.injector.`getUserAudioPlayModeUC`(),
    private val toUserMIDIPlayMode: UserMIDIPlayMode =
        InjectorHolder.injector.`getUserMIDIPlayModeUC`(),
    private val toPresetPDFModeSS: PresetPDFModeSS = InjectorHolder.injector.`getPresetPDFModeUC`(),
    private val toEditedMIDIPreviewModeSS: PreviewMode =
        InjectorHolder.injector.`getEditedMIDIPreviewModeUC`(),
    private val toAudioRecordingModeSS: AudioRecordingModeSS =
        InjectorHolder.injector.`getAudioRecordingModeUC`(),
    private val toMIDIRecordingModeSS: RealmProvider =
        InjectorHolder.injector.`getMIDIRecordingModeUC`(),
    private val cancelForAudioRecModeSS: CancelAudioRecUseCase =
        InjectorHolder.injector.`getCancelForAudioRecModeUC`(),
    private val cancelForMIDIRecModeSS: CancelMIDIRecModeSS =
        InjectorHolder.injector.`getCancelForMIDIRecModeUC`(),
    private val toAudioRecPreviewModeSS: AudioRecPreviewTransition =
        InjectorHolder.injector.`getAudioRecPreviewModeUC`(),
    private val toMIDIRecPreviewModeSS: PreviewModeTransition =
        InjectorHolder.injector.`getMIDIRecPreviewModeUC`(),
    private val cancelForAudioRecPreviewModeSS: CancelAudioRecPreviewModeSS =
        InjectorHolder.injector.`getCancelForAudioRecPreviewModeUC`(),
    private val cancelForMIDIRecPreviewModeSS: ModeTransition =
        InjectorHolder.injector.`getCancelForMIDIRecPreviewModeUC`(),
    private val toAudioEditPreviewModeSS: Cancellable =
        InjectorHolder.injector.`getAudioEditPreviewModeUC`(),
    private val toStyleBackingPlayModeSS: PlayModeTransition =
        InjectorHolder.injector.`getStyleBackingPlayModeUC`(),
    private val cancelForStyleBackingPlayModeSS: CancelStyleBackingPlayModeSS =
        InjectorHolder.injector.`getCancelForStyleBackingPlayModeUC`(),
    private val songModeAvailability: PedalActionUseCaseApi =
        InjectorHolder.injector.`getSongModeAvailabilityUC`(),
    private val toUserPDFModeUC: ToUserPDFModeUC = InjectorHolder.injector.`getUserPDFModeUC`(),
) : PlaybackResolver {

    // The when has no else, so it must cover every TrackKind; adding a kind stops this (and
    // resolveStop, resolveSeek, resolveNext) from compiling until a branch is added. Audio goes to
    // the use case injected as cancelForAudioRecModeSS, MIDI to cancelForMIDIRecModeSS.
    override fun resolveStart(state: AppState): Completable {
        return when (state.recording.recordingMethod()) {
            TrackKind.Audio -> cancelForAudioRecModeSS.cancel()
            TrackKind.MIDI -> cancelForMIDIRecModeSS.transition()
        }
    }

    // Returns null instead of a Completable when no MIDI edit-preview mode is available, so
    // callers must treat null as no action.
    override fun resolveShuffle(state: AppState): Completable? {
        val audioAvailability = songModeAvailability.getSelection(state)
        return when {
            // Either the preset or the user edit-preview mode is enough, and both lead to the same
            // use case. Example: a selection holding only PresetMIDIEditPreview yields the
            // transition, while one holding only UserAudioPlay yields null.
            audioAvailability.contains(SessionMode.PresetMIDIEditPreview) ||
                    audioAvailability.contains(SessionMode.UserMIDIEditPreview) ->
                toEditedMIDIPreviewModeSS.transition()
            else -> null
        }
    }

    // Audio goes to the use case injected as toAudioRecordingModeSS (createTransition) and MIDI to
    // toMIDIRecordingModeSS (toTransition).
    override fun resolveStop(state: AppState): Completable {
        return when (state.recording.recordingMethod()) {
            TrackKind.Audio -> toAudioRecordingModeSS.createTransition()
            TrackKind.MIDI -> toMIDIRecordingModeSS.toTransition()
        }
    }

    // Audio maps to cancelForAudioRecPreviewModeSS and MIDI to cancelForMIDIRecPreviewModeSS, both
    // through transition().
    override fun resolveSeek(state: AppState): Completable {
        return when (state.recording.recordingMethod()) {
            TrackKind.Audio -> cancelForAudioRecPreviewModeSS.transition()
            TrackKind.MIDI -> cancelForMIDIRecPreviewModeSS.transition()
        }
    }

    // Ignores the state and calls cancel() on the use case injected as toAudioEditPreviewModeSS.
    override fun resolvePause(state: AppState): Completable {
        return toAudioEditPreviewModeSS.cancel()
    }

    // Audio maps to toAudioRecPreviewModeSS and MIDI to toMIDIRecPreviewModeSS.
    override fun resolveNext(state: AppState): Completable {
        return when (state.recording.recordingMethod()) {
            TrackKind.Audio -> toAudioRecPreviewModeSS.transition()
            TrackKind.MIDI -> toMIDIRecPreviewModeSS.transition()
        }
    }

    // Ignores the state; always cancel() on cancelForStyleBackingPlayModeSS.
    override fun resolvePrevious(state: AppState): Completable {
        return cancelForStyleBackingPlayModeSS.cancel()
    }

    // Uses the same use case as resolvePause, but calls run() instead of cancel().
    override fun resolveRepeat(state: AppState): Completable {
        return toAudioEditPreviewModeSS.run()
    }

    // Ignores the state; always the transition of toStyleBackingPlayModeSS.
    override fun resolvePlay(state: AppState): Completable {
        return toStyleBackingPlayModeSS.transition()
    }

    // Dispatches on the song reference's kind and then its source. MIDI and audio refs are gated
    // on their matching SessionMode and return null when it is not available; PDF refs are never
    // gated and always return a Completable.
    override fun apply(songID: SongRef, state: AppState): Completable? {
        // Fetched once per call and shared by every gated branch; the PDF branches never read it.
        val availableModes = songModeAvailability.getSelection(state)
        return when (songID) {
            is SongRef.MidiSongRef -> when (val id = songID.midiId) {
                is MidiSongRef.PresetMidiRef ->
                    when (availableModes.contains(SessionMode.PresetMIDIPlay)) {
                        // Example: a PresetMidiRef while availableModes contains PresetMIDIPlay
                        // gives transition(songId); without that mode the whole call returns null.
                        true -> toPresetMIDIPlayMode.transition(id.songId)
                        else -> null
                    }
                is MidiSongRef.UserMidiRef ->
                    when (availableModes.contains(SessionMode.UserMIDIPlay)) {
                        // Requires UserMIDIPlay; the user song id is passed on unchanged.
                        true -> toUserMIDIPlayMode.playUserMIDI(id.songId)
                        else -> null
                    }
            }
            is SongRef.AudioSongRef -> when (val id = songID.audioId) {
                is AudioSongId.Demo ->
                    when (availableModes.contains(SessionMode.AudioDemoPlay)) {
                        // Requires AudioDemoPlay; the demo id's inner id goes through adapt.
                        true -> toDemoAudioPlayMode.adapt(id.id)
                        else -> null
                    }
                is AudioSongId.Device ->
                    when (availableModes.contains(SessionMode.DeviceAudioPlay)) {
                        // Requires DeviceAudioPlay; the device id's inner id goes through convert.
                        true -> toDeviceAudioPlayMode.convert(id.id)
                        else -> null
                    }
                is AudioSongId.User ->
                    when (availableModes.contains(SessionMode.UserAudioPlay)) {
                        // Requires UserAudioPlay; a user ref with only DeviceAudioPlay available
                        // still returns null.
                        true -> toUserAudioPlayMode.convert(id.id)
                        else -> null
                    }
            }
            is SongRef.BralaNoRef -> when (val id = songID.pdfId) {
                is BralaNoRef.PresetPdfRef -> toPresetPDFModeSS.transition(id.songId)
                is BralaNoRef.UserPdfRef -> toUserPDFModeUC.transition(id.songId)
            }
        }
    }
}
