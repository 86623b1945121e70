/*
 * Function object that writes the volume limiter flag into AppState in place, where invoke
 * forwards its value to setEnabled.
 */
package app.usecase2

import app.state.AppState

internal object VolumeLimiterSetter : (AppState, Boolean) -> Unit {

    fun setEnabled(state: AppState, enabled: Boolean) {
        state.utility.volumeLimiter.value = enabled
    }

    override fun invoke(state: AppState, value: Boolean) {
        setEnabled(state, value)
    }
}
