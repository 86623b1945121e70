/*
 * Wraps a cell as a no-argument function that applies its checkImageVisible flag to the check
 * image, just as showCheckImage does.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.quantize

import android.view.View

class ShowCheckImageAction(private val cell: QuantizeParameterImageSelectCell) : () -> Unit {
    override fun invoke() {
        cell.checkImage.visibility = if (cell.checkImageVisible) View.VISIBLE else View.INVISIBLE
    }
}
