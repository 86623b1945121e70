package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingSoundBoost
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SoundBoostOnOffSync(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) :
    SoundBoostOnOffSender {

    /**
     * Sends only when categories include PartKind.Other and the spec reports sound boost as Yes.
     */
    override fun syncMessages(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (!categories.contains(PartKind.Other)) Completable.complete() else buildMessages()
        }.enhanceCompletable("SyncSendSoundBoostOnOffSS")
    }

    private fun buildMessages(): Completable {
        val state = store.state()
        val soundBoostSwitch = state.let {
            it.spec.soundBoostOnOff == ToggleSettingSoundBoost.Yes
        }

        return if (!soundBoostSwitch) {
            Completable.complete()
        } else {
            // The enabled flag is sent as it stands, so an off state is pushed as well as an on
            // state.
            val soundBoost = state.utility.soundBoost().enabled()
            instrument.setSoundBoostOnOff(soundBoost, false, false)
        }
    }
}
