/*
 * Two key signature kinds with values 0 and 1. fromValue returns the matching kind and throws
 * IllegalArgumentException for any other value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo

enum class CIKeySignatureType(raw: Int) {
    CIKeySignatureTypeMajor(0),
    CIKeySignatureTypeMinor(1);

    /**
     * The round trip through Short leaves 0 and 1 unchanged.
     */
    val value: Int = raw.toShort().toInt()

    companion object {
        @JvmStatic
        fun fromValue(value: Int): CIKeySignatureType {
            return values().firstOrNull { it.value == value } ?: throw IllegalArgumentException()
        }
    }
}
