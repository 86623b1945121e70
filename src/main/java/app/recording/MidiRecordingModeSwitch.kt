/*
 * Moves the session into a MIDI recording mode from whatever it is currently doing, in a single
 * store update. MIDI playback becomes the matching overdub MIDI recording. Idle and every audio
 * playback mode become a new user MIDI recording, and each PDF mode becomes its own PDF MIDI new
 * recording. Modes that are already recording, previewing or editing throw AssertionError, so the
 * switch must only be started from an idle, playing or PDF mode. After a mapped switch, song
 * progress is reset in the same update.
 */
package app.recording

import app.di.InjectorHolder
import app.model2.Progress
import app.rx.enhanceCompletable
import app.song.SessionMode
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class MidiRecordingModeSwitch(
    private val store: AppStore = InjectorHolder.injector.appStore
) : RealmProvider {
    /**
     * Concatenating a one-element list behaves like the single dispatch on its own.
     */
    override fun toTransition(): Completable {
        return Completable.concat(listOf(buildModeSwitches(store)))
            .enhanceCompletable("ToMIDIRecordingModeSS.transition")
    }

    private fun buildModeSwitches(store: AppStore): Completable {
        return store.dispatchUpdate { state ->
            when (state.song.mode) {
                SessionMode.UserMIDIPlay -> {
                    // Overdubbing keeps the loaded MIDI and adds a MIDI take; PresetMIDIPlay below
                    // follows the same pattern.
                    state.song.mode = SessionMode.UserMIDIOverdubMIDIRec
                }

                SessionMode.PresetMIDIPlay -> {
                    state.song.mode = SessionMode.PresetMIDIOverdubMIDIRec
                }

                SessionMode.Idle,
                SessionMode.UserAudioPlay,
                SessionMode.DeviceAudioPlay,
                SessionMode.AudioDemoPlay,
                SessionMode.UserAudioStyleBackingPlay,
                SessionMode.DeviceAudioStyleBackingPlay,
                SessionMode.AudioDemoStyleBackingPlay -> {
                    // Audio playback of any source, with or without style backing, and Idle all
                    // start a fresh user MIDI take; for example, DeviceAudioPlay becomes
                    // UserMIDINewRec.
                    state.song.mode = SessionMode.UserMIDINewRec
                }

                // PDF modes keep their preset or user origin in the new recording mode.
                SessionMode.PresetPDF -> {
                    state.song.mode = SessionMode.PresetPDFMIDINewRec
                }

                SessionMode.UserPDF -> {
                    state.song.mode = SessionMode.UserPDFMIDINewRec
                }

                // Every recording, preview and edit mode lands here; the throw leaves the update
                // block before progress is reset.
                SessionMode.UserMIDIOverdubMIDIRec,
                SessionMode.UserMIDIOverdubMIDIRecPreview,
                SessionMode.UserMIDIOverdubAudioRec,
                SessionMode.UserMIDIOverdubAudioRecPreview,
                SessionMode.PresetMIDIOverdubMIDIRec,
                SessionMode.PresetMIDIOverdubMIDIRecPreview,
                SessionMode.PresetMIDIOverdubAudioRec,
                SessionMode.PresetMIDIOverdubAudioRecPreview,

                SessionMode.UserAudioOverdubAudioRec,
                SessionMode.UserAudioOverdubAudioRecPreview,
                SessionMode.UserAudioStyleBackingOverdubAudioRec,
                SessionMode.UserAudioStyleBackingOverdubAudioRecPreview,

                SessionMode.DeviceAudioOverdubAudioRec,
                SessionMode.DeviceAudioOverdubAudioRecPreview,
                SessionMode.DeviceAudioStyleBackingOverdubAudioRec,
                SessionMode.DeviceAudioStyleBackingOverdubAudioRecPreview,

                SessionMode.AudioDemoOverdubAudioRec,
                SessionMode.AudioDemoOverdubAudioRecPreview,
                SessionMode.AudioDemoStyleBackingOverdubAudioRec,
                SessionMode.AudioDemoStyleBackingOverdubAudioRecPreview,

                SessionMode.UserMIDINewRec,
                SessionMode.UserMIDINewRecPreview,
                SessionMode.UserAudioNewRec,
                SessionMode.UserAudioNewRecPreview,
                SessionMode.PresetPDFMIDINewRec,
                SessionMode.PresetPDFMIDINewRecPreview,
                SessionMode.PresetPDFAudioNewRec,
                SessionMode.PresetPDFAudioNewRecPreview,
                SessionMode.UserPDFMIDINewRec,
                SessionMode.UserPDFMIDINewRecPreview,
                SessionMode.UserPDFAudioNewRec,
                SessionMode.UserPDFAudioNewRecPreview,

                SessionMode.PresetMIDIEditPreview,
                SessionMode.UserMIDIEditPreview,
                SessionMode.UserAudioEditPreview,
                SessionMode.DeviceAudioEditPreview,
                SessionMode.AudioDemoEditPreview -> throw AssertionError()
            }
            // Reached only after a mapped mode is set, so the new recording starts with no
            // progress.
            state.song.progress = Progress.none()
        }
    }
}
