/*
 * Pairs each temperament with a Long code and finds the temperament for a given code.
 */
package app.settings7

enum class Temperament(val value: Long) {
    Equal(0L),
    PureMajor(1L),
    PureMiner(2L),
    Pythagorean(3L),
    MeanTone(4L),
    Werckmeister(5L),
    Kirnberger(6L),
    Arabic1(7L),
    Arabic2(8L),
    TypeEdited(9L);

    companion object Finder {
        /**
         * Returns null for any code no entry carries, such as 10 or -1.
         */
        fun findByValue(value: Long): Temperament? = values().firstOrNull { it.value == value }
    }
}
