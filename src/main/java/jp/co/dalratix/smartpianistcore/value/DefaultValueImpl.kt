/*
 * Reads an instrument model's default style from the default-value table ParamDictProvider gives
 * for that model.
 */
package jp.co.dalratix.smartpianistcore.value

import jp.co.dalratix.smartpianist.model.instrumentdata.ParamDictProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * Reads the defaults from the model's parameter tables.
 */
class DefaultValueImpl : DefaultValue {
    /**
     * The table must hold an Int under STYLE_SELECT, or the cast throws.
     */
    override fun getStyleId(instrumentType: InstrumentType): Int =
        ParamDictProvider.getDefaultValues(instrumentType)[Pid.STYLE_SELECT] as Int
}
