/*
 * Picker listener for text mode: the same steps as the image listener, writing the index to
 * selectedRow and closing the tooltip when the animation ends.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.PickerRecyclerView

class ParamSelectTextPickerListener(private val view: ParamSelectView) : PickerRecyclerView.PickerRecyclerViewListener {
    override fun onItemSelected(selectedIndex: Int, selectedItem: Any, animationEnd: Boolean) {
        view.selectedRow = selectedIndex
        if (animationEnd) {
            // Setting tooltip to null stops interceptTouchListener from consuming touches.
            view.tooltip!!.dismiss()
            view.tooltip = null
        }
    }
}
