/*
 * Twelve gray levels, one per spoke, that fall from 255 to 120 and rise back. Rotating them moves
 * the bright spot around.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

class GrayList : ArrayList<Int>() {

    init {
        add(255)
        add(230)
        add(210)
        add(180)
        add(160)
        add(140)
        add(120)
        add(140)
        add(160)
        add(180)
        add(210)
        add(230)
    }
}
