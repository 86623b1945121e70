/*
 * Maps a main section to its fill-in variant and each fill-in to its code, 0x10 to 0x13 in A-to-D
 * order.
 */
package midi.export

import com.dalratix.kotlinmusiccomponentlib.SectionType

/**
 * Only MainA to MainD have a fill-in; the other section types throw AssertionError, so check
 * isMainSection first.
 */
fun FillInSection.Companion.toFillInSection(section: SectionType): FillInSection = when (section) {
    SectionType.Intro -> throw AssertionError()
    SectionType.MainA -> FillInSection.FillInAA
    SectionType.MainB -> FillInSection.FillInBB
    SectionType.MainC -> FillInSection.FillInCC
    SectionType.MainD -> FillInSection.FillInDD
    SectionType.Ending -> throw AssertionError()
    SectionType.Unclassifiable -> throw AssertionError()
}

fun FillInSection.fillInCode(): UByte = when (this) {
    FillInSection.FillInAA -> 0x10u
    FillInSection.FillInBB -> 0x11u
    FillInSection.FillInCC -> 0x12u
    FillInSection.FillInDD -> 0x13u
}
