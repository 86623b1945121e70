/*
 * Two-state flag whose entries are no and yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class MIDISongGuideTypeAbility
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
