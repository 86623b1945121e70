package app.entity

import app.state.Language

/**
 * Every numeric setting defaults to -1 and every string to empty, so createDefault yields this
 * unset state.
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
     * Any language other than Japanese gets name, even when name_jp is filled.
     */
    fun localizedName(language: Language): String =
        if (language == Language.Japanese) name_jp else name

    companion object {
        fun createDefault(): MEQ = MEQ()
    }
}
