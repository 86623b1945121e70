/*
 * Builds a preset's localized title by resolving its descriptKey as a string resource name in the
 * fragment's context and then localizing that id. The non-null assertion throws if the fragment
 * has no context.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.model.global.datatype.MicPresetDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class MicPresetTitleProvider(
        private val fragment: UtilityMicFragment,
        private val info: MicPresetDataInfo
) : () -> String {

    override fun invoke(): String {
        return Localize.getString(CommonUI.getResourceId(
                fragment.context!!,
                info.descriptKey,
                "string"
        ))
    }
}
