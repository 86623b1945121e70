/*
 * View holder for one demo grid cell, holding its thumbnail, title, subtitle and activity
 * indicator, each found once by id when the cell is created, so binding code can set them
 * directly; willDisplay does nothing here.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UICollectionViewCell

class DemoCollectionViewCell(view: View) : UICollectionViewCell(view) {

    val thumbnailImageView: ImageView = view.findViewById(R.id.thumbnailImageView)
    val mainTitleLabel: TextView = view.findViewById(R.id.mainTitleLabel)
    val subTitleLabel: TextView = view.findViewById(R.id.subTitleLabel)
    val indicator: UIActivityIndicatorView = view.findViewById(R.id.indicator)

    override fun willDisplay() {
    }
}
