/*
 * Shows a title, a value and a right arrow, and moves them between a one-line and a two-line
 * layout when they do not fit side by side. The label and arrow fields start on the one-line views
 * and are repointed at whichever layout updateLayout makes visible. For that reason setTitleText
 * and setValueText save their text, and updateLayout writes it again after a swap. The enabled
 * flag colours the current labels on the UI thread, and the disposable set is renewed on each
 * reuse.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells

import android.graphics.Rect
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import io.reactivex.disposables.CompositeDisposable

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class OpenListDetailCell(view: View) : UITableViewCell(view), SettingDetailCell {

    companion object {}

    /**
     * Repointed by updateLayout to the label of the visible layout, so text written straight to it
     * does not carry over when the mode flips, unlike text set through setTitleText.
     */
    var titleLabel: TextView
    private var delegate: SettingDetailCellDelegate? = null
    var valueLabel: TextView
    private var arrowImage: ImageView
    /**
     * Mirrors which layout is visible; it starts false to match the one-line views bound in init.
     */
    private var twoLineMode = false
    /**
     * Saved copies that updateLayout writes into the new labels after switching layouts.
     */
    private var titleText: String? = null
    private var valueText: String? = null
    var sizeChanged = false

    var disposables = CompositeDisposable()

    var enabled: Boolean = true
        set(value) {
            // The new value is stored first, so the posted block reads it through enabled; the
            // block colours whichever labels are current when it runs.
            field = value
            CommonUtility.runOnUiThread {
                val color = if (enabled) AppColor.textColorEnabled else AppColor.textColorDisabled
                titleLabel.setTextColor(color)
                valueLabel.setTextColor(color)
            }
        }

    init {
        this.titleLabel = view.findViewById(R.id.titleLabel_singleLineMode)
        this.valueLabel = itemView.findViewById(R.id.valueLabel_singleLineMode)
        this.arrowImage = itemView.findViewById(R.id.rightArrowImage_singleLineMode)
    }

    override fun awakeFromNib() {
        super.awakeFromNib()
        val valueColor = when (enabled) {
            true -> AppColor.textColorEnabled
            false -> AppColor.textColorDisabled
        }
        valueLabel.setTextColor(valueColor)
        arrowImage.setColorFilter(AppColor.arrowImageColor)
        CommonUI.applyPlainCellStyle(this)
        setSelectionStyle(UITableView.SelectionStyle.gray)
    }

    override fun prepareForReuse() {
        super.prepareForReuse()
        disposables.dispose()
        disposables = CompositeDisposable()
        isUserInteractionEnabled = true
    }

    /**
     * Disposes the set unless that has already happened; prepareForReuse renews it instead.
     */
    fun finalize() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun layoutSubviews() {}
    private lateinit var indexPath: IndexPath

    fun setTitleText(text: String?) {
        titleText = text
        titleLabel.text = text
        updateLayout()
    }

    fun setValueText(text: String?) {
        valueText = text
        // Null or empty text becomes one space, so the label never holds empty text and
        // updateLayout measures a space instead of nothing.
        valueLabel.text = if (text == null || text == "") " " else valueText
        updateLayout()
    }

    // Switches between the single-line and two-line layouts depending on whether title and value fit in one line.
    fun updateLayout() {
        // Nothing is measured until the view has a width; before the first layout pass it is 0.
        if (itemView.width == 0) {
            return
        }
        // Measurement always uses the paints of the one-line labels, even while the two-line
        // layout is visible.
        val titleTextView = itemView.findViewById<TextView>(R.id.titleLabel_singleLineMode)
        val valueTextView = itemView.findViewById<TextView>(R.id.valueLabel_singleLineMode)
        val arrowWidth = 25f
        val margin = 67f
        val rectTitle = Rect()
        val rectValue = Rect()
        val titleText = titleLabel.text.toString()
        val valueText = valueLabel.text.toString()
        val titleLength = titleText.length
        val valueLength = valueText.length
        val titlePaint = titleTextView.getPaint()
        titlePaint.getTextBounds(titleText, 0, titleLength, rectTitle)
        val valuePaint = valueTextView.getPaint()
        valuePaint.getTextBounds(valueText, 0, valueLength, rectValue)
        val titleWidth = rectTitle.width()
        val valueWidth = rectValue.width()
        // The reserve is the 25 for the arrow plus a 67 margin, passed through dpToPx: 92 with the
        // arrow shown, 67 when it is GONE.
        val imageWidth = if (arrowImage.getVisibility() != View.GONE) arrowWidth else 0f
        val totalCellWidth = itemView.getWidth()
        val requiredCellWidth = titleWidth + valueWidth
        // The spare width is the cell width minus both text widths, e.g. 1000 - 400 - 450 = 150.
        // It goes with the reserve to c0, and a result of 0 or less selects two-line mode.
        val toTwoLine = MediaSessionCompat.c0((totalCellWidth - requiredCellWidth).toFloat(), CommonUI.dpToPx(itemView.getContext(), imageWidth + margin)) <= 0
        // An unchanged mode means the visible views are already right, so nothing is swapped or
        // applied again.
        if (twoLineMode == toTwoLine) {
            return
        }
        twoLineMode = toTwoLine
        if (twoLineMode) {
            val oneLineLayout = itemView.findViewById<LinearLayout>(R.id.oneLineLayout)
            oneLineLayout.setVisibility(View.GONE)
            val twoLineLayout = itemView.findViewById<LinearLayout>(R.id.twoLineLayout)
            twoLineLayout.setVisibility(View.VISIBLE)
            // From here the fields point at the two-line views, so later setters and the enabled
            // colouring reach them.
            titleLabel = itemView.findViewById(R.id.titleLabel_twoLineMode)
            valueLabel = itemView.findViewById(R.id.valueLabel_twoLineMode)
            arrowImage = itemView.findViewById(R.id.rightArrowImage_twoLineMode)
        } else {
            val oneLineLayout = itemView.findViewById<LinearLayout>(R.id.oneLineLayout)
            oneLineLayout.setVisibility(View.VISIBLE)
            val twoLineLayout = itemView.findViewById<LinearLayout>(R.id.twoLineLayout)
            twoLineLayout.setVisibility(View.GONE)
            titleLabel = itemView.findViewById(R.id.titleLabel_singleLineMode)
            valueLabel = itemView.findViewById(R.id.valueLabel_singleLineMode)
            arrowImage = itemView.findViewById(R.id.rightArrowImage_singleLineMode)
        }
        // The newly bound views have not been styled yet, so the colour, arrow tint and both texts
        // are applied again; the value keeps the one-space rule of setValueText.
        val valueColor = when (enabled) {
            true -> AppColor.textColorEnabled
            false -> AppColor.textColorDisabled
        }
        valueLabel.setTextColor(valueColor)
        arrowImage.setColorFilter(AppColor.arrowImageColor)
        titleLabel.text = this.titleText
        valueLabel.text = if (this.valueText == null || this.valueText == "") " " else this.valueText
        itemView.requestLayout()
    }

    override fun setIndexPath(path: IndexPath) {
        this.indexPath = path
    }

    override fun setDelegate(delegate: SettingDetailCellDelegate?) {
        this.delegate = delegate
    }
}
