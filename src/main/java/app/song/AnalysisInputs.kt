package app.song

import app.ralrerix.ChordCorrectorInputElement
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.combination.ChordAndKeyWithTatum
import com.dalratix.kotlinmusiccomponentlib.firstKey

/**
 * Each tatum of the structure that holds a chord, with the key in effect there (the last key set at
 * or before it, else the structure's first key), as the chord simplifier takes them.
 */
fun chordAndKeyListFrom(structure: MusicStructure): List<ChordAndKeyWithTatum> {
    var key: Key = structure.firstKey
    return structure.tatumRelatedInfoSequence.mapNotNull { info ->
        info.key?.let { key = it }
        info.chord?.let { ChordAndKeyWithTatum.from(info.tatum, it.unUnique, key) }
    }.toList()
}

/**
 * Each tatum of the structure with its audio feature and chord, as the chord and key corrector
 * takes them. Every tatum must carry a feature; one missing throws AssertionError.
 */
fun MusicStructure.toTatumInfoList(): List<ChordCorrectorInputElement> =
    tatumRelatedInfoSequence.map {
        ChordCorrectorInputElement(it.tatum, it.feature ?: throw AssertionError(), it.chord?.unUnique)
    }.toList()
