/*
 * Builds a PAAAnalyzeChannel from the given AppState, or returns null, which callers must handle.
 */
package app.score

import app.state.AppState

interface ScoreChannelMaker {
    fun makeChannels(state: AppState): PAAAnalyzeChannel?
}
