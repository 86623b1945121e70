package app.mapping

/**
 * A musical scale value and its display text.
 */
data class MusicalScaleValue(
    val longValue: Long,
    val text: String
)
