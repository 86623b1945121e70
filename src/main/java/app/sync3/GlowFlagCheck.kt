/*
 * True only when the spec's glowFlag is exactly GlowFlag.Yes; other values give false.
 */
package app.sync3

import app.settings7.GlowFlag
import app.state.AppState

class GlowFlagCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.glowFlag == GlowFlag.Yes
    }
}
