/*
 * Binds one row of a parameter selection list. It looks up the title, check mark, info and delete
 * views, plus optional color, text field and separator views, from the row layout. Taps on the
 * info, delete and color views are forwarded to optional callback lambdas. Setting delegate
 * overwrites the info and delete callbacks with calls into that delegate, so whichever assignment
 * comes last wins. awakeFromNib installs the click listeners, background colors and tints, so taps
 * do nothing before it runs. The visibility methods record a flag and switch views between VISIBLE
 * and INVISIBLE, which keeps their layout space.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITextField

/**
 * パラメータ選択画面テーブルセルのViewHolder
 *
 * @param v ID情報を取得するView
 */
class ParameterSelectCell(v: View) : UITableViewCell(v) {
    @get:JvmName("textFieldValue")
    var textField: UITextField? = null
    var delegate: ParameterSelectCellDelegate? = null
        // A delegate takes the taps of the info and delete buttons.
        set(value) {
            field = value
            // A null delegate clears both callbacks, because value?.let yields null. onColorTapped
            // is never touched by the delegate setter.
            onInfoTapped = value?.let { d -> { cell: ParameterSelectCell -> d.onInfoTapped(cell) } }
            onDeleteTapped = value?.let { d -> { cell: ParameterSelectCell -> d.onDeleteTapped(cell) } }
        }

    /**
     * These lookups run during construction. If title, info_button, check_image or delete_button
     * is missing from the layout, assigning null to these non-null properties throws. The nullable
     * views may be absent.
     */
    val titleView: TextView = v.findViewById(R.id.title)
    val infoButton: ImageView = v.findViewById(R.id.info_button)
    private val checkImage: ImageView = v.findViewById(R.id.check_image)
    val deleteButton: ImageView = v.findViewById(R.id.delete_button)
    val colorImage: UIImageView? = v.findViewById(R.id.color_image)
    private val topSeparator: View? = v.findViewById(R.id.top_separator)
    private val bottomSeparator: View? = v.findViewById(R.id.bottom_separator)
    /**
     * checkImageVisible holds the last requested state. The block posted by showCheckImage reads
     * it when that block runs.
     */
    var checkImageVisible = true
    /**
     * The delete and info flags only record the last request; nothing outside their own setters
     * reads them.
     */
    private var deleteButtonVisible = true
    private var infoButtonVisible = true

    /**
     * This init block runs after the property initializers above it. textField stays null if the
     * layout has no text_field.
     */
    init {
        textField = v.findViewById(R.id.text_field)
    }

    var onInfoTapped: ((cell: ParameterSelectCell) -> Unit)? = null
    var onDeleteTapped: ((cell: ParameterSelectCell) -> Unit)? = null
    var onColorTapped: ((cell: ParameterSelectCell) -> Unit)? = null
    var selectable: Boolean = false

    companion object {
        const val DEFAULT_ROW_HEIGHT = 0
    }

    override fun awakeFromNib() {
        super.awakeFromNib()
        // セル内UIViewの押下設定
        infoButton.setOnClickListener { // infoButtonをタップした時
            // The callback is read at tap time, so a callback or delegate assigned after
            // awakeFromNib still takes effect.
            onInfoTapped?.invoke(this)
        }
        deleteButton.setOnClickListener { // deleteButtonをタップした時
            onDeleteTapped?.invoke(this)
        }
        // Layouts without color_image get no color listener, so onColorTapped is never called for
        // them.
        colorImage?.setListenersOnClick {
            onColorTapped?.invoke(this)
        }
        // セルの背景色の設定
        this.cellBackgroundColor = AppColor.cellBackground
        this.selectedBackgroundColor = AppColor.cellSelectedBackground
        // テーブルビュー表示用ラベルのテキスト色をコードで設定
        titleView.setTextColor(AppColor.labelAccessoryText)
        // deleteButtonの状態ごとの色変化の設定
        val colorStateList = ColorStateList(    // 色の状態リスト(statesとcolorsのリストペア)
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled), //disabled
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),  // enabled & non-pressed
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed) // enabled & pressed
            ),
            intArrayOf( //colors
                AppColor.labelTextNoBackground,  // disabled
                AppColor.labelTextNoBackground,  // enabled & non-pressed
                UIColor.darkGray    // enabled & pressed
            )
        )
        // The delete icon uses one color when disabled or idle, and dark gray only while pressed.
        deleteButton.imageTintList = colorStateList
        // checkImageのドローアブルをコードで設定
        checkImage.setImageDrawable(ContextCompat.getDrawable(checkImage.context, R.drawable.ic_check))
        // checkboxの状態ごとの色変化を設定
        val checkColorStateList = ColorStateList(    // 色の状態リスト(statesとcolorsのリストペア)
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled), //disabled
                intArrayOf(android.R.attr.state_enabled)  // enabled
            ),
            intArrayOf(//colors
                AppColor.checkNoBackground, // disabled
                AppColor.checkNoBackground  // enabled
            )
        )
        // Both states map to the same color, so the check mark's tint does not change with the
        // enabled state.
        checkImage.imageTintList = checkColorStateList
    }

    fun bottomSeparatorView(): View? {
        return bottomSeparator
    }

    fun topSeparatorView(): View? {
        return topSeparator
    }

    fun textFieldView(): UITextField? {
        return textField
    }

    /**
     * The flag is set at once, but the view change goes through CommonUtility.runOnMainThread.
     * That block reads the flag when it runs, not when it was requested.
     */
    fun showCheckImage(visible: Boolean) {
        this.checkImageVisible = visible
        CommonUtility.runOnMainThread {
            if (this.checkImageVisible) {
                checkImage.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the check mark's space, so the row layout does not shift when
                // the check is hidden.
                checkImage.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Unlike showCheckImage, this sets the view on the calling thread and does not call
     * setNeedsLayout.
     */
    fun setInfoButtonVisible(visible: Boolean) {
        this.infoButtonVisible = visible
        if (this.infoButtonVisible) {
            infoButton.visibility = View.VISIBLE
        } else {
            infoButton.visibility = View.INVISIBLE
        }
    }

    /**
     * The delete button still keeps its space, since INVISIBLE is used. setNeedsLayout is then
     * called after the change.
     */
    fun setDeleteButtonVisible(visible: Boolean) {
        this.deleteButtonVisible = visible
        if (this.deleteButtonVisible) {
            deleteButton.visibility = View.VISIBLE
        } else {
            deleteButton.visibility = View.INVISIBLE
        }
        setNeedsLayout()
    }
}
