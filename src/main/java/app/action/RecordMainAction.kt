/*
 * Handles entry and exit for the main recording screen. Entering clears the recorded file and
 * recorded info in the store, and exiting hides all pickers through the MIDI recording use case.
 */
package app.action

import app.di.InjectorHolder
import app.recording.ChangeMIDIRecordingUC
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi.AudioRouting
import io.reactivex.Completable

class RecordMainAction(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val systemAudioService: AudioRouting = InjectorHolder.injector.systemAudioService(),
    private val changeMIDIRecordingUC: ChangeMIDIRecordingUC = InjectorHolder.injector.changeMIDIRecordingUC()
) : RecordMain {

    override fun enter(): Completable {
        // Both recording fields are cleared inside one update. Each Completable in this class is
        // passed to enhanceCompletable with a label naming its step.
        return store.dispatchUpdate {
            it.recording.setRecordedFile(null)
            it.recording.setRecordedInfo(null)
        }.enhanceCompletable("EnterExitRecordMainSS entry")
    }

    override fun exit(): Completable {
        return changeMIDIRecordingUC.hideAllPicker()
            .enhanceCompletable("EnterExitRecordMainSS exit")
    }
}
