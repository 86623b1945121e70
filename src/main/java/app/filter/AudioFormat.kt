package app.filter

enum class AudioFormat(val code: Long) {
    WAV(code = 0L),
    AAC(code = 1L);

    companion object {
        fun fromCode(code: Long): AudioFormat? {
            // Unknown codes return null; codes must stay unique because the first match wins.
            return values().firstOrNull { it.code == code }
        }
    }

    // The file extension, with its dot, that a recording in this format is saved under
    fun extension(): String = when (this) {
        WAV -> ".wav"
        AAC -> ".m4a"
    }
}
