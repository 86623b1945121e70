/*
 * Holds the views of one master equalizer list row and styles them. The constructor looks up the
 * child views once by id. applyAppearance runs the base cell styling first, then wires the check
 * icon to onCheckChanged and sets the divider, label and chevron colors.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITextField

class MeqCell(view: View): UITableViewCell(view) {
    companion object {
        const val NO_POSITION = 0
    }
    /**
     * The text field and both dividers are nullable, so a row layout may leave them out, and the
     * code reaches them only through safe calls. label, checkImage and iconImage must exist in the
     * layout, or the cell fails when it is created.
     */
    val nameTextField: UITextField? = view.findViewById(R.id.eqTextField)
    val label: TextView = view.findViewById(R.id.eqLabel)
    val checkImage: ImageView = view.findViewById(R.id.checkImage)
    val iconImage: ImageView = view.findViewById(R.id.iconImage)

    val dividerTop: View? = view.findViewById(R.id.dividerTop)
    val dividerBottom: View? = view.findViewById(R.id.dividerBottom)
    var selectable: Boolean = true
    /**
     * This is read when a click happens, not when the listener is set, so it can be assigned
     * before or after applyAppearance. While it is null, taps on the check icon do nothing.
     */
    var onCheckChanged: ((MeqCell) -> Unit)? = null

    /** The label, the preset icon and the check icon under the names the save/load screen reads. */
    val nameLabel: TextView get() = label
    val presetIcon: ImageView get() = iconImage
    val checkIcon: ImageView get() = checkImage

    override fun applyAppearance() {
        super.applyAppearance()
        checkImage.setOnClickListener { onCheckChanged?.invoke(this) }
        dividerBottom?.setBackgroundColor(AppColor.dividerBottomColor)
        dividerTop?.setBackgroundColor(AppColor.dividerTopColor)

        label.setTextColor(AppColor.labelTextColor)
        iconImage.setImageDrawable(ContextCompat.getDrawable(iconImage.context, R.drawable.ic_chevron_right_gray))
        // Same tint in both the disabled and the enabled state
        iconImage.imageTintList = ColorStateList(
                arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(AppColor.iconTintColor, AppColor.iconTintColor))
    }
}
