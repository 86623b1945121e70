package jp.co.dalratix.smartpianistcore.spec

/**
 * Data class holding only a Boolean default, so instances compare by that value.
 */
data class BoolRange(
        val default: Boolean
)
