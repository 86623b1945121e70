/*
 * Function object that reads the volume limiter flag from AppState, where invoke simply delegates
 * to isEnabled.
 */
package app.usecase2

import app.state.AppState

internal object VolumeLimiterEnabledQuery : (AppState) -> Boolean {

    fun isEnabled(state: AppState): Boolean {
        return state.utility.volumeLimiter.value
    }

    override fun invoke(state: AppState): Boolean {
        return isEnabled(state)
    }
}
