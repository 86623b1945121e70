/*
 * Holds the arrangement-pattern choice: an optional list of recommended patterns, the user's own
 * pattern, and a flag saying which of the two to prefer. Construction goes through create; init
 * converts the list with toDeepCopyableMutableList and deep-copies the user pattern, and the
 * userSelectedPattern setter deep-copies again on each assignment. shouldUseRecommended honours
 * the flag only when there is at least one recommended pattern.
 */
package app.ralrerix

import app.ralrerix.ArrangePatternData as RecommendedArrangePattern
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArrangePatternConfig private constructor(
    @SerialName("recommendedPatterns")
    private var _recommendedPatterns: List<RecommendedArrangePattern>?,
    @SerialName("userSelectedPattern")
    private var _userSelectedPattern: ArrangePattern,
    val useRecommendedPattern: Boolean
) {
    init {
        // A null list stays null; otherwise the stored list is the converted result rather than
        // the argument itself.
        _recommendedPatterns = _recommendedPatterns?.toDeepCopyableMutableList()
        _userSelectedPattern = _userSelectedPattern.deepCopy()
    }

    val recommendedPatterns: List<RecommendedArrangePattern>?
        get() = _recommendedPatterns

    var userSelectedPattern: ArrangePattern
        get() = _userSelectedPattern
        set(value) {
            // Each assignment, including the one made by select, stores a deep copy, so the
            // caller's object and the stored pattern are separate.
            _userSelectedPattern = value.deepCopy()
        }

    val shouldUseRecommended: Boolean
        get() =
            if (_recommendedPatterns.isNullOrEmpty()) {
                false
            } else {
                useRecommendedPattern
            }

    /** The user's pattern becomes the selected one. */
    fun select(pattern: ArrangePattern) { userSelectedPattern = pattern }

    companion object {
        /**
         * Has no recommendations, uses the sample pattern and has the flag set to false, so
         * shouldUseRecommended is false.
         */
        val DEFAULT =
            create(
                recommendedPatterns = null,
                userSelectedPattern = ArrangePattern.sample(),
                useRecommendedPattern = false
            )

        fun create(
            recommendedPatterns: List<RecommendedArrangePattern>?,
            userSelectedPattern: ArrangePattern,
            useRecommendedPattern: Boolean
        ): ArrangePatternConfig =
            ArrangePatternConfig(
                _recommendedPatterns = recommendedPatterns,
                _userSelectedPattern = userSelectedPattern,
                useRecommendedPattern = useRecommendedPattern
            )
    }
}
