/*
 * Wraps native lookups of chord-arrangement data. One lookup returns an ArrangeInfoWrapper for a
 * pattern, tatum and variation. The other returns variation name keys for a pattern and tatum in
 * the chosen language. A fixed list of arrangement names is kept in Kotlin.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.chordarrange.androidspecific

import kotlin.jvm.JvmStatic

object ChordArrangerWrapper {
    /**
     * Mutable holder returned by the arrange-info lookup. Every field starts as null or false
     * until it is set.
     */
    class ArrangeInfoWrapper {
        var nameKey: String? = null
        var isReset = false
        var name_jp: String? = null // name in Japanese
        var name_en: String? = null // name in languages other than Japanese
        var notePattern: ArrayList<ArrayList<Int>>? = null
    }

    /*
     * Return arrangement information
     */
    fun chordArrangeInfoPattern(pattern: Int, tatum: Int, variation: Int): ArrangeInfoWrapper {
        // The !! throws if native code returns null.
        return native_chordArrangeInfoPattern(pattern, tatum, variation)!!
    }

    fun chordArrangeVariationNameKeysPattern(isJapanese: Boolean, pattern: Int, tatum: Int): ArrayList<String> {
        return native_chordArrangeVariationNameKeysPattern(isJapanese, pattern, tatum)!!
    }

    @JvmStatic
    private external fun native_chordArrangeInfoPattern(pattern: Int, tatum: Int, variation: Int): ArrangeInfoWrapper?

    private external fun native_chordArrangeVariationNameKeysPattern(
        isJapanese: Boolean,
        pattern: Int,
        tatum: Int
    ): ArrayList<String>?

    fun exclusionArrangeNamesListWhenEnabledBLE(): Array<String> {
        // A new array is built on each call. It holds Japanese and English names in alternating
        // pairs.
        return arrayOf(
            "トリプレットバラード",
            "Triplet Ballade",
            "マーチトリプレット",
            "March Triplet",
            "ベーシック 4",
            "Basic 4",
            "サンバ",
            "Samba",
            "ブルース",
            "Blues",
            "トリプレットワルツ 3",
            "Triplet Waltz 3"
        )
    }
}
