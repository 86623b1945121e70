/*
 * Reads the selected piano, possibly null, for the id-based change.
 */
package usecase

import app.layout.Piano
import app.state.AppState

object ReadPianoOfState : (AppState) -> Piano? {
    override fun invoke(state: AppState): Piano? = state.piano.piano
}
