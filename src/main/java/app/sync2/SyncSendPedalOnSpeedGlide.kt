package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.IconFlag
import app.state.PartKind
import app.state.TextAlignment
import app.store.AppStore
import ze.b_2

class SyncSendPedalOnSpeedGlide(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : ChangeTransposeKeyboardUC {
    override fun createAction(categories : Set<PartKind>) : b_2 {
        val action = b_2.m {
            if (categories.contains(PartKind.Other)) {
                val appState = store.state()
                // Sends happen only when the spec flag is exactly Yes; any other IconFlag value
                // goes to b_2.j().
                val noteList = appState.spec.iconFlag == IconFlag.Yes
                if (noteList) {
                    val speedCrossfooter = appState.utility.glide.range
                    // Only alignments with an entry in onSpeed produce a send, since mapNotNull
                    // drops missing keys; an empty map gives b_2.k an empty list.
                    val sendMessages =  TextAlignment.values().mapNotNull { word ->
                        speedCrossfooter.onSpeed[word]?.let {
                            instrument.sendPedalOnSpeed(it.value, ControlChange2.Glide, word, false, false)
                        }
                    }
                    b_2.k(sendMessages)
                } else {
                    b_2.j()
                }
            } else {
                b_2.j()
            }
        }
        return action.enhanceCompletable("SyncSendPedalOnSpeedGlideSS")
    }
}
