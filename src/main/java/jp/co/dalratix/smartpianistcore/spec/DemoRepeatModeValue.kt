package jp.co.dalratix.smartpianistcore.spec

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol

enum class DemoRepeatModeValue : LocalizedUIProtocol {
    All, Single;

    /**
     * The when is exhaustive, so adding a mode requires adding its string resource branch here.
     */
    override val uiTextId: Int?
        get() = when (this) {
            All -> R.string.demoRepeatMode_all
            Single -> R.string.demoRepeatMode_single
        }

    /**
     * This empty companion lets extension functions be declared on DemoRepeatModeValue itself.
     */
    companion object {
        /** The modes in the order the demo setting lists them: by ordinal, as it reads the choice back. */
        val uiOrder: List<DemoRepeatModeValue> get() = values().toList()
    }
}
