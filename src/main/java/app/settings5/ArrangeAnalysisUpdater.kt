/*
 * Rewrites an audio analysis's arrange pattern ID in place when the spec is isBm64Linked, and
 * returns the same object it was given on every path.
 */
package app.settings5

import app.repository.ArrangePatternRepo
import app.recording.isBm64Linked
import app.settings7.AbilitySpec
import app.ralrerix.AudioAnalysisData

class ArrangeAnalysisUpdater() {

    fun applyArrangePattern(
        analysisData: AudioAnalysisData,
        spec: AbilitySpec,
        arrangePatternRepo: ArrangePatternRepo
    ): AudioAnalysisData {
        if (!spec.isBm64Linked) return analysisData
        val id = analysisData.arrangePatternID
        // A null ID, or one outside the featured IDs, is left alone; a featured ID is replaced by
        // the repository's pattern length for it.
        if (id != null && arrangePatternRepo.getFeaturedIds().contains(id)) {
            analysisData.setArrangePatternID(
                arrangePatternRepo.getPatternLength(id))
        }
        return analysisData
    }
}
