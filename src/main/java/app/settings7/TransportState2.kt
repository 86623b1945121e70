package app.settings7

/**
 * Codes run 0x00 to 0x05 in declaration order; other codes decode to null.
 */
enum class TransportState2(val code: Long) {
    Stop(0x00),
    Play(0x01),
    Pause(0x02),
    RecStandby(0x03),
    Rec(0x04),
    RecPause(0x05);

    companion object {
        // Returns the entry with the given code, or null if none matches.
        fun fromCode(code: Long): TransportState2? = entries.firstOrNull { it.code == code }
    }
}
