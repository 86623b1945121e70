/*
 * Tells the instrument whether the rhythm intro section should play, when a sync includes the
 * Other part kind and the spec reports intro on/off support as Yes. Otherwise it completes without
 * contacting the instrument.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.RhythmIntroOnOffSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendRhythmIntroOnOff(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : RhythmIntroOnOffSync {
    private fun resolveRhythmIntro(categories: Set<PartKind>) =
        when {
            !categories.contains(PartKind.Other) ->
                Completable.complete()
            else -> {
                val appState = store.currentState()
                when (appState.spec.rhythmIntroOnOff) {
                    // Unlike the neighbouring sends, this call passes only the initiator flag and
                    // no fromStatusCard flag.
                    RhythmIntroOnOffSupport.Yes ->
                        instrument.sendRhythmIntroOnOff(appState.rhythm.playIntroSection.value, initiator = false)
                    else -> Completable.complete()
                }
            }
        }

    /**
     * Deferred so the intro flag is read on each subscription.
     */
    override fun sync(categories: Set<PartKind>): Completable = Completable
        .defer { resolveRhythmIntro(categories) }
        .enhanceCompletable("SyncSendRhythmIntroOnOffSS")
}
