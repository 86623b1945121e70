package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.fingering

import android.view.View
import android.widget.TextView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.DisplaySelectRangeType
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.SplitPointView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

/**
 * Table cell for a style split point, with a title, a key position label and a split-point view.
 */
class StyleSplitPointCell(view: View) : UITableViewCell(view) {

    val titleLabel: TextView = itemView.findViewById(R.id.cellTitleLabel)
    val keyPositionLabel: TextView = itemView.findViewById(R.id.keyPosLabel)
    val splitPointView: SplitPointView = itemView.findViewById(R.id.splitPointView)


    /**
     * The setter only stores the flag; ControlEnabledAction copies it onto the views.
     */
    var enabled: Boolean = true
        set(value) {
            field = value
        }

    /** The title; shown on the UI thread. */
    var cellTitle: String = ""
        set(value) {
            field = value
            CommonUtility.runOnUiThread(CellTitleAction(this, value))
        }

    /** The key position label's text; shown on the UI thread. */
    var keyPositionLabelTitle: String = ""
        set(value) {
            field = value
            CommonUtility.runOnUiThread(KeyPositionLabelTitleAction(this, value))
        }

    /** Sets enabled and copies it onto the label and the split-point view on the UI thread. */
    var controlEnabled: Boolean
        get() = enabled
        set(value) {
            enabled = value
            CommonUtility.runOnUiThread(ControlEnabledAction(this))
        }

    /** Shows keyIndex (offset included) on the split-point view, on the UI thread. */
    fun setSplitPointValue(keyIndex: Int) = CommonUtility.runOnUiThread(SplitPointValueAction(this, keyIndex))

    init {
        configureSplitPointView()
    }

    fun configureSplitPointView() {
        // The base setup runs first so these settings override its defaults.

        //always cover mode.
        splitPointView.displaySelectRangeType = DisplaySelectRangeType.cover

        //Do not display the key name
        splitPointView.valueLabelHidden = true

        splitPointView.incDecButtonEnabled = true
    }


}
