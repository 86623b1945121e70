/*
 * Maps each Sensitivity level to four contiguous, non-overlapping ranges covering 0 to 127; each
 * step up in sensitivity lowers every boundary by five.
 */
package app.settings2

import app.settings7.Sensitivity

class SectionThresholds {
    public fun getRanges(secChangeSensitivityValue: Sensitivity): List<LongRange> {
        return when (secChangeSensitivityValue) {
            Sensitivity.Low -> listOf(0L..59L, 60L..79L, 80L..94L, 95L..127L)
            Sensitivity.Medium -> listOf(0L..54L, 55L..74L, 75L..89L, 90L..127L)
            Sensitivity.High -> listOf(0L..49L, 50L..69L, 70L..84L, 85L..127L)
        }
    }
}
