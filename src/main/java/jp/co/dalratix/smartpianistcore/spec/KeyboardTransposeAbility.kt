/*
 * Three-state flag whose entries are disuse, no and yes, in that order.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class KeyboardTransposeAbility
{
    disuse,
    no,
    yes
    ;
    
    
    companion object
    {
    
        
        // Returns a new array on every call, with all three entries in declaration order, so
        // disuse comes first.
        fun allValues() = arrayOf(
            disuse,
            no,
            yes
        )
        
    }
    
}
