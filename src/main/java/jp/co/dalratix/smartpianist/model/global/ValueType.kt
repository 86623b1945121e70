package jp.co.dalratix.smartpianist.model.global

/**
 * NONE and UNKNOWN are separate constants; valueOf needs the exact upper-case name.
 */
enum class ValueType {
    NONE,
    INTEGER,
    BOOL,
    STRING,
    INT_ARRAY,
    INT_DICT,
    BOOL_ARRAY,
    NUM,
    UNKNOWN;

    companion object {
        // The names some callers use for these types.
        val BOOLEAN = BOOL
        val INTEGER_LIST = INT_ARRAY
    }
}
