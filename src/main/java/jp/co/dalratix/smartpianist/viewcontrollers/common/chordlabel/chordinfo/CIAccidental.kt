/*
 * Accidental kinds keyed by a Short code. valueOfItem maps 0, 1 and 2 back and throws
 * IllegalArgumentException for any other code.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo

enum class CIAccidental(val value: Short) {
    None(0),
    Sharp(1),
    Flat(2);

    companion object {
        @JvmStatic
        fun valueOfItem(value: Short): CIAccidental {
            return values().firstOrNull { it.value == value } ?: throw IllegalArgumentException()
        }
    }
}
