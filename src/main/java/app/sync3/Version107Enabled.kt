/*
 * Decides from the spec's versioned toggle mode whether a feature is on. No gives false and Yes
 * gives true. The version-gated mode compares the connected device's SPC mode version with a
 * parsed "1.07", and a result of zero or more counts as enabled. A null version or a null
 * comparison result gives false. The spec and the connection come from two separate AppState
 * parameters, which may be the same object.
 */
package app.sync3

import app.settings7.VersionedToggleMode
import app.state.AppState
import app.state.SPCModeVersion as SpcModeVersion

internal class Version107Enabled(
    private val specState: AppState,
    private val connectionState: AppState
) : () -> Boolean {
    override fun invoke(): Boolean =
        when (specState.spec.versionedToggleMode) {
            VersionedToggleMode.No -> false
            // Only enabled when the connected device reports version 1.07 or later
            VersionedToggleMode.YesFromSPCVersion1_0_7 ->
                connectionState.connection.spcModeVersion?.compareWith(
                    SpcModeVersion.parse("1.07")
                )?.let { it >= 0 } ?: false
            VersionedToggleMode.Yes -> true
        }
}
