/*
 * Lists the rows of the song playback settings screen and maps each row to a string resource.
 * Exactly one of the two properties is non-null for every entry. The nine control rows return a
 * label id through uiTextId, and the six rows named with Msg or Mag return a help text id through
 * messageId.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.playback

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedMsgProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol

enum class PlaybackMenu : LocalizedUIProtocol, LocalizedMsgProtocol{
    streamLightsOnOff,
    streamLightsSpeed,
    streamLightsMsg,
    guideLampOnOff,
    guideLampTiming,
    guideLampMsg,
    guideType,
    guideTypeMsg,
    guideTypeMsg2,
    quickStart,
    quickStartMag,
    autoChannelSet,
    rightChannel,
    leftChannel,
    midiChannelMsg;

    /**
     * The six message rows fall to else and return null; a new entry also gets null until it is
     * added here.
     */
    override val uiTextId: Int?
    get() {
        return when (this) {
            streamLightsOnOff -> R.string.MsgID_StringCode_Song_Setting_Detail_StreamLightsOnOff
            streamLightsSpeed -> R.string.MsgID_StringCode_Song_Setting_Detail_StreamLightsSpeed
            guideLampOnOff -> R.string.MsgID_StringCode_Guide_Guidelamp
            guideLampTiming -> R.string.MsgID_StringCode_Song_Setting_Detail_GuideLampTiming
            guideType -> R.string.MsgID_StringCode_Song_Setting_Detail_GuideType
            quickStart -> R.string.MsgID_StringCode_Song_Setting_Detail_QuickStart
            autoChannelSet -> R.string.MsgID_StringCode_Song_Setting_Detail_AutoChannelSet
            rightChannel -> R.string.MsgID_StringCode_Song_Setting_Detail_RightChannel
            leftChannel -> R.string.MsgID_StringCode_Song_Setting_Detail_LeftChannel
            else -> null
        }
    }

    /**
     * The nine label rows fall to else and return null.
     */
    override val messageId: Int?
    get() {
        return when(this) {
            streamLightsMsg -> R.string.MsgID_HelpStringCode_Song_Setting_Detail_StreamingLightingMsg
            guideLampMsg -> R.string.MsgID_HelpStringCode_Song_Setting_Detail_GuideLampMsg
            guideTypeMsg -> R.string.MsgID_HelpStringCode_Song_Setting_Detail_GuideTypeMsg
            guideTypeMsg2 -> R.string.MsgID_HelpStringCode_Song_Setting_Detail_GuideTypeMsg2
            quickStartMag -> 2131820920
            midiChannelMsg -> R.string.MsgID_HelpStringCode_Song_Setting_Detail_MidiChannelMsg
            else -> null
        }
    }
}
