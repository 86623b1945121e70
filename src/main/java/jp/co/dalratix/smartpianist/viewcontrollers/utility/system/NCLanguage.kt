/*
 * Lists the languages as an enum, each with a raw string, and turns a stored numeric localize
 * setting into one of them. fromIndex maps 1 through 25 to the entries in declaration order and
 * sends every other value to english. current() reads Pid.LOCALIZE_TYPE from parameterStorage and
 * passes it through fromIndex.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * Declaration order matters: for every index from 0 to 25, fromIndex(i) returns values()[i], so
 * inserting or reordering entries breaks that match.
 */
enum class NCLanguage(val rawValue: String) {
    english("english"),
    german("german"),
    french("french"),
    spanish("spanish"),
    japanese("Japanese"),
    korean("korean"),
    chinese("chinese"),
    portuguese("portuguese"),
    italian("italian"),
    russian("russian"),
    dutch("dutch"),
    swedish("swedish"),
    polish("polish"),
    danish("danish"),
    czech("czech"),
    hungarian("hungarian"),
    slovenian("slovenian"),
    slovak("slovak"),
    latvian("latvian"),
    lithuanian("lithuanian"),
    estonian("estonian"),
    bulgarian("bulgarian"),
    romanian("romanian"),
    croatian("croatian"),
    turkish("turkish"),
    indonesian("indonesia");


    companion object {
        /**
         * The mapping is explicit instead of using values()[index], so out-of-range input never
         * throws. For example, 4 gives japanese, while 0, 26 and -1 all give english.
         */
        fun fromIndex(index: Int): NCLanguage =
            when (index) {
                1 -> {
                    german
                }

                2 -> {
                    french
                }

                3 -> {
                    spanish
                }

                4 -> {
                    japanese
                }

                5 -> {
                    korean
                }

                6 -> {
                    chinese
                }

                7 -> {
                    portuguese
                }

                8 -> {
                    italian
                }

                9 -> {
                    russian
                }

                10 -> {
                    dutch
                }

                11 -> {
                    swedish
                }

                12 -> {
                    polish
                }

                13 -> {
                    danish
                }

                14 -> {
                    czech
                }

                15 -> {
                    hungarian
                }

                16 -> {
                    slovenian
                }

                17 -> {
                    slovak
                }

                18 -> {
                    latvian
                }

                19 -> {
                    lithuanian
                }

                20 -> {
                    estonian
                }

                21 -> {
                    bulgarian
                }

                22 -> {
                    romanian
                }

                23 -> {
                    croatian
                }

                24 -> {
                    turkish
                }

                25 -> {
                    indonesian
                }

                else -> {
                    // Covers index 0 as well as every value outside 1 to 25.
                    english
                }
            }

        fun current(): NCLanguage {
            // The cast is unchecked: a stored value that is not an Int, or is null, throws here
            // instead of falling back to english.
            return NCLanguage.fromIndex(parameterStorage.getValue(pid = Pid.LOCALIZE_TYPE) as Int)
        }
    }
}
