package app.codec

/**
 * A song track (MIDI channel) as the instrument numbers it: zero-based, the same numbering the
 * rec-part messages send, so both directions keep the number as it is.
 */
internal abstract class ChannelCodec {
    companion object {
        fun convertToDevice(channel: Long): Long = channel

        fun convertToCore(channel: Long): Long = channel
    }
}
