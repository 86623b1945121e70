package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingSoundBoost
import app.state.PartKind
import app.store.AppStore
import ze.b_2

class SoundBoostOnOffSync(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) :
    SoundBoostOnOffSender {

    /**
     * Sends only when categories include PartKind.Other and the spec reports sound boost as Yes.
     */
    override fun syncMessages(categories: Set<PartKind>): b_2 {
        return b_2.m {
            if (!categories.contains(PartKind.Other)) b_2.j() else buildMessages()
        }.enhanceCompletable("SyncSendSoundBoostOnOffSS")
    }

    private fun buildMessages(): b_2 {
        val state = store.state()
        val soundBoostSwitch = state.let {
            it.spec.soundBoostOnOff == ToggleSettingSoundBoost.Yes
        }

        return if (!soundBoostSwitch) {
            b_2.j()
        } else {
            // The enabled flag is sent as it stands, so an off state is pushed as well as an on
            // state.
            val soundBoost = state.utility.soundBoost().enabled()
            instrument.sendSoundBoostOnOff(soundBoost, false, false)
        }
    }
}
