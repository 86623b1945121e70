/*
 * Exposes a native lookup that takes a chord root, chord type and imbalance count and returns a
 * list of string-keyed maps. It also offers three constant key strings through read-only getters.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific

import android.util.ArrayMap

object MahaAndroidWrapper {
    private val MahaChordRootKey = "MahaChordRootKey"
    private val MahaChordTypeKey = "MahaChordTypeKey"
    private val MahaChordProbabilityKey = "MahaChordProbabilityKey"

    fun alternateChordsOfChordRoot(
        chordRoot: Int,
        chordType: Int,
        numberOftImbalance: Int,
    ): ArrayList<ArrayMap<String, Any?>> {
        // A null native result throws here. Map values are typed Any?, so callers must null-check
        // and cast each one.
        return native_alternateChordsOfChordRoot(chordRoot, chordType, numberOftImbalance)!!
    }

    val mahaChordProbabilityKey: String
        get() = MahaChordProbabilityKey

    val mahaChordRootKey: String
        get() = MahaChordRootKey

    val mahaChordTypeKey: String
        get() = MahaChordTypeKey

    private external fun native_alternateChordsOfChordRoot(
        chordRoot: Int,
        chordType: Int,
        numberOftImbalance: Int,
    ): ArrayList<ArrayMap<String, Any?>>?
}
