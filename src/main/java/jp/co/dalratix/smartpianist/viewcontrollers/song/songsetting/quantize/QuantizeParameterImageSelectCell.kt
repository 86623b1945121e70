/*
 * A table cell for one quantize choice that pairs a parameter image with a check mark. initViews
 * looks up both image views and styles the cell, so it must run before showCheckImage, because
 * both views are lateinit and throw until set. Callers set checkImageVisible and then call
 * showCheckImage to apply it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.quantize

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class QuantizeParameterImageSelectCell(view: View) : UITableViewCell(view) {

    lateinit var paramImageView: ImageView
    lateinit var checkImage: ImageView
    /**
     * Defaults to true, so the check shows unless a caller clears this before showCheckImage runs.
     */
    var checkImageVisible = true

    /** Shows or hides the check as checkImageVisible says. */
    fun showCheckImage() {
        // INVISIBLE rather than GONE keeps the check's space, so the image does not shift when the
        // check hides.
        checkImage.visibility = if (checkImageVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun initViews() {
        super.initViews()
        paramImageView = itemView.findViewById(R.id.paramImageView)
        checkImage = itemView.findViewById(R.id.checkImage)

        backgroundColor = AppColor.cellBackground
        selectedBackgroundColor = AppColor.cellSelectedBackground
        checkImage.setImageDrawable(ContextCompat.getDrawable(checkImage.context, R.drawable.ic_check))
        val tintColor = AppColor.checkMarkTint
        // The disabled and enabled states map to the same tint, so the check keeps its color when
        // the cell is disabled.
        checkImage.imageTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            ),
            intArrayOf(
                tintColor,
                tintColor
            )
        )
    }
}
