/*
 * Holds the icon and title views of one drawer menu row, looked up by id once when the cell is
 * built, so HumbergerMenuTableFragment.cellForRow can set them on each reuse without searching
 * again.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

/**
 *
 * [HumbergerMenuTableFragment] の各要素
 */
class HumbergerMenuTableViewCell(view: View) : UITableViewCell(view) {
    val iconImageView: ImageView = view.findViewById(R.id.iconImageView)
    val titleLabel: TextView = view.findViewById(R.id.titleLabel)

    override fun prepareForReuse() {
        super.prepareForReuse()
    }
}
