/*
 * Declares an asynchronous contract that turns chords with key and tatum into simplified chords,
 * delivered by one RxJava Single.
 */
package com.dalratix.kotlinchordsimplifierlib

import com.dalratix.kotlinmusiccomponentlib.combination.ChordAndKeyWithTatum
import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithTatum
import io.reactivex.Single

interface ChordSimplifier {

    fun simplify(
        input: List<ChordAndKeyWithTatum>,
        configuration: ChordSimplifierConfiguration
    ): Single<List<ChordWithTatum>>
}
