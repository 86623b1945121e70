package com.dalratix.kotlinchordsimplifierlib

import com.dalratix.kotlinmusiccomponentlib.combination.ChordAndKeyWithTatum
import ze.q_2

interface ChordSimplifier {

    /**
     * The configuration always contains Maj and min and only XF chord types.
     */
    fun simplify(
        input: List<ChordAndKeyWithTatum>,
        configuration: ChordSimplifierConfiguration
    ): q_2<List<ChordAndKeyWithTatum>>
}
