/*
 * Three page sizes, decoded from a stored Long by ordinal position.
 */
package app.song

enum class PageSize {
    Small,
    Medium,
    Large,
    ;

    companion object {

        fun fromOrdinal(value: Long): PageSize? =
            entries.firstOrNull { it.ordinal == value.toInt() }
    }
}
