/*
 * Two-state flag: no has ordinal 0 and yes has ordinal 1.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class LanguageAbility
{
    no,
    yes
    ;
    
    
    companion object
    {
    
        
        // Returns a new array on each call, holding no and then yes.
        fun allValues() = arrayOf(
            no,
            yes
        )
        
    }
    
}
