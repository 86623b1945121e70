/*
 * Same read as ReadPianoOfState, used by the voice-based change.
 */
package usecase

import app.layout.Piano
import app.state.AppState

object ReadPianoOfState2 : (AppState) -> Piano? {
    override fun invoke(state: AppState): Piano? = state.piano.piano
}
