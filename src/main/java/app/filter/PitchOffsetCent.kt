/*
 * Wraps a pitch offset in cents. Instances come only from fromCents, which accepts -1200 to 1200
 * inclusive and returns null otherwise; equality and hashing use the cent value alone.
 */
package app.filter

class PitchOffsetCent private constructor(val cent: Int) {
    companion object {
        fun fromCents(cent: Int): PitchOffsetCent? = when (cent) {
            in -1200..1200 ->
                PitchOffsetCent(cent = cent)
            else -> null
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PitchOffsetCent) return false
        return cent == other.cent
    }
    override fun hashCode(): Int {
        return cent.hashCode()
    }
    override fun toString(): String {
        return "PitchOffsetCent(cent=$cent)"
    }
}
