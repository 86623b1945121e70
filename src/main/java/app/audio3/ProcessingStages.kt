package app.audio3

import app.ralrerix.AudioAnalysisData

/**
 * The last analysis stage the stored data holds the result of, so an analysis resumes after it.
 * The style recommendation may finish without patterns (pattern analysis skips long songs), and
 * the chord simplification leaves no result while simplification is off.
 */
fun AudioAnalysisData.analysisStateOf(): ProcessingStage = when {
    recommendedStyles != null -> ProcessingStage.StyleAnalysisCompleted
    recommendedPatterns != null -> ProcessingStage.PatternAnalysisCompleted
    sectionSegmenterResult != null -> ProcessingStage.SectionAnalysisCompleted
    chordSimplifierResult != null -> ProcessingStage.ChordSimplificationCompleted
    barlineResult != null -> ProcessingStage.BarlineAnalysisCompleted
    chordAndKeyResult != null -> ProcessingStage.ChordAndKeyCorrectionCompleted
    inputStructure != null -> ProcessingStage.InitialMusicStructureCompleted
    else -> ProcessingStage.NothingIsDone
}
