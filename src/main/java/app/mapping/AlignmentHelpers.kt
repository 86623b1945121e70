/*
 * Maps each Alignment to a metronome icon key, with Center mapping to the stop icon.
 */
package app.mapping

import images.ImageKey
import app.state.Alignment

fun Alignment.toAlignment(): ImageKey = when (this) {
    Alignment.Right -> ImageKey.IconMetronomeRight
    Alignment.Left -> ImageKey.IconMetronomeLeft
    Alignment.Center -> ImageKey.IconMetronomeStop
}
