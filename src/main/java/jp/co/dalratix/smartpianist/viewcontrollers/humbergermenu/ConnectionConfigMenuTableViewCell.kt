/*
 * Holds the views of the connection row of a configuration menu: an icon, a title, an instrument
 * label and a sync on/off image. Each is looked up by id once, when the cell is built from its
 * view.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class ConnectionConfigMenuTableViewCell(view: View): UITableViewCell(view) {
    var iconImageView: ImageView = view.findViewById(R.id.iconImageView)
    var titleLabel: TextView = view.findViewById(R.id.titleLabel)
    var instrumentLabel: TextView = view.findViewById(R.id.instrumentLabel)
    var syncOnOffImageView: ImageView = view.findViewById(R.id.syncOnOffImageView)

    override fun awakeFromNib() {
        super.awakeFromNib()
    }

}
