/*
 * Builds the arrangement play-mode config from the song analysis data in the store. getPlayMode
 * turns each recommended pattern entry into ArrangePatternData. It looks the pattern up by id in
 * the repo and converts that entry's beat and time ranges into half-open ranges. When the lookup
 * misses, it falls back to getDefaultPattern. getDefaultPattern returns the song's own stored
 * pattern, but swaps in a repo default when there is no time signature or when the pattern's
 * feeling clashes with a numerator of 4 or 3.
 */
package app.audio3

import app.di.injector
import app.repository.AnalysisDataRepo
import app.repository.ArrangePatternRepo
import app.ralrerix.ArrangeFeeling
import app.ralrerix.ArrangePattern
import app.ralrerix.ArrangePatternConfig
import app.ralrerix.ArrangePatternData
import app.store.AppStore
import app.util.rangeUntil as doubleRangeUntil
import com.dalratix.kotlinmusiccomponentlib.firstTimeSignature

class ArrangePatternProvider(
    private val store: AppStore = injector().store(),
    private val audioAnalysisDataRepo: AnalysisDataRepo = injector().audioAnalysisDataRepo(),
    private val arrangePatternRepo: ArrangePatternRepo = injector().arrangePatternRepo()
    ) : PlayModeProvider {

    override fun getPlayMode(): ArrangePatternConfig {
      // Stays false when the song has no analysis data.
      var userChorusPattern: Boolean = false

      val currentState = store.state.song
      // Null when there is no analysis data or no recommended list, and the config then gets null
      // recommended patterns.
      val arrangePatterns: List<ArrangePatternData>? = currentState.analysisData?.let {
        userChorusPattern = it.useRecommendedPattern
        // Each range's end value becomes the exclusive end of the new range, so a beat range 0..15
        // becomes 0 until 15.
        it.recommendedPatterns?.map { p ->
          ArrangePatternData.create(
            pattern = arrangePatternRepo.getById(
              p.arrangePatternID
            ) ?: getDefaultPattern(),
            beatIndexRange = p.beatIndexRange.start.toLong() until p.beatIndexRange.endInclusive.toLong(),
            timeRange = p.timeRange.start.toDouble().doubleRangeUntil(p.timeRange.endInclusive.toDouble())
          )
        }
      }

      // The user-selected pattern always comes from getDefaultPattern, whatever the recommended
      // list holds.
      return ArrangePatternConfig.create(
        recommendedPatterns = arrangePatterns?.toMutableList(),
        userSelectedPattern = getDefaultPattern(),
        useRecommendedPattern = userChorusPattern
      )
    }

    fun getDefaultPattern(): ArrangePattern {
        val currentState = store.state
        // The inner return leaves getDefaultPattern itself, not just the let, so missing analysis
        // data or a missing first time signature both yield the repo default.
        val timeSignature = currentState.song.analysisData?.let { audioAnalysisData ->
            audioAnalysisData
              .analyzedStructure
              ?.firstTimeSignature
              ?: return arrangePatternRepo.getDefault()

        } ?: return arrangePatternRepo.getDefault()

        // With no stored pattern id, a numerator of 4 gives the default and any other numerator,
        // such as 3 or 6, gives the triple-time default.
        val songArrangePatternId: Long = currentState.song.analysisData?.arrangePatternID ?: return if (timeSignature.numerator == 4L) arrangePatternRepo.getDefault() else arrangePatternRepo.getDefaultTripleTime()
        // A stored id the repo cannot resolve throws instead of falling back to a default.
        val arrangePattern: ArrangePattern = arrangePatternRepo.getById(songArrangePatternId) ?: throw AssertionError("指定した PatternID で ArrangePattern が Repo から取得できない")

        // Example: numerator 4 with a TripleTime feeling gives the quadruple default, and
        // numerator 3 with QuadrupleTimeTriplet gives the triple-time default. Any other
        // numerator, such as 6, keeps the stored pattern unchanged.
        return if (timeSignature.numerator == 4L && (arrangePattern.feeling == ArrangeFeeling.TripleTime || arrangePattern.feeling == ArrangeFeeling.TripleTimeTriplet)) {
            arrangePatternRepo.getDefault()
        } else if (timeSignature.numerator == 3L && (arrangePattern.feeling == ArrangeFeeling.QuadrupleTime || arrangePattern.feeling == ArrangeFeeling.QuadrupleTimeTriplet)) {
            arrangePatternRepo.getDefaultTripleTime()
        } else {
            arrangePattern
        }
    }
}
