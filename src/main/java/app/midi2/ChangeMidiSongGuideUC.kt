/*
 * Turns the guide on or off on the instrument and in the store's song state, but only when
 * AvailabilityChecker accepts the current state. setFlag defers the work, so availability is
 * checked at subscription time. When the state is not available, the Completable completes with no
 * change. The two private objects give withBackup read and write access to state.song.guide.
 */
package app.midi2

import actions.ActionChain
import actions.BackedUpValueControls.withBackup
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeMidiSongGuideUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : FlagControl {
    override fun setFlag(status: Boolean): Completable {
        return Completable.defer {
            changeGuideState(status)
        }.enhanceCompletable("ChangeMIDISongGuideOnOffUC.change $status")
    }

    private fun changeGuideState(status: Boolean): CompletableSource {
        // An unavailable state is not treated as an error here, unlike the tempo control's spec
        // check.
        return if (AvailabilityChecker.isAvailable(store.state())) {
            withBackup(
                control, instrument.setGuide(status), status,
                GuideStateGetter::isGuideOn,
                GuideStateSetter::setGuideOn
            )
        } else {
            Completable.complete()
        }
    }

    private object GuideStateGetter {
        fun isGuideOn(state: AppState): Boolean = state.song.guide
    }

    private object GuideStateSetter {
        fun setGuideOn(
            state: AppState,
            guide: Boolean,
        ) {
            state.song.guide = guide
        }
    }
}
