/*
 * Maps a beat index to a 1-based bar number and its offset from that bar's first beat. Missing
 * input or an unmatched beat gives null, and a beat with no bar gives bar 0.
 */
@file:JvmName("MusicStructureUtils")

package app.presenter

import app.action2.SPMusicalPosition
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.bar

fun SPMusicalPosition.Companion.findBarPosition(beatIndex : Long?, structure : MusicStructure?) : SPMusicalPosition?
{
    beatIndex ?: return null
    structure ?: return null
    val target = structure.tatumRelatedInfoSequence.find { it.beat?.index == beatIndex }
            ?: return null
    val bar = structure.bar(target.tatum)
            ?: return SPMusicalPosition(0, beatIndex)
    val beatInBar = structure.tatumRelatedInfoSequence.find { it.barLine == bar }?.beat
            ?: return null
    // Beat 10 in bar index 2, which starts at beat 8, gives (3, 2).
    val offsetFromBarStart = beatIndex - beatInBar.index
    return SPMusicalPosition(bar.index + 1, offsetFromBarStart)
}
