/*
 * Holds one master EQ setting, whether preset or user-made, as flat Long fields: a frequency and a
 * gain for each of the five bands, and a Q for bands 2 to 4 only, matching EqBand.isMiddle. Every
 * number defaults to -1 and every string to empty, and createDefault returns exactly those
 * defaults. The read-only aliases and the invoke operator expose the same fields under other
 * names, and localizedName picks the name by language.
 */
package app.entity

import app.state.Language

/**
 * As a data class, its equals, hashCode and copy use all nineteen constructor properties but none
 * of the alias getters below.
 */
data class MEQ(
    var id: String = "",
    var order: Long = -1,
    var name: String = "",
    var name_jp: String = "",
    var isPreset: Boolean = false,
    var descriptKey: String = "",
    var mastereqFreqBand1: Long = -1,
    var mastereqFreqBand2: Long = -1,
    var mastereqFreqBand3: Long = -1,
    var mastereqFreqBand4: Long = -1,
    var mastereqFreqBand5: Long = -1,
    var mastereqQBand2: Long = -1,
    var mastereqQBand3: Long = -1,
    var mastereqQBand4: Long = -1,
    var mastereqGainBand1: Long = -1,
    var mastereqGainBand2: Long = -1,
    var mastereqGainBand3: Long = -1,
    var mastereqGainBand4: Long = -1,
    var mastereqGainBand5: Long = -1,
) {
    /**
     * Returns name_jp only for Language.Japanese. Every other language gets name, even when that
     * string is empty.
     */
    fun localizedName(language: Language): String =
        if (language == Language.Japanese) name_jp else name

    // The Japanese name and the band values under the names the repository and the master EQ
    // save/load use case read them by
    val nameJp: String get() = name_jp
    val freqBand1: Long get() = mastereqFreqBand1
    val freqBand2: Long get() = mastereqFreqBand2
    val freqBand3: Long get() = mastereqFreqBand3
    val freqBand4: Long get() = mastereqFreqBand4
    val freqBand5: Long get() = mastereqFreqBand5
    val qBand2: Long get() = mastereqQBand2
    val qBand3: Long get() = mastereqQBand3
    val qBand4: Long get() = mastereqQBand4
    val gainBand1: Long get() = mastereqGainBand1
    val gainBand2: Long get() = mastereqGainBand2
    val gainBand3: Long get() = mastereqGainBand3
    val gainBand4: Long get() = mastereqGainBand4
    val gainBand5: Long get() = mastereqGainBand5

    companion object {
        /**
         * Keeps every default: -1 for all numbers, empty strings and isPreset false.
         */
        fun createDefault(): MEQ = MEQ()

        /** A preset built under the names the master EQ save/load use case passes them by. */
        operator fun invoke(
            id: String, order: Long, name: String, jpName: String, isPreset: Boolean, descriptKey: String,
            freqBand1: Long, freqBand2: Long, freqBand3: Long, freqBand4: Long, freqBand5: Long,
            qBand2: Long, qBand3: Long, qBand4: Long,
            gainBand1: Long, gainBand2: Long, gainBand3: Long, gainBand4: Long, gainBand5: Long,
        ): MEQ = MEQ(id, order, name, jpName, isPreset, descriptKey, freqBand1, freqBand2, freqBand3, freqBand4, freqBand5,
            qBand2, qBand3, qBand4, gainBand1, gainBand2, gainBand3, gainBand4, gainBand5)
    }
}
