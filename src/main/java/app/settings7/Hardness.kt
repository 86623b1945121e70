/*
 * Pairs six hardness levels with codes 0 to 5 and maps codes back to levels.
 */
package app.settings7

enum class Hardness(val code: Long) {
    Soft2(0L),
    Soft1(1L),
    Medium(2L),
    Hard1(3L),
    Hard2(4L),
    Fixed(5L);

    companion object Lookup {
        /**
         * Unknown codes such as 6 return null instead of throwing.
         */
        fun findByCode(code: Long): Hardness? {
            return entries.firstOrNull { it.code == code }
        }
    }
}
