package jp.co.dalratix.smartpianist.model.global.configtables

/**
 * Reordering these constants changes each ordinal and every compareTo result.
 */
enum class RegistCategory {
    voice,
    style,
    song,
    others,
}
