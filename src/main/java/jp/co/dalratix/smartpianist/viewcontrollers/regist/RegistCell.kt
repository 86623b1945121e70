/*
 * Holds the views of one list row, looked up once from the given view, and in awakeFromNib
 * connects info-button taps to an optional listener and applies the app's cell and label colours.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.regist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITextField

class RegistCell(view : View) : UITableViewCell(view) {
    /**
     * Cast to a nullable type, so a layout without this id gives null here instead of failing.
     */
    val nameTextField: UITextField? = view.findViewById(R.id.edit_text) as UITextField?
    val titleLabel: TextView = view.findViewById(R.id.titleLabel) as TextView
    /**
     * The layout must contain this id as an ImageView, since a missing view makes the non-null
     * cast throw during construction.
     */
    val infoButton: ImageView = view.findViewById(R.id.infoButton) as ImageView
    val iconButton: ImageView = view.findViewById(R.id.iconButton) as ImageView
    val topSeparator: View? = view.findViewById(R.id.top_separator_view)
    val bottomSeparator: View? = view.findViewById(R.id.separator_view)

    // Invoked with this cell when the info button is tapped
    var actionListener: ((RegistCell) -> Unit)? = null

    override fun awakeFromNib() {
        super.awakeFromNib()
        // The listener is read at tap time, so it can be assigned or replaced after this setup
        // runs.
        infoButton.setOnClickListener { actionListener?.invoke(this) }
        backgroundColor = AppColor.cellBackground
        titleLabel.setTextColor(AppColor.labelText)
    }

    fun bottomSeparatorView(): View? = bottomSeparator

    fun topSeparatorView(): View? = topSeparator

    fun editTextField(): UITextField? = nameTextField

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
