/*
 * Maps each equalizer center-frequency constant to a Long code and finds a constant by that code.
 */
package app.entity

enum class CenterFrequency(val code: Long) {
    _32Hz(4),
    _36Hz(5),
    _40Hz(6),
    _45Hz(7),
    _50Hz(8),
    _56Hz(9),
    _63Hz(10),
    _70Hz(11),
    _80Hz(12),
    _90Hz(13),
    _100Hz(14),
    _110Hz(15),
    _125Hz(16),
    _140Hz(17),
    _160Hz(18),
    _180Hz(19),
    _200Hz(20),
    _225Hz(21),
    _250Hz(22),
    _280Hz(23),
    _315Hz(24),
    _355Hz(25),
    _400Hz(26),
    _450Hz(27),
    _500Hz(28),
    _560Hz(29),
    _630Hz(30),
    _700Hz(31),
    _800Hz(32),
    _900Hz(33),
    _1_0kHz(34),
    _1_1kHz(35),
    _1_2kHz(36),
    _1_4kHz(37),
    _1_6kHz(38),
    _1_8kHz(39),
    _2_0kHz(40),
    _2_2kHz(41),
    _2_5kHz(42),
    _2_8kHz(43),
    _3_2kHz(44),
    _3_6kHz(45),
    _4_0kHz(46),
    _4_5kHz(47),
    _5_0kHz(48),
    _5_6kHz(49),
    _6_3kHz(50),
    _7_0kHz(51),
    _8_0kHz(52),
    _9_0kHz(53),
    _10kHz(54),
    _11kHz(55),
    _12kHz(56),
    _14kHz(57),
    _16kHz(58),
    ;

    companion object {
        /**
         * Scans values() in declaration order and returns the first constant whose code matches,
         * or null if none does; codes run 4 to 58, so fromCode(28) gives _500Hz and fromCode(3)
         * gives null.
         */
        fun fromCode(code: Long) = values().firstOrNull {
            it.code == code
        }

        /**
         * Matches on code, not hertz, so fromFrequency(500) returns null.
         */
        fun fromFrequency(code: Long) = fromCode(code)
    }
}
