package app.action2

import pbandk.Message

/**
 * The status enum of a voice icon's channel (VoiceIconState.status). No caller names a value, so
 * each number is kept as it arrives; two statuses are equal when their numbers are.
 */
class ChannelStatus(override val value: Int) : Message.Enum {
    override fun equals(other: Any?) = other is ChannelStatus && other.value == value

    override fun hashCode() = value

    override fun toString() = "ChannelStatus(value=$value)"

    companion object : Message.Enum.Companion<ChannelStatus> {
        override fun fromValue(value: Int) = ChannelStatus(value)
    }

    // The four statuses the MIDI recording screen's channel icons name (KeyboardLayerPanels.channelState; part
    // recui). The tree holds no numbers for them: they are numbered in the order that file names them.
    object RecordingStatus { @JvmField val RECORDING = ChannelStatus(0) }
    object NoDataStatus { @JvmField val NO_DATA = ChannelStatus(1) }
    object PlayingStatus { @JvmField val PLAYING = ChannelStatus(2) }
    object MuteStatus { @JvmField val MUTE = ChannelStatus(3) }
}
