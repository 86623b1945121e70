/*
 * Pairs one control state with its image, null until UIControl.setImage assigns one.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.graphics.drawable.Drawable

class UIControlInfo {
    val state: UIControlState
    var image: Drawable? = null

    constructor(state: UIControlState){
        this.state = state
    }
}
