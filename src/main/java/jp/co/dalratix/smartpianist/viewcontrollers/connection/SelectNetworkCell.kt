/*
 * View holder for one row of the network list, holding the name label and the signal and security
 * icons, each looked up once by id when the row is created.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class SelectNetworkCell(view: View) : UITableViewCell(view) {

    val ssidLabel: TextView = view.findViewById(R.id.ssidLabel)
    val signalImageView: ImageView = view.findViewById(R.id.signalImageView)
    val securityImageView: ImageView = view.findViewById(R.id.securityImageView)

}
