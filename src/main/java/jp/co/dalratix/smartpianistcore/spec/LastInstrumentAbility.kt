/*
 * Two-state flag whose entries are no and yes, in that order.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class LastInstrumentAbility
{
    no,
    yes
    ;
    
    
    companion object
    {
    
        
        // Builds a fresh array on each call, holding no and then yes.
        fun allValues() = arrayOf(
            no,
            yes
        )
        
    }
    
}
