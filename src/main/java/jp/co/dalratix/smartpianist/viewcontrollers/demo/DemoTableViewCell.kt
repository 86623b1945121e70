/*
 * Holds the title, subtitle, thumbnail and loading indicator views of one demo list row, looked up
 * once when the cell is built. Because each property is non-null, construction fails if the layout
 * lacks any of these ids, and reuse only runs the base reset.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class DemoTableViewCell(view: View) : UITableViewCell(view) {

    val mainTitleLabel: TextView =  view.findViewById(R.id.mainTitleLabel)
    val subTitleLabel: TextView =  view.findViewById(R.id.subTitleLabel)
    val thumbnailImageView: ImageView =  view.findViewById(R.id.thumbnailImageView)
    val indicatorView: UIActivityIndicatorView =  view.findViewById(R.id.indicator)

    override fun prepareForReuse() {
       super.prepareForReuse()
    }
}
