/*
 * A blank View that keeps the help text its tooltip shows.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.content.Context
import android.view.View

/**
 * ヘルプ用ポップアップを表示するボタン
 */
class HelpPopupButton(context: Context): View(context) {
    var helpStr: String? = null
}
