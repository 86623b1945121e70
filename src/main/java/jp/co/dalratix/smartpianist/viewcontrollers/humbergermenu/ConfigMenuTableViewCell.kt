/*
 * Holds the icon and title views of one configuration menu row. Both are looked up by id once,
 * when the cell is built from its view.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class ConfigMenuTableViewCell(view: View): UITableViewCell(view) {
    var iconImageView: ImageView = view.findViewById(R.id.iconImageView)
    var titleLabel: TextView = view.findViewById(R.id.titleLabel)

    override fun awakeFromNib() {
        super.awakeFromNib()
    }

    /**
     * Clears the icon and the title so that a recycled row shows nothing from its previous item
     * until it is filled again.
     */
    override fun prepareForReuse() {
        super.prepareForReuse()
        iconImageView.setImageDrawable(null)
        titleLabel.text = ""
    }


}
