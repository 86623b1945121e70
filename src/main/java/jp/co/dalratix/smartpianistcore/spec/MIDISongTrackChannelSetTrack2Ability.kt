/*
 * Two-state flag whose entries are no and yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class MIDISongTrackChannelSetTrack2Ability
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
