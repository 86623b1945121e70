/*
 * Reduces an AudioAnalysisData to one ProcessingStage by checking which of its seven results are
 * non-null. Later stages are checked first, so the furthest finished step wins even when earlier
 * results are still null.
 */
package app.audio3

import app.ralrerix.AudioAnalysisData

fun AudioAnalysisData.computeAnalysisState(): ProcessingStage {
    val isInitialMusicStructureCompleted = inputStructure != null

    val isChordAndKeyCorrectionCompleted = chordAndKeyResult != null

    val isBarlineAnalysisCompleted = barlineResult != null

    val isChordSimplificationCompleted = chordSimplifierResult != null

    val isSectionAnalysisCompleted = sectionSegmenterResult != null

    val isPatternAnalysisCompleted = recommendedPatterns != null

    val isStyleAnalysisCompleted = recommendedStyles != null

    return when {
        // If both patterns and styles are set, the result is StyleAnalysisCompleted. Patterns
        // alone give PatternAnalysisCompleted, so styles rank above patterns although they are
        // tested second.
        isPatternAnalysisCompleted -> {
            when {
                isStyleAnalysisCompleted -> ProcessingStage.StyleAnalysisCompleted
                else -> ProcessingStage.PatternAnalysisCompleted
            }
        }
        isStyleAnalysisCompleted -> ProcessingStage.StyleAnalysisCompleted
        // For example, if only sectionSegmenterResult and barlineResult are set, the result is
        // SectionAnalysisCompleted. If all seven are null, it is NothingIsDone.
        isSectionAnalysisCompleted -> ProcessingStage.SectionAnalysisCompleted
        isChordSimplificationCompleted -> ProcessingStage.ChordSimplificationCompleted
        isBarlineAnalysisCompleted -> ProcessingStage.BarlineAnalysisCompleted
        isChordAndKeyCorrectionCompleted -> ProcessingStage.ChordAndKeyCorrectionCompleted
        isInitialMusicStructureCompleted -> ProcessingStage.InitialMusicStructureCompleted
        else -> ProcessingStage.NothingIsDone
    }
}
