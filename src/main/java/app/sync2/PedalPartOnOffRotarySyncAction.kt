package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.PedalPartOnOffRotarySupport
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Sends the rotary pedal part on/off values for the main, layer and left parts. This happens only
 * when PartKind.Other is requested and the spec marks the feature as supported.
 */
private fun deferPedalPartOnOffRotary(
    categories: Set<PartKind>, action: PedalPartOnOffRotarySyncAction
): CompletableSource {
    if (categories.contains(PartKind.Other).not()) return Completable.complete()
    val appState = action.store.state()
    if (appState.spec.pedalPartOnOffRotary != PedalPartOnOffRotarySupport.Yes) return Completable.complete()

    val instrument = action.instrument
    // All three parts use the same control change, OrganRotarySlowFast. Only the stored value and
    // the target part differ between them.
    val c0 = instrument.setPedalPartOnOff(
        appState.utility.pedal.partOnOffRotary.main.value,
        KeyboardPart.KeyboardMain, ControlChange2.OrganRotarySlowFast, false, false
    )
    val c1 = instrument.setPedalPartOnOff(
        appState.utility.pedal.partOnOffRotary.layer.value,
        KeyboardPart.KeyboardLayer, ControlChange2.OrganRotarySlowFast, false, false
    )
    val c2 = instrument.setPedalPartOnOff(
        appState.utility.pedal.partOnOffRotary.left.value,
        KeyboardPart.KeyboardLeft, ControlChange2.OrganRotarySlowFast, false, false
    )
    return Completable.concat(listOf(c0, c1, c2))
}


class PedalPartOnOffRotarySyncAction(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : PedalPartOnOffRotarySync {

    override fun createAction(categories: Set<PartKind>): Completable {
        return Completable.defer { deferPedalPartOnOffRotary(categories, this) }.enhanceCompletable("SyncSendPedalPartOnOffRotarySS")
    }
}
