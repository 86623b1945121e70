/*
 * Checks song state: a source is valid only when a score SMF URL is set and the creator yields a
 * config, and a custom state means a display area size exists and differs from the default size.
 */
package app.score

import app.midi2.DefaultValues
import app.model3.SPSize as SpSize
import app.state.AppState

object ScoreChecks {
    fun isReady(state: AppState, creator: ScoreAnalyzerConfigSource): Boolean =
        hasValidSource(state, creator)

    fun hasCustomState(state: AppState): Boolean = hasCustomValue(state)

    fun hasValidSource(state: AppState, creator: ScoreAnalyzerConfigSource): Boolean {
        // No score SMF means no source, whatever the analyzer config holds.
        val uri = state.song.smfURLForScoreAnalysis ?: return false
        return creator.createConfig() != null
    }

    fun hasCustomValue(state: AppState): Boolean {
        val chords = state.song.songDisplayAreaSize ?: return false
        return chords != DefaultValues.createDefault(SpSize)
    }
}
