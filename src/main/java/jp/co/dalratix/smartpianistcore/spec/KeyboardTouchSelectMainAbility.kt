/*
 * Two-state flag whose entries are no and yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class KeyboardTouchSelectMainAbility
{
    no,
    yes
    ;
    
    
    companion object
    {
    
        
        // Builds a new array on each call, holding no and then yes in declaration order.
        fun allValues() = arrayOf(
            no,
            yes
        )
        
    }
    
}
