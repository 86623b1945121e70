/*
 * Maps the strings "low", "mid" and "high" to Quality values, and any other string to Low.
 */
package app.repository

enum class Quality {
    Low,
    Mid,
    High;

    companion object Parser2 {
        public fun parse(str: String): Quality = when(str) {
            "low" -> Quality.Low
            "mid" -> Quality.Mid
            "high" -> Quality.High
            else -> Quality.Low
            }
    }
}
