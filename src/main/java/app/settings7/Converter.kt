package app.settings7

import app.model3.InstrumentType

/**
 * Makes the ability spec of an instrument model.
 */
interface Converter {
    fun convert(instType: InstrumentType): AbilitySpec
}
