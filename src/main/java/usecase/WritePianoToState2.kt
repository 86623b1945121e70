/*
 * Same write as WritePianoToState, used by the voice-based change.
 */
package usecase

import app.layout.Piano
import app.state.AppState

object WritePianoToState2 : (AppState, Piano?) -> Unit {
    override fun invoke(state: AppState, piano: Piano?) {
        state.piano.setPiano(piano)
    }
}
