/*
 * Classifies sections as main or not and gives main sections their codes, 0x08 to 0x0b from A to
 * D.
 */
package midi.export

import com.dalratix.kotlinmusiccomponentlib.SectionType

/**
 * Every non-main type throws AssertionError, so callers must check isMainSection before asking for
 * a code.
 */
fun SectionType.toSectionCode(): UByte = when (this) {
    SectionType.Intro -> throw AssertionError()
    SectionType.MainA -> 0x08u
    SectionType.MainB -> 0x09u
    SectionType.MainC -> 0x0au
    SectionType.MainD -> 0x0bu
    SectionType.Ending -> throw AssertionError()
    SectionType.Unclassifiable -> throw AssertionError()
    else -> throw AssertionError()
}

fun SectionType.isMainSection(): Boolean = when (this) {
    SectionType.Intro -> false
    SectionType.MainA -> true
    SectionType.MainB -> true
    SectionType.MainC -> true
    SectionType.MainD -> true
    SectionType.Ending -> false
    SectionType.Unclassifiable -> false
    else -> throw AssertionError()
}
