package app.connection2

import app.action2.ConnectionWizardBasicState

/**
 * Yields hashCode, so equal states give equal ints. Unequal states can still collide.
 */
object StepHashMapper : cf.i_2<ConnectionWizardBasicState, Int> {
    override fun apply(value: ConnectionWizardBasicState): Int {
        return value.hashCode()
    }
}
