/*
 * Lists the keyboard layouts and maps each one to an inclusive note range: 128 notes (0..127), 88
 * (21..108), 25 (0..24) or 73 (28..100). fromInstrumentType gives key73 for p_121 and key88 for
 * every other instrument.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import jp.co.dalratix.smartpianistcore.InstrumentType
import kotlin.ranges.IntRange

enum class KeyboardViewType(mRawValue: Int) {
    allNote(0),
    key88(1),
    twoOctave(2),
    key73(3);

    fun getNoteRange(): IntRange {
        return when (this) {
            allNote -> 0..127
            key88 -> 21..108
            twoOctave -> 0..24
            key73 -> 28..100
        }
    }

    companion object {
        fun  fromInstrumentType(instType: InstrumentType): KeyboardViewType {
            if (instType == InstrumentType.p_121) {
                return key73
            } else {
                return key88
            }
        }
    }
}
