/*
 * Sends the stored damper resonance on/off value to the instrument when the requested categories
 * include Voice and the spec's glide flag is Yes. If either check fails, the result is an
 * immediately completing Completable.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.GlideFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendDamperResonanceOnOffSS(
    private val store: AppStore = injector.appStore,
    private val instrument: MidiControlSurface = injector.midiControlSurface,
) : DivisionSlider {

    override fun sync(categories: Set<PartKind>): Completable {
        // Because of defer, the category check and the store read run on each subscription rather
        // than when sync is called.
        return Completable.defer { buildDamperResonanceOnOff(categories) }.enhanceCompletable("SyncSendDamperResonanceOnOffSS")
    }

    private fun buildDamperResonanceOnOff(categories: Set<PartKind>): Completable {
        if (!categories.contains(PartKind.Voice)) return Completable.complete()
        val appState = store.state
        if (appState.spec.glideFlag != GlideFlag.Yes) return Completable.complete()
        return instrument.sendDamperResonanceOnOff(appState.piano.damperResonance.value, false, false)
    }

}
