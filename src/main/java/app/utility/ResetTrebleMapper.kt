/*
 * Ignores the action's fields and maps each action it gets to fadeControls.resume(), run through
 * process() and emitted as an Observable of Any.
 */
package app.utility

import io.reactivex.functions.Function
import app.autofire.process
import app.usecase2.FadeControls
import app.action2.SPAction
import io.reactivex.ObservableSource

class ResetTrebleMapper(private val fadeControls: FadeControls) : Function<SPAction, ObservableSource<*>> {

    override fun apply(action: SPAction): ObservableSource<*> = action.mapAction()

    private fun SPAction.mapAction(): ObservableSource<*> {
        return fadeControls.resume().process().toObservable<Any>()
    }
}
