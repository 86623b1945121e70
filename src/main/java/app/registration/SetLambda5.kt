/*
 * Converts the group's scaleTuneType with Temperament.toTemperament and passes it to setValue on
 * the app state's utility scaleTuneType when invoked.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.settings7.Temperament
import app.state.AppState

internal class ApplyArabicShapingMode(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) = p1.utility.scaleTuneType.setValue(Temperament.toTemperament(registSystemGroup.scaleTuneType))
}
