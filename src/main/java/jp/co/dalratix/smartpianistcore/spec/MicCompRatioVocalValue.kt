/*
 * Eight entries whose code equals their ordinal, from _1_0 at 0 up to _20_0 at 7.
 */
package jp.co.dalratix.smartpianistcore.spec

/**
 * rawValue lacks val, so an entry's code cannot be read back.
 */
enum class MicCompRatioVocalValue(rawValue: Int)
{
    _1_0(0),
    _1_5(1),
    _2_0(2),
    _3_0(3),
    _5_0(4),
    _7_0(5),
    _10_0(6),
    _20_0(7)
    ;
    
    
    companion object
    {
    
        
        // Returns a new array on each call, with _1_0 first and _20_0 last.
        fun allValues() = arrayOf(
            _1_0,
            _1_5,
            _2_0,
            _3_0,
            _5_0,
            _7_0,
            _10_0,
            _20_0
        )
        
    }
    
}
