/*
 * Defines the six touch curve settings and maps integers to them in two ways. fromIndex follows
 * declaration order and falls back to medium. fromCode falls back to fixed.
 */
package jp.co.dalratix.smartpianist.model.global.configtables

enum class TouchCurveType {
    soft2,
    soft1,
    medium,
    hard1,
    hard2,
    fixed;

    companion object {
        /**
         * Maps 0 to 5 onto the constants in declaration order, so the index matches the ordinal.
         * Any other value keeps the medium default, so fromIndex(7) gives medium.
         */
        fun fromIndex(i: Int): TouchCurveType {
            var value = medium
            when (i) {
                0 -> {
                    value = soft2
                }
                1 -> {
                    value = soft1
                }
                2 -> {
                    value = medium
                }
                3 -> {
                    value = hard1
                }
                4 -> {
                    value = hard2
                }
                5 -> {
                    value = fixed
                }
            }
            return value
        }

        /**
         * Maps only 0 to 4 explicitly, and every other input lands on fixed. So fromCode(5) and
         * fromCode(7) both give fixed.
         */
        fun fromCode(i: Int): TouchCurveType {
            return when (i) {
                4 -> hard2
                3 -> hard1
                2 -> medium
                0 -> soft2
                1 -> soft1
                else -> fixed
            }
        }
    }
}
