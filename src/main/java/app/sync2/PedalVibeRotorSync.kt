/*
 * Sends the pedal's vibe rotor on/off state for the main, layer and left keyboard parts as
 * VibeRotorOnOff control changes. The work is deferred to subscription. It runs only when the
 * categories include PartKind.Other and the spec's toggleSettingG7 is Yes; otherwise the task
 * completes without sending.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.ToggleSettingG7
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class PedalVibeRotorSync(
    val store: AppStore = InjectorHolder.injector.getAppStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.getMidiControlSurface(),
) : PedalVibeRotorSyncTask {

    override fun createSyncTask(categories: Set<PartKind>): Completable {
        return Completable.defer { buildVibeRotor(categories, this) }
            .enhanceCompletable("SyncSendPedalPartOnOffVibeRotorSS")
    }

    private companion object {
        fun buildVibeRotor(set: Set<PartKind>, sync: PedalVibeRotorSync): CompletableSource {
            if (!set.contains(PartKind.Other)) {
                return Completable.complete()
            }
            val appState = sync.store.state
            // Any value other than Yes counts as unsupported here.
            if (appState.spec.toggleSettingG7 != ToggleSettingG7.Yes) {
                return Completable.complete()
            }
            // One state object holds a value for each part. The three control changes go out in
            // the order main, layer, left, each after the previous one completes, and an error
            // stops the remaining ones.
            val vibeRotor = appState.utility.pedalState.getVibeRotorOnOff()
            return listOf(
                sync.instrument.sendControlChange(
                    value = vibeRotor.main.value, part = KeyboardPart.KeyboardMain,
                    type = ControlChange2.VibeRotorOnOff, cache = false, lock = false
                ),
                sync.instrument.sendControlChange(
                    value = vibeRotor.layer.value, part = KeyboardPart.KeyboardLayer,
                    type = ControlChange2.VibeRotorOnOff, cache = false, lock = false
                ),
                sync.instrument.sendControlChange(
                    value = vibeRotor.left.value, part = KeyboardPart.KeyboardLeft,
                    type = ControlChange2.VibeRotorOnOff, cache = false, lock = false
                )
            ).run { Completable.concat(this) }
        }
    }

}
