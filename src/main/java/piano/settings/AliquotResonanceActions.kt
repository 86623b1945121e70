package piano.settings

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.perform
import app.autofire.performSerially
import app.autofire.throttle
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import usecase.AliquotResonanceUseCase
import xf.c_2
import ze.n_2
import ze.o_2

/**
 * Handles slider changes and reset requests for aliquot resonance in two separate chains from the
 * same subject.
 */
class AliquotResonanceActions(changeAliquotResonanceUC: AliquotResonanceUseCase) : StateSource {

    private val actionSubject = c_2.p1<SPAction>()
    private val disposables = a_2()

    init {
        // Only slider changes pass through throttle(). Reset requests skip it and are not held
        // back by it.
        actionSubject.j0(AliquotResonanceFilter)
            .throttle()
            .k0(AliquotResonanceMapper(changeAliquotResonanceUC))
            .N0()
            .a(disposables)

        actionSubject.j0(AliquotFetchFilter)
            .z(AliquotFetchMapper(changeAliquotResonanceUC))
            .N0()
            .a(disposables)
    }

    override fun currentState(): o_2<SPAction> = actionSubject

    private object AliquotResonanceFilter : k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetAliquotResonance
        }
    }

    private class AliquotResonanceMapper(private val aliquotResonanceUC: AliquotResonanceUseCase) : i_2<SPAction, n_2<*>> {
        override fun apply(action: SPAction): n_2<*> {
            // Both value and sliderValue must be present, or this throws. Only DragCompleted gives
            // needDelay false, and every other change event gives true.
            val lastChangeEvent = action.value!!.sliderValue!!.changeEvent
            // Values are applied with a delay until the drag has completed
            val needDelay = lastChangeEvent != SliderChangeEvent.DragCompleted
            return aliquotResonanceUC.change(
                action.value.sliderValue!!.index, needDelay
            )
                .performSerially(false)
                .M()
        }
    }

    private object AliquotFetchFilter : k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetDefaultAliquotResonance
        }
    }

    private class AliquotFetchMapper(private val aliquotResonanceUC: AliquotResonanceUseCase) : i_2<SPAction, n_2<*>> {
        override fun apply(it: SPAction): n_2<*> {
            // Reset ignores the action's payload, so a SetDefaultAliquotResonance action needs no
            // value.
            return aliquotResonanceUC.reset()
                .perform()
                .M()
        }
    }

}
