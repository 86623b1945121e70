/*
 * Gives each simple chord type the short text shown as its label, and the detail presenter
 * collects these into its type label map. The audio presenter's detail value joins enum names
 * instead, so it does not use these titles.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.song.setting

import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordType

val SimpleChordType.title: String
        get() = when (this) {
            SimpleChordType.major -> "M"
            SimpleChordType.minor -> "m"
            SimpleChordType.seventh -> "7"
            SimpleChordType.minorSeventh -> "m7"
            SimpleChordType.majorSeventh -> "M7"
            SimpleChordType.sus4 -> "sus4"
            SimpleChordType.aug -> "aug"
            SimpleChordType.dim -> "dim"
            // The catch-all type is labelled with a word rather than a chord suffix.
            SimpleChordType.other -> "Others"
            SimpleChordType.onBass -> "On-Bass"
        }
