/*
 * Holds the mutable style-backing settings: a music structure, the chosen pattern ID, the
 * recommended patterns and two flags. On construction, the structure is run through deepCopy and
 * the pattern list through toDeepCopyableMutableList. deepCopy builds a new instance from its own
 * fields, so this same init produces the copies. The constructor is private, so outside code
 * builds instances through create.
 */
package app.ralrerix

import com.dalratix.kotlinaccomppatternestimatorlib.ArrangePatternInfo
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

data class StyleBackingConfig private constructor(
    private var _musicStructure: MusicStructure?,
    var arrangePatternID: Long?,
    private var _recommendedPatterns: List<ArrangePatternInfo>?,
    var useRecommendedPattern: Boolean,
    var useMixedMeters: Boolean,
) : DeepCopyable {

    /**
     * Nulls stay null; only values that are present get converted.
     */
    init {
        _musicStructure = _musicStructure?.deepCopy()
        _recommendedPatterns = _recommendedPatterns?.toDeepCopyableMutableList()
    }

    override fun deepCopy(): StyleBackingConfig {
        return StyleBackingConfig(
            _musicStructure = _musicStructure,
            arrangePatternID = arrangePatternID,
            _recommendedPatterns = _recommendedPatterns,
            useRecommendedPattern = useRecommendedPattern,
            useMixedMeters = useMixedMeters,
        )
    }

    /**
     * The parameter arrangePatternId lands in the field arrangePatternID; only the casing differs.
     */
    companion object {
        fun create(
            musicStructure: MusicStructure?,
            arrangePatternId: Long?,
            recommendedPatterns: List<ArrangePatternInfo>?,
            useRecommendedPattern: Boolean,
            useMixedMeters: Boolean,
        ): StyleBackingConfig {
            return StyleBackingConfig(
                _musicStructure = musicStructure,
                arrangePatternID = arrangePatternId,
                _recommendedPatterns = recommendedPatterns,
                useRecommendedPattern = useRecommendedPattern,
                useMixedMeters = useMixedMeters,
            )
        }
    }
}
