/*
 * Classifies media as video, audio or MIDI and maps a file extension to one of these.
 */
package app.demo4

enum class MediaType {
    Video, Audio, Midi;

    companion object {
        /**
         * ファイルの拡張子からメディアのタイプを推定する。
         * 対応していない拡張子の場合は AssertionError を投げる。
         */
        fun fromExtension(pathExtension: String): MediaType {
            // 拡張子は大文字小文字のゆれがある前提。
            val lowercaseExtension = pathExtension.lowercase()
            // Matching is exact after lowercasing: "MP3" gives Audio, while ".mp3" or "mpeg"
            // throws.
            val type = when (lowercaseExtension) {
                "mp4" -> Video
                "mp3", "wav", "aac" -> Audio
                "mid" -> Midi
                else -> throw AssertionError()
            }
            return type
        }

    }

}
