package app.firmware

import app.connection3.Brand
import app.midi.parameter.signatureBytes

/**
 * The brand of a manufacturer ID in an Identity Reply: the ID that the instrument's own SPC
 * messages carry (the byte after F0) is its maker's; any other ID is Unknown.
 */
class ManufacturerLookup {
    private val makerId: List<UByte> = listOf(signatureBytes[1])

    fun brandOf(manufacturerId: List<UByte>): Brand =
        if (manufacturerId == makerId) Brand.all().first { it != Brand.Unknown } else Brand.Unknown
}
