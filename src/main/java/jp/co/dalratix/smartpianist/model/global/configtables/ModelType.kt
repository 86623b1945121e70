package jp.co.dalratix.smartpianist.model.global.configtables

/**
 * NONE is an ordinary constant, so when-expressions must still handle it.
 */
enum class ModelType {
    MASTER,
    VOICE,
    STYLE,
    SONG,
    COMMON,
    SYSTEM,
    MEQ,
    NONE;

    companion object {
        // The names some callers use for these models.
        val VoiceParam = VOICE
        val StyleParam = STYLE
        val SongParam = SONG
    }
}
