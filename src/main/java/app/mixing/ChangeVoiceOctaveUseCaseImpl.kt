/*
 * Changes the keyboard octave or a part's octave on the instrument and in the app state. It
 * rejects a change with CoreError.NoSpecAbility when the current spec lacks the matching min/max
 * mode. Each method defers its work to subscription and checks the spec. It then hands
 * control.withBackup the instrument command, the new value, a reader of the octave in state and a
 * writer that stores it. Finally it labels the result with enhanceCompletable.
 */
package app.mixing

import actions.ActionChain
import actions.withBackup
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.keyboard.LayerMapper
import app.rx.enhanceCompletable
import app.settings7.LayerMinMaxMode
import app.settings7.LeftOnMode
import app.settings7.MinMaxMode
import app.settings7.MinMaxThreeMode
import app.state.AppState
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError

/**
 * **ChangeVoiceOctaveUC**
 */
class ChangeVoiceOctaveUseCaseImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.store(),
    private val control: ActionChain = InjectorHolder.injector.control(),
    private val partConsideringReversal: LayerMapper = InjectorHolder.injector.partConsideringReversal()
) : ChangeVoiceOctaveUseCase {
    override fun setKeyboardOctave(value: Long): io.reactivex.Completable {
        // Deferral runs the spec check and builds the instrument call at each subscription against
        // the state at that moment. A failed check therefore reaches the subscriber as an error
        // signal, not as an exception thrown from this method.
        return io.reactivex.Completable.defer {
            requireSpecAbility(store.state())
            control.withBackup(
                instrument.setKeyboardOctave(value, false, false),
                value,
                { it.voice.keyboardOctave().value() },
                { state, value -> state.voice.keyboardOctave().setValue(value) }
            )
        }.enhanceCompletable("ChangeVoiceOctaveUC.setKeyboardOctave value $value")
    }

    override fun setPartOctave(value: Long, part: KeyboardPart): io.reactivex.Completable {
        return io.reactivex.Completable.defer {
            requirePartAbility(store.state(), part)
            // The ability check and the state reader and writer use the part as given, while only
            // the instrument command receives the part mapped by partConsideringReversal.
            val reversalPart = partConsideringReversal.mapPart(store.state(), part)
            control.withBackup(
                instrument.sendOctave(value, reversalPart, false, false),
                value,
                { it.part.getOctaveOf(part).value() },
                { state, value -> state.part.setOctaveLevel(part, value) }
            )
        }.enhanceCompletable("ChangeVoiceOctaveUC.setPartOctave value $value part $part")
    }

    private fun requireSpecAbility(state: AppState) {
        if (state.spec.minMaxThreeMode == MinMaxThreeMode.No) throw CoreError.NoSpecAbility
    }

    /**
     * Only the main, layer and left parts are accepted; any other part fails with
     * LogicError.InvalidArgument.
     */
    private fun requirePartAbility(state: AppState, part: KeyboardPart) {
        when (part) {
            KeyboardPart.KeyboardMain -> if (state.spec.minMaxMode == MinMaxMode.No) throw CoreError.NoSpecAbility
            KeyboardPart.KeyboardLayer -> if (state.spec.layerMinMaxMode == LayerMinMaxMode.No) throw CoreError.NoSpecAbility
            KeyboardPart.KeyboardLeft -> if (state.spec.leftOnMode == LeftOnMode.No) throw CoreError.NoSpecAbility
            else -> throw LogicError.InvalidArgument("処理対象外のpartが指定されています")
        }
    }
}
