package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ApvSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendApvOnOff(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : ApvOnOffUC {
    override fun createAction(categories: Set<PartKind>): Completable {
        val action = Completable.defer {
            // APV is tied to the Voice category, so a set with only Other or Style never sends it.
            if (categories.contains(PartKind.Voice)) {
                val appState = store.state()
                // This compares against No rather than Yes, so every ApvSupport value other than
                // No enables the send.
                val useVoice = appState.spec.apvOnOff != ApvSupport.No
                if (useVoice) {
                    val utility = appState.layer.apv
                    utility.value.let { instrument.setPianoSettingApvOnOff(it, false, false) }
                } else {
                    Completable.complete()
                }
            } else {
                Completable.complete()
            }
        }
        return action.enhanceCompletable("SyncSendAPVOnOffSS")
    }
}
