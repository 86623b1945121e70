/*
 * Supplies each wizard state's hashCode as the key that distinctUntilChanged compares to drop
 * repeated screen states.
 */
package app.connection2

import app.action2.ConnectionWizardBasicState

object StepHashMapper : io.reactivex.functions.Function<ConnectionWizardBasicState, Int> {
    override fun apply(value: ConnectionWizardBasicState): Int {
        return value.hashCode()
    }
}
