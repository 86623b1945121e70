package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol

enum class ConfigMenu : LocalizedUIProtocol {
    dummy,
    utility,
    connection,
    demo
    ;

    /**
     * dummy has no text id and returns null; every other entry maps to a fixed string resource id.
     */
    override val uiTextId: Int? get() {
        return when (this) {
            dummy -> null
            utility -> 2131821891
            connection -> 2131821331
            demo -> 2131821254
        }
    }

    companion object
}
