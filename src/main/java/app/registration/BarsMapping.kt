package app.registration

import app.model3.SecChangeTimingValue
import app.settings7.BarCount

/**
 * The registration's auto section change timing as bars. An unrecognized value has no BarCount
 * and throws AssertionError, as the other registration value mappings do.
 */
fun BarCount.Companion.toBarsValue(value: SecChangeTimingValue): BarCount {
    return when (value) {
        SecChangeTimingValue.FourBars -> BarCount._4Bars
        SecChangeTimingValue.EightBars -> BarCount._8Bars
        is SecChangeTimingValue.UnrecognizedValue -> throw AssertionError()
    }
}

/**
 * The inverse of toBarsValue.
 */
fun BarCount.toSecChangeTimingValue(): SecChangeTimingValue = when (this) {
    BarCount._4Bars -> SecChangeTimingValue.FourBars
    BarCount._8Bars -> SecChangeTimingValue.EightBars
}
