/*
 * Maps 41 frequency steps, from 100Hz up to 10kHz, to rawValue codes 14 through 54, one per step.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class MastereqFreqBand2Value(val rawValue: Int)
{
    /**
     * Codes match those of the same frequencies in MastereqFreqBand1Value, so _100Hz is 14 in both
     * enums and _2_0kHz is 40 in both.
     */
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
    _10kHz(54)
}
