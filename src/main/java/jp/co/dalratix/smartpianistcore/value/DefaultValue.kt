package jp.co.dalratix.smartpianistcore.value

import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * Default settings of an instrument model.
 */
interface DefaultValue {
    /** The style a model selects after a reset or a model change. */
    fun getStyleId(instrumentType: InstrumentType): Int
}
