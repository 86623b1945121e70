package jp.co.dalratix.smartpianist.viewcontrollers.common

interface LocalizedUIProtocol {

    /**
     * Returns null when the implementer has no UI text ID.
     */
    val uiTextId: Int?

}
