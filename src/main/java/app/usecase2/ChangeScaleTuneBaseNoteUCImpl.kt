/*
 * Sets the scale-tune base note. fetch defers the work and rejects specs whose outline flag is No
 * with NoSpecAbility. It then passes the instrument command, the note and the store accessors to
 * withBackup along with the shared action chain.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.NoteName2
import app.settings7.OutlineFlag
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeScaleTuneBaseNoteUCImpl constructor(
    private val instrument: MidiControlSurface = injector.instrument(),
    private val store: AppStore = injector.store(),
    private val control: ActionChain = injector.control()
) : FetchControl {

    override fun fetch(value: NoteName2) = Completable.defer { executeSetBaseNote(value) }
        .enhanceCompletable("ChangeScaleTuneBaseNoteUCImpl value $value")

    private fun assertSpecAbility(state: AppState) {
        if (state.spec.outlineFlag == OutlineFlag.No) {
            throw CoreError.NoSpecAbility
        }
    }

    private fun executeSetBaseNote(value: NoteName2): CompletableSource = with(store.state()) {
        assertSpecAbility(this)
        // Unlike ChangeBinauralUC and ChangeSpeakerModeUCImpl, this call passes no register-facade
        // update. The getter casts the stored value to NoteName2, so a value of another type
        // throws ClassCastException when it is read.
        return withBackup(
            control,
            instrument.changeScaleTuneBaseNote(value, false, false),
            value,
            { state -> state.utility.scaleTuneBaseNote.value as NoteName2},
            { state, newValue -> state.utility.scaleTuneBaseNote.setValue(newValue) })
    }
}
