package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ApvSupport
import app.state.PartKind
import app.store.AppStore
import ze.b_2

class SyncSendApvOnOff(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : ApvOnOffUC {
    override fun createAction(categories: Set<PartKind>): b_2 {
        val action = b_2.m {
            // APV is tied to the Voice category, so a set with only Other or Style never sends it.
            if (categories.contains(PartKind.Voice)) {
                val appState = store.state()
                // This compares against No rather than Yes, so every ApvSupport value other than
                // No enables the send.
                val useVoice = appState.spec.apvOnOff != ApvSupport.No
                if (useVoice) {
                    val utility = appState.layer.apv
                    utility.value.let { instrument.sendApvOnOff(it, false, false) }
                } else {
                    b_2.j()
                }
            } else {
                b_2.j()
            }
        }
        return action.enhanceCompletable("SyncSendAPVOnOffSS")
    }
}
