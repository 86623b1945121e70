package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.util.TypedValue
import android.view.View
import android.widget.TextView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class MicInputLevelCell(cell: View) : UITableViewCell(cell) {
    var levelView: MicInputLevelView = cell.findViewById(R.id.mic_input_level_view)
    var titleLabel: TextView = itemView.findViewById(R.id.titleLabel)

    override fun prepareForReuse() {
        super.prepareForReuse()
        // After the base reset the title size is forced back to 18 dip.
        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
    }

    fun clearHighlight() {
        // Clearing always leaves the cell unhighlighted.
        highlighted = false
    }
}
