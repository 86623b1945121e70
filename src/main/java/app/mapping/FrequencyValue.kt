/*
 * Pairs a Long value with its display string, compared by both fields.
 */
package app.mapping

data class FrequencyValue(
    val longValue: Long,
    val displayValue: String,
)
