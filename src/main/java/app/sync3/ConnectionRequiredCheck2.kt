/*
 * Returns true only when the spec's connection-required mode is exactly ConnectionRequired; every
 * other mode gives false.
 */
package app.sync3

import app.settings7.ConnectionRequiredModeD
import app.state.AppState

internal class ConnectionRequiredCheck2(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.connectionRequiredModeD == ConnectionRequiredModeD.ConnectionRequired
}
