/*
 * Extension helpers that read a MusicStructure's tatum sequence and build a barline list with time
 * signatures and a list of keys per tatum.
 */
package app.audio3

import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.combination.BarlineInfo
import com.dalratix.kotlinmusiccomponentlib.combination.KeyWithTatum
import com.dalratix.kotlinmusiccomponentlib.firstKey
import com.dalratix.kotlinmusiccomponentlib.firstTimeSignature

fun MusicStructure.barlineInfos(): List<BarlineInfo> {
    val list = tatumRelatedInfoSequence
      .filter { it.barLine != null }
      .map { BarlineInfo.from(it.tatum, BarLine(it.barLine!!.index), it.timeSignature) }
      .toList()

    if(list.isEmpty()){
        return emptyList()
    }

    // No barline carries a time signature: fall back to the structure's first one
    if(list.any { it.timeSignature != null }.not()) {
        // For example, three barlines that all lack a signature each get firstTimeSignature. If
        // even one barline has a signature, the list is returned unchanged, nulls included.
        return list.map { BarlineInfo.from(it.tatum, it.barLine, firstTimeSignature) }
    }

    return list
}
fun MusicStructure.keyWithTatums(): List<KeyWithTatum> {
    // Every tatum is paired with the structure's first key rather than a key of its own, and
    // tatums for which KeyWithTatum.from returns null are dropped.
    return tatumRelatedInfoSequence
        .mapNotNull { KeyWithTatum.from(it.tatum, firstKey) }
        .toList()
}
