package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.RhythmIntroOnOffSupport
import app.state.PartKind
import app.store.AppStore
import ze.b_2

class SyncSendRhythmIntroOnOff(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : RhythmIntroOnOffSync {
    private fun resolveRhythmIntro(categories: Set<PartKind>) =
        when {
            // Only a category set containing PartKind.Other sends the intro setting. Any other set
            // sends nothing.
            !categories.contains(PartKind.Other) ->
                b_2.j()
            else -> {
                val appState = store.currentState()
                when (appState.spec.rhythmIntroOnOff) {
                    // Unlike the other senders here, this call passes initiator only and no
                    // fromStatusCard argument.
                    RhythmIntroOnOffSupport.Yes ->
                        instrument.sendRhythmIntroOnOff(appState.rhythm.intro().value(), initiator = false)
                    else -> b_2.j()
                }
            }
        }

    override fun sync(categories: Set<PartKind>): b_2 = b_2
        .m { resolveRhythmIntro(categories) }
        .enhanceCompletable("SyncSendRhythmIntroOnOffSS")
}
