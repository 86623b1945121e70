/*
 * Looks up the glide setting's onSpeed entry for textAlignment.name and sets it to the
 * constructor-supplied pedalPartInt.value; a lookup yielding null throws NullPointerException.
 */
package app.registration

import app.model3.PedalPartInt
import app.model2.LongValue
import app.state.TextAlignment
import app.state.AppState

internal class ApplyOnSpeed(
    private val textAlignment: TextAlignment,
    private val pedalPartInt: PedalPartInt,
) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) = p1.utility.pedalState.getGlideSetting().onSpeed[textAlignment.name]!!.setValue(pedalPartInt.value)
}
