/*
 * Table cell that shows a transpose value on a two-octave keyboard with increment and decrement
 * buttons, and keeps the two controls in step. When a key is picked on the keyboard, its index is
 * copied into the button manager's value. When the buttons change the value, the keyboard's
 * selected key moves, so each control mirrors the other. The views are looked up at construction,
 * while the keyboard setup and the button manager are created in awakeFromNib, which must run
 * before anything uses buttonManager.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.transpose

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.IncDecButtonManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KeyboardView
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KeyboardViewDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KeyboardViewType
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageableDelegate
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class TransposeCell(view: View): UITableViewCell(view),
    KeyboardViewDelegate,
    ParameterRangeManageableDelegate{

    lateinit var keyboardView: KeyboardView
    lateinit var decButton: ImageView
    lateinit var incButton: ImageView
    lateinit var valueLabel: TextView
    lateinit var titleLabel: TextView

    /**
     * Null until awakeFromNib creates it; code that unwraps it assumes that call has already
     * happened.
     */
    var buttonManager: IncDecButtonManager? = null

    init {
        keyboardView = view.findViewById(R.id.keyboardView)
        decButton = itemView.findViewById(R.id.decButton)
        incButton = itemView.findViewById(R.id.incButton)
        valueLabel = itemView.findViewById(R.id.valueLabel)
        titleLabel = itemView.findViewById(R.id.titleLabel)
    }

    override fun awakeFromNib() {
        super.awakeFromNib()

        selectionStyle = UITableView.SelectionStyle.none
        keyboardView.setKeyboardViewType(KeyboardViewType.twoOctave)
        keyboardView.selectedKeyColor = AppColor.keyboardSelectedKeyColor
        keyboardView.delegate = this
        keyboardView.setBlackKeyTouchableAsItLooks(true)
        buttonManager = IncDecButtonManager(incButton, decButton).apply {
            delegate = this@TransposeCell
        }
    }

    override fun prepareForReuse() {
        super.prepareForReuse()
        // Reused cells start unhighlighted, so a highlight from the row this cell showed before
        // does not carry over.
        highlighted = false
    }

    override fun onSelectedKeyIndexChanged(index: Int) {
        buttonManager?.apply {
            // Keeps the buttons' value and their colour and enabled state in line with the key
            // just chosen.
            value = index.toDouble()
            updateButtonColorAndState()
        }
    }

    override fun onResetRequested() {

    }

    override fun onValueChanged(sender: Any, value: Double) {
        keyboardView.setKeyIndexWithOffset(value.toInt())
    }
}
