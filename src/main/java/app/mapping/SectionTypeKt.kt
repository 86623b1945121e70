/*
 * Turns a stored ChordSection value into a SectionType: None gives Unclassifiable, A to D give
 * MainA to MainD.
 */
package app.mapping

import app.action2.ChordSection
import com.dalratix.kotlinmusiccomponentlib.SectionType

fun ChordSection.Companion.toSectionType(value: Long): SectionType {
    // toInt keeps only the low 32 bits before matching the Int section values.
    return when (value.toInt()) {
        ChordSection.SectionNone.value -> SectionType.Unclassifiable
        ChordSection.SectionA.value -> SectionType.MainA
        ChordSection.SectionB.value -> SectionType.MainB
        ChordSection.SectionC.value -> SectionType.MainC
        ChordSection.SectionD.value -> SectionType.MainD
        else -> throw AssertionError()
    }
}
