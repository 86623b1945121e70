/*
 * Maps song category icon names S001 to S015 to image keys and returns null for any other name.
 * The names fall into groups: S001 to S006 are popular-song icons, S007 to S009 are classics
 * icons, and S010 to S014 are lesson-book icons. S015 reuses a voice-selection piano icon.
 * iconFromName is a public alias that only delegates to getIconByName, so the two always give the
 * same result.
 */
@file:JvmName("SymbolIconMapper")

package app.mapping

import images.ImageKey
import app.song.PresetMIDISongMinorCategory

/**
 * Matching is exact on the whole string, so variants such as "s001" or "S1" return null.
 */
internal fun PresetMIDISongMinorCategory.Companion.getIconByName(iconName: String): ImageKey? =
        when (iconName) {
            "S001" -> ImageKey.IconSongSelect50popularPop
            "S002" -> ImageKey.IconSongSelect50popularJpop
            "S003" -> ImageKey.IconSongSelect50popularStandard
            "S004" -> ImageKey.IconSongSelect50popularFolk
            "S005" -> ImageKey.IconSongSelect50popularHolidayevent
            "S006" -> ImageKey.IconSongSelect50popularChildrensmusic

            "S007" -> ImageKey.IconSongSelect50classicsArrangement
            "S008" -> ImageKey.IconSongSelect50classicsDuets
            "S009" -> ImageKey.IconSongSelect50classicsOriginalcompostions

            "S010" -> ImageKey.IconSongSelectLessonBeyer
            "S011" -> ImageKey.IconSongSelectLessonBurgmuller
            "S012" -> ImageKey.IconSongSelectLessonCzerny100
            "S013" -> ImageKey.IconSongSelectLessonCzerny30
            "S014" -> ImageKey.IconSongSelectLessonHanon

            "S015" -> ImageKey.IconVoiceMainSmallPianoCfxgrand
            else -> null
        }

// settings: getIconByName under the name the balance screen's song icon reads it by (BalanceMainPresenter)
fun PresetMIDISongMinorCategory.Companion.iconFromName(iconName: String): ImageKey? = getIconByName(iconName)
