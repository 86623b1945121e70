/*
 * Pairs each finger mode with a Long code and converts between the two in both directions.
 */
package app.settings7

enum class FingerMode(private val code: Long) {
    SingleFinger(0),
    MultiFinger(1),
    Fingered(2),
    FingeredOnBase(3),
    FullKeyboard(4),
    AIFingerd(5),
    AIFullKeyboard(6),
    FingeredForUpper(7);

    fun getCode(): Long = code

    companion object {
        fun fromCode(code: Long): FingerMode? {
            // Linear scan over entries, so an unknown code such as 8 gives null rather than an
            // exception.
            return entries.firstOrNull { it.getCode() == code }
        }
    }
}
