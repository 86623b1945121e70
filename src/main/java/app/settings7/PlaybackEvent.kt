package app.settings7

enum class PlaybackEvent(val code: Long) {
    Non(0x00),          // none
    SongPlayStop(0x01), // Song Play/Stop
    SongDataEnd(0x02);  // Song Data End

    companion object {
        /**
         * Unknown codes return null. 0x00 maps to Non, never to null.
         */
        fun fromCode(code: Long): PlaybackEvent? = values().find { it.code == code }
    }
}
