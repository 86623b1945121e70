/*
 * Groups the playback rows into sections and decides which rows each section shows for a given
 * song kind and device ability spec. Only midiChannel has a header label. streamLights and
 * guideLamp always return their three rows. guideType, quickStart and midiChannel return an empty
 * list when kind.isAudio() is false.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.playback

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.GuideTypeValue

enum class PlaybackSection : LocalizedUIProtocol {
    streamLights,
    guideLamp,
    guideType,
    quickStart,
    midiChannel;

    /**
     * This when has no else and covers all five entries, so adding an entry fails to compile until
     * it is handled here.
     */
    override val uiTextId: Int?
    get() {
        return when(this) {
            streamLights,
            guideLamp,
            guideType,
            quickStart -> null
            midiChannel -> R.string.MsgID_StringCode_Song_SettingMenuTitle_MidiChannel
        }
    }

    /**
     * An empty result means the section has no rows for this song kind.
     */
    fun getMenus(kind: SelectSongKind, spec: AbilitySpec): List<PlaybackMenu> {
        return when(this) {
            streamLights -> {
                listOf(
                    PlaybackMenu.streamLightsOnOff,
                    PlaybackMenu.streamLightsSpeed,
                    PlaybackMenu.streamLightsMsg
                )
            }
            guideLamp -> {
                listOf(
                    PlaybackMenu.guideLampOnOff,
                    PlaybackMenu.guideLampTiming,
                    PlaybackMenu.guideLampMsg
                )
            }
            guideType -> {
                if (!kind.isAudio()) {
                    listOf()
                } else {
                    // The !! throws if the spec has no guide type range; this line runs only when
                    // isAudio() is true.
                    val range = spec.guideTypeRange!!
                    // If range.values contains KaraoKey, the rows are guideType followed by
                    // guideTypeMsg2; otherwise guideTypeMsg follows instead.
                    if (GuideTypeValue.KaraoKey in range.values) {
                        listOf(
                            PlaybackMenu.guideType,
                            PlaybackMenu.guideTypeMsg2
                        )
                    } else {
                        listOf(
                            PlaybackMenu.guideType,
                            PlaybackMenu.guideTypeMsg
                        )
                    }
                }

            }
            quickStart -> {
                if (!kind.isAudio()) {
                    listOf()
                } else {
                    listOf(
                        PlaybackMenu.quickStart,
                        PlaybackMenu.quickStartMag
                    )
                }
            }
            midiChannel -> {
                if (!kind.isAudio()) {
                    listOf()
                } else {
                    listOf(
                        PlaybackMenu.autoChannelSet,
                        PlaybackMenu.rightChannel,
                        PlaybackMenu.leftChannel,
                        PlaybackMenu.midiChannelMsg
                    )
                }
            }
        }
    }

    companion object {
    }
}
