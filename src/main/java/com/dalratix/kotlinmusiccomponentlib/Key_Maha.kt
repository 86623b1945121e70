/*
 * Converts between Key and two Long codes: a root from 0 to 11 counted in semitones up from C, and
 * a type code of 0 for major and 1 for minor, which matches fromMahaKeyType.
 * fromChordTrackerConversion builds a Key from a NoteName and a KeyType, choosing one spelling for
 * each enharmonic note. Round trips therefore lose the spelling: FsMajor encodes to root 6, but
 * NoteName.FsGf with Major decodes to GfMajor.
 */
package com.dalratix.kotlinmusiccomponentlib

fun Key.Companion.fromChordTrackerConversion(
    noteName: NoteName,
    keyType: KeyType
): Key {
    return when (keyType) {
        KeyType.Major -> when (noteName) {
            NoteName.C -> Key.CMajor
            // Major keys on black-key roots take the flat spelling: DfMajor, EfMajor, GfMajor,
            // AfMajor and BfMajor.
            NoteName.CsDf -> Key.DfMajor
            NoteName.D -> Key.DMajor
            NoteName.DsEf -> Key.EfMajor
            NoteName.E -> Key.EMajor
            NoteName.F -> Key.FMajor
            NoteName.FsGf -> Key.GfMajor
            NoteName.G -> Key.GMajor
            NoteName.GsAf -> Key.AfMajor
            NoteName.A -> Key.AMajor
            NoteName.AsBf -> Key.BfMajor
            NoteName.B -> Key.BMajor
        }
        KeyType.Minor -> when (noteName) {
            NoteName.C -> Key.CMinor
            // Minor keys take sharp spellings for CsDf, FsGf and GsAf, but flat spellings for DsEf
            // and AsBf, so CsDf gives CsMinor and AsBf gives BfMinor.
            NoteName.CsDf -> Key.CsMinor
            NoteName.D -> Key.DMinor
            NoteName.DsEf -> Key.EfMinor
            NoteName.E -> Key.EMinor
            NoteName.F -> Key.FMinor
            NoteName.FsGf -> Key.FsMinor
            NoteName.G -> Key.GMinor
            NoteName.GsAf -> Key.GsMinor
            NoteName.A -> Key.AMinor
            NoteName.AsBf -> Key.BfMinor
            NoteName.B -> Key.BMinor
        }
    }
}

fun Key.toMahaChordRoot(): Long {
    return when(this) {
        Key.CMajor -> 0L
        Key.DfMajor -> 1L
        Key.DMajor -> 2L
        Key.EfMajor -> 3L
        Key.EMajor -> 4L
        Key.FMajor -> 5L
        // Enharmonic keys share a root code: FsMajor and GfMajor both give 6, and DsMinor and
        // EfMinor both give 3.
        Key.FsMajor -> 6L
        Key.GfMajor -> 6L
        Key.GMajor -> 7L
        Key.AfMajor -> 8L
        Key.AMajor -> 9L
        Key.BfMajor -> 10L
        Key.BMajor -> 11L
        Key.CMinor -> 0L
        Key.CsMinor -> 1L
        Key.DMinor -> 2L
        Key.DsMinor -> 3L
        Key.EfMinor -> 3L
        Key.EMinor -> 4L
        Key.FMinor -> 5L
        Key.FsMinor -> 6L
        Key.GMinor -> 7L
        Key.GsMinor -> 8L
        Key.AMinor -> 9L
        Key.BfMinor -> 10L
        Key.BMinor -> 11L
    }
}

fun Key.toMahaChordType(): Long {
    // The code depends only on the mode, so passing it to KeyType.fromMahaKeyType recovers the
    // same KeyType.
    return when(this.type) {
        KeyType.Major -> 0L
        KeyType.Minor -> 1L
    }
}
