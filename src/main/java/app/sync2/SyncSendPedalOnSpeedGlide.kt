package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.IconFlag
import app.state.PartKind
import app.state.TextAlignment
import app.store.AppStore
import io.reactivex.Completable

class SyncSendPedalOnSpeedGlide(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : ChangeTransposeKeyboardUC {
    override fun createAction(categories : Set<PartKind>) : Completable {
        val action = Completable.defer {
            if (categories.contains(PartKind.Other)) {
                val appState = store.state()
                // Sends happen only when the spec flag is exactly Yes; any other IconFlag value
                // goes to Completable.complete().
                val noteList = appState.spec.iconFlag == IconFlag.Yes
                if (noteList) {
                    val speedCrossfooter = appState.utility.pedalState.getGlideSetting()
                    // Only alignments with an entry in onSpeed produce a send, since mapNotNull
                    // drops missing keys; an empty map gives Completable.k an empty list.
                    val sendMessages =  TextAlignment.values().mapNotNull { word ->
                        speedCrossfooter.onSpeed[word.name]?.let {
                            instrument.sendPedalOnSpeed(it.value, ControlChange2.Glide, word, false, false)
                        }
                    }
                    Completable.concat(sendMessages)
                } else {
                    Completable.complete()
                }
            } else {
                Completable.complete()
            }
        }
        return action.enhanceCompletable("SyncSendPedalOnSpeedGlideSS")
    }
}
