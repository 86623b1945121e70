/*
 * Pairs each tatum of a music structure with its beat, in sequence order, dropping tatums that
 * have no beat.
 */
package app.audio3

import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.combination.BeatWithTatum

fun MusicStructure.beatsWithTatums(): List<BeatWithTatum> =
        tatumRelatedInfoSequence
                .mapNotNull { tatumInfo -> tatumInfo.beat?.let { BeatWithTatum.from(tatumInfo.tatum, it) } }
                .toList()
