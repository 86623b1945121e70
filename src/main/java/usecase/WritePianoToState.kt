/*
 * Sets the selected piano, null allowed, through state.piano.setPiano.
 */
package usecase

import app.layout.Piano
import app.state.AppState

object WritePianoToState : (AppState, Piano?) -> Unit {
    override fun invoke(state: AppState, piano: Piano?) {
        state.piano.setPiano(piano)
    }
}
