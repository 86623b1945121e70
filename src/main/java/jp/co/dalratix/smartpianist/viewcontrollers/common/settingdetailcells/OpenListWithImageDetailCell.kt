/*
 * Shows a title with an image value and a right arrow in either a two-line or a one-line layout,
 * starting in two-line mode. The text, image, textSize and textColor properties only hold values.
 * setTwoLineMode writes them into the views of the layout it switches to, and it does so only when
 * the mode really changes. Callers set those properties before switching for them to appear.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class OpenListWithImageDetailCell(view: View) : UITableViewCell(view), SettingDetailCell {

    var titleLabel: TextView
    var valueImage: ImageView
    private var delegate: SettingDetailCellDelegate? = null
    private var arrowImage: ImageView
    private var twoLineMode = false
    var text: String? = null
    var image: Drawable? = null
    var textSize: Float
    var textColor: Int

    init {
        this.titleLabel = view.findViewById(R.id.titleLabel_twoLineMode)
        this.valueImage = itemView.findViewById(R.id.valueImageView_twoLineMode)
        this.arrowImage = itemView.findViewById(R.id.rightArrowImage_twoLineMode)
        // Matches the two-line views bound above, so a first setTwoLineMode(true) does nothing.
        this.twoLineMode = true
        // The default title size in dp and the tint for the value image; neither reaches the views
        // until the mode changes.
        this.textSize = 18f
        this.textColor = AppColor.valueImageColor
    }

    override fun awakeFromNib() {
        super.awakeFromNib()
        arrowImage.setColorFilter(AppColor.arrowImageColor)
        backgroundColor = AppColor.cellBackground
    }

    override fun prepareForReuse() {
        super.prepareForReuse()
        isUserInteractionEnabled = true
    }

    private lateinit var indexPath: IndexPath

    fun setTwoLineMode(theTwoLineMode: Boolean) {
        val oldTwoLineMode = twoLineMode
        this.twoLineMode = theTwoLineMode

        // The field is already updated, so an unchanged mode returns without touching any view.
        if (oldTwoLineMode == theTwoLineMode) {
            return
        }

        if (theTwoLineMode) {
            val oneLineLayout = itemView.findViewById<LinearLayout>(R.id.oneLineLayout)
            oneLineLayout.setVisibility(View.GONE)
            val twoLineLayout = itemView.findViewById<LinearLayout>(R.id.twoLineLayout)
            twoLineLayout.setVisibility(View.VISIBLE)
            titleLabel = itemView.findViewById(R.id.titleLabel_twoLineMode)
            valueImage = itemView.findViewById(R.id.valueImageView_twoLineMode)
            arrowImage = itemView.findViewById(R.id.rightArrowImage_twoLineMode)
        } else {
            val oneLineLayout = itemView.findViewById<LinearLayout>(R.id.oneLineLayout)
            oneLineLayout.setVisibility(View.VISIBLE)
            val twoLineLayout = itemView.findViewById<LinearLayout>(R.id.twoLineLayout)
            twoLineLayout.setVisibility(View.GONE)
            titleLabel = itemView.findViewById(R.id.titleLabel_singleLineMode)
            valueImage = itemView.findViewById(R.id.valueImageView_singleLineMode)
            arrowImage = itemView.findViewById(R.id.rightArrowImage_singleLineMode)
        }

        // The fields now point at views of the new layout that have not been filled yet, so the
        // text, size, tint, image and arrow colour are applied here.
        titleLabel.text = this.text
        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        // textColor is used as a colour filter on the image, not on any text.
        valueImage.setColorFilter(this.textColor)
        valueImage.setImageDrawable(this.image)
        arrowImage.setColorFilter(AppColor.arrowImageColor)
        itemView.requestLayout()
    }

    override fun setIndexPath(path: IndexPath) {
        this.indexPath = path
    }

    override fun setDelegate(delegate: SettingDetailCellDelegate?) {
        this.delegate = delegate
    }
}
