/*
 * Toggles portamento on or off for one keyboard part. emit checks the part's pedal ability against
 * the current spec and then calls setPortamentoForPart, both inside defer, so state is read at
 * subscription. For main, layer and left, the new value is the inverse of the stored flag. That
 * value is sent to the instrument and handed, with a reader and writer for that part's stored
 * flag, to withBackup on the shared action chain.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import com.dalratix.sp_front.core.error.LogicErrors
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.KeyboardPart
import app.store.AppStore
import io.reactivex.Completable

/**
 * 鍵盤ごとのポルタメント(Portamento)ON/OFFUseCase
 * @param instrument 送信
 * @param store ストア
 * @param control バックアップアンアクション
 */
class PortamentoUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
) : PortamentoUseCaseApi, EmitControl {

    /**
     * Portamento トグル処理
     * @param part KeyboardPart
     * @return Completable
     */
    override fun emit(part: KeyboardPart): Completable {
        return Completable.defer {
            // This runs before the toggle, so anything checkPedalAbility throws becomes the
            // Completable's error and no value is sent or stored.
            part.checkPedalAbility(store.currentState().spec, ControlChange2.Portamento)
            part.setPortamentoForPart()
        }.enhanceCompletable("ChangePedalPartOnOffPortamentoUC.toggle part $part")
    }

    private fun applyPortamento(part: KeyboardPart, enabled: Boolean): Completable {
        return instrument.sendPartFunction(enabled, part, ControlChange2.Portamento, false, false)
    }

    private fun KeyboardPart.setPortamentoForPart(): Completable {
        val state = store.currentState()
        return when(this) {
            KeyboardPart.KeyboardMain -> {
                // Example: if the stored main flag is true, newValue is false, so portamento is
                // turned off for KeyboardMain and false is the value given to withBackup.
                val newValue = !state.utility.pedalState.getPortamento().main.value
                // applyPortamento is called here while the arguments are built, so the send
                // Completable exists before withBackup runs. The two lambdas read and write only
                // the main flag.
                withBackup(
                    control,
                    applyPortamento(
                        KeyboardPart.KeyboardMain,
                        newValue
                    ),
                    newValue,
                    { it.utility.pedalState.getPortamento().main.value },
                    { current,value -> current.utility.pedalState.getPortamento().main.value = value }
                )
            }
            KeyboardPart.KeyboardLayer -> {
                val newValue = !state.utility.pedalState.getPortamento().layer.value
                withBackup(
                    control,
                    applyPortamento(
                        KeyboardPart.KeyboardLayer,
                        newValue
                    ),
                    newValue,
                    { it.utility.pedalState.getPortamento().layer.value },
                    { current,value -> current.utility.pedalState.getPortamento().layer.value = value }
                )
            }
            KeyboardPart.KeyboardLeft -> {
                val newValue = !state.utility.pedalState.getPortamento().left.value
                withBackup(
                    control,
                    applyPortamento(
                        KeyboardPart.KeyboardLeft,
                        newValue
                    ),
                    newValue,
                    { it.utility.pedalState.getPortamento().left.value },
                    { current,value -> current.utility.pedalState.getPortamento().left.value = value }
                )
            }
            else -> {
                // Any other KeyboardPart yields an error Completable rather than a throw, so
                // emit's subscriber receives it as onError.
                Completable.error(LogicErrors.createLogicError("非対応パートです"))
            }
        }
    }
}
