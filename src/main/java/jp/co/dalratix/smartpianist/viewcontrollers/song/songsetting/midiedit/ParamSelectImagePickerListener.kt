/*
 * Picker listener for image mode: each selection is written to selectedRow, which updates the
 * label, and the end of the animation closes the tooltip.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.PickerRecyclerView

class ParamSelectImagePickerListener(private val view: ParamSelectView) : PickerRecyclerView.PickerRecyclerViewListener {
    override fun onItemSelected(selectedIndex: Int, selectedItem: Any, animationEnd: Boolean) {
        view.selectedRow = selectedIndex

        if (animationEnd) {
            // tooltip must be non-null when animationEnd is true. Clearing it lets the next
            // touch-up build a fresh tooltip.
            view.tooltip!!.dismiss()
            view.tooltip = null
        }
    }
}
