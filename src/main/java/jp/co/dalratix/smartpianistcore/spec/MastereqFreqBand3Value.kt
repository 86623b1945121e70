/*
 * Holds the same 41 frequency steps and codes as MastereqFreqBand2Value, from _100Hz at 14 up to
 * _10kHz at 54, one code per step. A companion allValues list gives callers every entry in a fresh
 * array.
 */
package jp.co.dalratix.smartpianistcore.spec

/**
 * rawValue has no val, so each code goes only to the constructor and cannot be read back from an
 * entry.
 */
enum class MastereqFreqBand3Value(rawValue: Int)
{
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
    ;
    
    
    companion object
    {
    
        
        // Hand-kept list in declaration order, where index i holds the entry with code 14 + i; for
        // example, index 40 is _10kHz with 54. An entry added above stays out of this list until
        // it is added here too.
        fun allValues() = arrayOf(
            _100Hz,
            _110Hz,
            _125Hz,
            _140Hz,
            _160Hz,
            _180Hz,
            _200Hz,
            _225Hz,
            _250Hz,
            _280Hz,
            _315Hz,
            _355Hz,
            _400Hz,
            _450Hz,
            _500Hz,
            _560Hz,
            _630Hz,
            _700Hz,
            _800Hz,
            _900Hz,
            _1_0kHz,
            _1_1kHz,
            _1_2kHz,
            _1_4kHz,
            _1_6kHz,
            _1_8kHz,
            _2_0kHz,
            _2_2kHz,
            _2_5kHz,
            _2_8kHz,
            _3_2kHz,
            _3_6kHz,
            _4_0kHz,
            _4_5kHz,
            _5_0kHz,
            _5_6kHz,
            _6_3kHz,
            _7_0kHz,
            _8_0kHz,
            _9_0kHz,
            _10kHz
        )
        
    }
    
}
