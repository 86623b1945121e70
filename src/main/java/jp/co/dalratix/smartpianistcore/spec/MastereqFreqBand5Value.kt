/*
 * Maps 31 frequency steps, from 500Hz up to 16kHz, to codes 28 through 58, one per step.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class MastereqFreqBand5Value(val rawValue: Int)
{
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
    /**
     * Above 10kHz the codes keep counting on from 54, so _11kHz is 55.
     */
    _11kHz(55),
    _12kHz(56),
    _14kHz(57),
    _16kHz(58)
}
