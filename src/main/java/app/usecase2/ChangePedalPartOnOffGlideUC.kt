package app.usecase2

import actions.ActionChain
import actions.BackedUpValueControls
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.sp_front.core.error.logic
import io.reactivex.Completable

/**
 * ペダルの対象パートグライドをトグル切替する
 */
class ChangePedalPartOnOffGlideUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : PublishControl {

    override fun publish(part: KeyboardPart): Completable =
        Completable.defer {
            // The spec check runs inside defer, so a failing check becomes an error of the
            // returned Completable.
            part.requirePedalAbility(
                store.current.spec,
                ControlChange2.Glide
            )
            toggleGlide(part)
        }
            .enhanceCompletable("ChangePedalPartOnOffGlideUC.toggle part $part")

    private fun toggleGlide(part: KeyboardPart): Completable {
        // The state is read once. The new value is the inverse of the stored flag, so if main
        // glide is off, true is sent.
        val state = store.current
        return when (part) {
            KeyboardPart.KeyboardMain -> {
                val value = !state.utility.pedalState.getGlideSetting().mainLayerLeft.main.value
                // redoState is the toggled value. takeState and updateState target only the main
                // part's glide flag.
                BackedUpValueControls.withBackup(
                    control = control,
                    process = setGlide(KeyboardPart.KeyboardMain, value),
                    update = value,
                    getValue = { state -> state.utility.pedalState.getGlideSetting().mainLayerLeft.main.value },
                    updateValue = { state, value -> state.utility.pedalState.getGlideSetting().mainLayerLeft.main.value = value }
                )
            }

            // Same as main, but for the layer part's glide flag.
            KeyboardPart.KeyboardLayer -> {
                val value = !state.utility.pedalState.getGlideSetting().mainLayerLeft.layer.value
                BackedUpValueControls.withBackup(
                    control = control,
                    process = setGlide(KeyboardPart.KeyboardLayer, value),
                    update = value,
                    getValue = { state -> state.utility.pedalState.getGlideSetting().mainLayerLeft.layer.value },
                    updateValue = { state, value -> state.utility.pedalState.getGlideSetting().mainLayerLeft.layer.value = value }
                )
            }

            // Same as main, but for the left part's glide flag.
            KeyboardPart.KeyboardLeft -> {
                val value = !state.utility.pedalState.getGlideSetting().mainLayerLeft.left.value
                BackedUpValueControls.withBackup(
                    control = control,
                    process = setGlide(KeyboardPart.KeyboardLeft, value),
                    update = value,
                    getValue = { state -> state.utility.pedalState.getGlideSetting().mainLayerLeft.left.value },
                    updateValue = { state, value -> state.utility.pedalState.getGlideSetting().mainLayerLeft.left.value = value }
                )
            }

            else -> Completable.error(logic("非対応パートです"))
        }
    }

    /**
     * The action is built eagerly when toggleGlide runs, using the value computed from the state
     * read there.
     */
    private fun setGlide(part: KeyboardPart, value: Boolean): Completable {
        return instrument.setPartOnOff(
            value,
            part,
            ControlChange2.Glide,
            false,
            false
        )
    }
}
