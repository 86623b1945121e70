/*
 * Builds one localized label per reset type, in the order of resetTypes. Each type's param value
 * is looked up in paramLsKeyLabels under Pid.STYLE_TEMPO_RESET and ParamValueType.value1. If the
 * pid, the value type or the value has no entry, a fixed fallback message ID is used instead.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.paramLsKeyLabels
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleTempoResetType
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class TempoSegmentTitles(val resetTypes: List<StyleTempoResetType>): () -> List<String> {
    override operator fun invoke(): List<String> {
        return resetTypes.map { type ->
            val value = paramLsKeyLabels[Pid.STYLE_TEMPO_RESET]?.get(ParamValueType.value1)?.get(type.toParamValue())
            Localize.getMessage(value ?: 2131821579)
        }
    }
}
