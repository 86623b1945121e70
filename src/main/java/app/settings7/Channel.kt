/*
 * Pairs each channel number from 1 to 13 with an enum constant and finds a constant by its number.
 */
package app.settings7

enum class Channel(val number: Long) {
    Ch1(1L), Ch2(2L), Ch3(3L), Ch4(4L), Ch5(5L),
    Ch6(6L), Ch7(7L), Ch8(8L), Ch9(9L), Ch10(10L), Ch11(11L), Ch12(12L), Ch13(13L);

    companion object {
        fun findByNumber(number: Long): Channel? {
            // Scans the constants in order and returns null for any number outside 1 to 13.
            return values().find { it.number == number }
        }
    }
}
