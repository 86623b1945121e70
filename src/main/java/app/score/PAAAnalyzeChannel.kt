/*
 * Holds the upper-side and optional lower-side channel used for score analysis. Construction goes
 * only through create, and both sides are stored as data-class copies of the arguments. Equality,
 * hash and text form are defined over those two sides, so two instances with equal channel pairs
 * compare equal.
 */
package app.score

class PAAAnalyzeChannel private constructor(upperSide: ChannelWithHand, lowerSide: ChannelWithHand?) {
    internal val upperSide: ChannelWithHand = upperSide.copy()
    internal val lowerSide: ChannelWithHand? = lowerSide?.copy()

    companion object {
        fun create(upperSide: ChannelWithHand, lowerSide: ChannelWithHand?) = PAAAnalyzeChannel(
            upperSide, lowerSide
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PAAAnalyzeChannel) return false

        if (upperSide != other.upperSide) return false
        if (lowerSide != other.lowerSide) return false

        return true
    }

    override fun hashCode(): Int {
        var result = upperSide.hashCode()
        // An absent lower side contributes 0, so instances differing only in a null lower side
        // still hash by the upper side alone.
        result = 31 * result + (lowerSide?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PAAAnalyzeChannel(_upperSide=${upperSide}, _lowerSide=${lowerSide})"
    }
}
