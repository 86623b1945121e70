package jp.co.dalratix.smartpianist.viewcontrollers.common

interface LocalizedUIProtocol {

    /**
     * Returns null when the implementer has no UI text ID.
     */
    val uiTextId: Int?

    /** The text of the help message that goes with it; null where there is none. */
    val messageId: Int?
        get() = null

}
