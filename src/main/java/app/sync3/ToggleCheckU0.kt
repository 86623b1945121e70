package app.sync3

import settings.SplitToggle
import app.state.AppState

class ToggleCheckU0(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        // Only SplitToggle.Yes returns true; other values count as off.
        return state.spec.splitToggle == SplitToggle.Yes
    }
}
