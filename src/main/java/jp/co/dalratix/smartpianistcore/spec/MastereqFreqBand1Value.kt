/*
 * Maps 37 frequency steps, from 32Hz up to 2.0kHz, to rawValue codes 4 through 40.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class MastereqFreqBand1Value(val rawValue: Int)
{
    /**
     * Each later entry has a code one higher, so _100Hz, ten steps above _32Hz, has code 14.
     */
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
    _2_0kHz(40)
}
