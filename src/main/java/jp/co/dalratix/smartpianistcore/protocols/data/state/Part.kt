/*
 * Enumerates the parts the app addresses: three keyboard parts, song overall with sixteen song
 * channels, style overall with eight style tracks, and four other inputs. Only the keyboard parts
 * carry a UI text id. The companion builds fixed groupings, each as a fresh list on every call.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state

import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianistcore.android.CaseIterable

enum class Part : LocalizedUIProtocol {
    keyboardMain,
    keyboardLayer,
    keyboardLeft,
    songOverall,
    songCh01,
    songCh02,
    songCh03,
    songCh04,
    songCh05,
    songCh06,
    songCh07,
    songCh08,
    songCh09,
    songCh10,
    songCh11,
    songCh12,
    songCh13,
    songCh14,
    songCh15,
    songCh16,
    styleOverall,
    styleRhythm1,
    styleRhythm2,
    styleBass,
    styleChord1,
    styleChord2,
    stylePad,
    stylePhrase1,
    stylePhrase2,
    mic,
    wirelessLanAudio,
    rhythm,
    auxIn;

    // String resource ids of the keyboard parts
    override val uiTextId: Int?
        get() {
            // Each part other than the three keyboard parts, songs and styles included, yields
            // null, so callers need to handle a missing label.
            return when (this) {
                keyboardMain -> 2131821507
                keyboardLeft -> 2131821470
                keyboardLayer -> 2131821468
                else -> null
            }
        }

    companion object : CaseIterable {
        /** Every part, in declaration order (the names callers list them under). */
        fun all(): List<Part> = values().toList()
        /**
         * Gives the same result as all(); each call copies values() into a new list.
         */
        fun allCases(): List<Part> = values().toList()

        /**
         * Sixteen channel parts in channel order, songCh01 first; songOverall is not included.
         */
        fun getSongChannelParts(): List<Part> {
            return listOf(
                    songCh01,
                    songCh02,
                    songCh03,
                    songCh04,
                    songCh05,
                    songCh06,
                    songCh07,
                    songCh08,
                    songCh09,
                    songCh10,
                    songCh11,
                    songCh12,
                    songCh13,
                    songCh14,
                    songCh15,
                    songCh16,
            )
        }

        fun getStyleTrackParts(): List<Part> {
            return listOf(
                    styleRhythm1,
                    styleRhythm2,
                    styleBass,
                    styleChord1,
                    styleChord2,
                    stylePad,
                    stylePhrase1,
                    stylePhrase2,
            )
        }

        /**
         * Appends styleOverall after the eight tracks, giving nine parts with the overall part
         * last, whereas in declaration order it comes before them.
         */
        fun getStyleOverallParts(): List<Part> =
                getStyleTrackParts().toMutableList().apply {
                    add(styleOverall)
                }

        /**
         * Returns all parts except wirelessLanAudio, auxIn and rhythm. Of the 33 declared parts,
         * 30 remain, in declaration order, including the keyboard, song and style parts and mic.
         */
        fun getOtherParts(): List<Part> {
            val allParts = values()
            val otherParts = listOf(wirelessLanAudio, auxIn, rhythm)
            return allParts.filterNot { otherParts.contains(it) }
        }
    }
}
