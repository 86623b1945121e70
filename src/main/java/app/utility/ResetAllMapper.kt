package app.utility

import app.rx.function.i_2
import app.autofire.process
import app.usecase2.FadeControls
import app.action2.SPAction
import ze.n_2

/**
 * Any action it receives becomes fadeControls.start(). Unlike the band mappers, it reads no slider
 * value.
 */
class ResetAllMapper(private val fadeControls: FadeControls) : i_2<SPAction, n_2> {

    override fun apply(action: SPAction): n_2 = action.mapAction()

    private fun SPAction.mapAction(): n_2 {
        return fadeControls.start().process().M()
    }
}
