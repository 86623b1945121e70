/*
 * Reports whether the preview toggle in the spec holds any value except No.
 */
package app.sync3

import app.settings7.PreviewToggle
import app.state.AppState

class ToggleCheckS8(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.previewToggle != PreviewToggle.No
    }
}
