/*
 * Holds the same 31 steps and codes as MastereqFreqBand5Value, from _500Hz at 28 up to _16kHz at
 * 58, along with a companion allValues list.
 */
package jp.co.dalratix.smartpianistcore.spec

/**
 * rawValue is a plain constructor parameter, not a property, so no entry exposes its code.
 */
enum class MiceqHighFreqVocalValue(rawValue: Int)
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
    _11kHz(55),
    _12kHz(56),
    _14kHz(57),
    _16kHz(58)
    ;
    
    
    companion object
    {
    
        
        // Hand-kept list in declaration order, where index i holds the entry with code 28 + i; for
        // example, index 26 is _10kHz with 54. A new entry appears here only if it is added by
        // hand.
        fun allValues() = arrayOf(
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
            _10kHz,
            _11kHz,
            _12kHz,
            _14kHz,
            _16kHz
        )
        
    }
    
}
