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
    NONE
}
