/*
 * Reads key-off sampling via getValue(), converted with toLong for enhance.
 */
package usecase

import app.state.AppState

object ReadKeyOffSampling : (AppState) -> Long {
    override fun invoke(state: AppState) = state.piano.keyOffSampling.getValue().toLong()
}
