/*
 * Bridges NoteName and the Maha.MahaChordRoot encoding: one function reads a Long root into a
 * NoteName, and the other returns the rawValue of the matching MahaChordRoot entry.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinmusiccomponentlib.Maha.MahaChordRoot

/**
 * Uses the same 0 to 11 numbering as the NoteName serializer, and returns null instead of throwing
 * for any other value.
 */
fun NoteName.Companion.fromMahaChordRoot(note: Long) = when(note){
    0L -> NoteName.C
    1L -> NoteName.CsDf
    2L -> NoteName.D
    3L -> NoteName.DsEf
    4L -> NoteName.E
    5L -> NoteName.F
    6L -> NoteName.FsGf
    7L -> NoteName.G
    8L -> NoteName.GsAf
    9L -> NoteName.A
    10L -> NoteName.AsBf
    11L -> NoteName.B
    else -> null
}

fun NoteName.toMahaChordRoot() = when(this){
    NoteName.C -> MahaChordRoot.C.rawValue
    NoteName.CsDf -> MahaChordRoot.Cs.rawValue
    NoteName.D -> MahaChordRoot.D.rawValue
    NoteName.DsEf -> MahaChordRoot.Ds.rawValue
    NoteName.E -> MahaChordRoot.E.rawValue
    NoteName.F -> MahaChordRoot.F.rawValue
    NoteName.FsGf -> MahaChordRoot.Fs.rawValue
    NoteName.G -> MahaChordRoot.G.rawValue
    NoteName.GsAf -> MahaChordRoot.Gs.rawValue
    NoteName.A -> MahaChordRoot.A.rawValue
    NoteName.AsBf -> MahaChordRoot.As.rawValue
    NoteName.B -> MahaChordRoot.B.rawValue
}
