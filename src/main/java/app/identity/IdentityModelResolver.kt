/*
 * Maps a device identity reply to an InstrumentType by checking the manufacturer, then the
 * two-byte family code, then the two-byte model number, each compared against fixed byte lists.
 * convert is the entry point: it picks one of three model tables by family code and hands the
 * model number to it. Every unmatched brand, family or model ends at InstrumentType.Others rather
 * than an exception. The class holds no state, so calls need no particular order and one instance
 * can serve any number of replies.
 */
package app.identity

import app.connection3.Brand
import app.connection3.IdentityReply
import app.connection3.IdentityReplyModelNumber
import app.model3.InstrumentType

/**
 * Implements ResultConverter's convert. The three resolveVariant functions are public, so a caller
 * that uses one directly skips the brand and family checks and gets that table's reading of the
 * model bytes only.
 */
class IdentityModelResolver: ResultConverter {

    override fun convert(identityReply: IdentityReply): InstrumentType {
        // Only Brand.Yamaha replies reach the family tables. Any other manufacturerId returns
        // Others without looking at the family or model bytes.
        return when (identityReply.manufacturerId) {
            Brand.Yamaha -> {
                // The family bytes decide which table reads the model bytes, because the same pair
                // means different instruments in different tables: model 0x3b,0x1f gives Csp295
                // under family 0x00,0x43 but Np35 under family 0x00,0x44.
                when(identityReply.familyCode.rawData) {
                    listOf<UByte>(0x00u, 0x43u) -> {
                        resolveVariantB(identityReply.modelNumber)
                    }

                    listOf<UByte>(0x00u, 0x44u) -> {
                        resolveVariantC(identityReply.modelNumber)
                    }

                    listOf<UByte>(0x00u, 0x47u) -> {
                        resolveVariantD(identityReply.modelNumber)
                    }
                    else -> {
                        // A Yamaha reply with an unlisted family, or with family bytes of another
                        // length, also ends as Others.
                        InstrumentType.Others
                    }
                }
            }

            else -> InstrumentType.Others
        }
    }


    /**
     * Matching uses equality on the whole rawData, so both byte order and length count. For
     * example, 0x3a,0x1c gives Csp170, while 0x1c,0x3a or a three-byte value gives Others. A new
     * model needs a pair not already listed here, since when takes the first branch that matches.
     */
    fun resolveVariantB(modelNumber: IdentityReplyModelNumber): InstrumentType = when(modelNumber.rawData) {
        listOf<UByte>(0x3au, 0x1cu) -> InstrumentType.Csp170
        listOf<UByte>(0x39u, 0x1cu) -> InstrumentType.Csp150
        listOf<UByte>(0x33u, 0x1cu) -> InstrumentType.Clp685
        listOf<UByte>(0x2fu, 0x1cu) -> InstrumentType.Clp675
        listOf<UByte>(0x29u, 0x1cu) -> InstrumentType.Clp645
        listOf<UByte>(0x23u, 0x1cu) -> InstrumentType.Clp635
        listOf<UByte>(0x35u, 0x1cu) -> InstrumentType.Clp665Gp
        listOf<UByte>(0x38u, 0x1cu) -> InstrumentType.Sclp6450
        listOf<UByte>(0x37u, 0x1cu) -> InstrumentType.Sclp6350
        listOf<UByte>(0x24u, 0x1fu) -> InstrumentType.Clp695Gp
        listOf<UByte>(0x15u, 0x1bu) -> InstrumentType.N3x
        listOf<UByte>(0x2bu, 0x1fu) -> InstrumentType.N1x
        listOf<UByte>(0x5au, 0x1cu) -> InstrumentType.Nu1x
        listOf<UByte>(0x01u, 0x1du) -> InstrumentType.Ydp184

        // From here to the end of this table every pair has 0x1f as its second byte, so only the
        // first byte separates these models.
        listOf<UByte>(0x20u, 0x1fu) -> InstrumentType.YdpS34
        listOf<UByte>(0x28u, 0x1fu) -> InstrumentType.Ydp164
        listOf<UByte>(0x27u, 0x1fu) -> InstrumentType.YdpS54
        listOf<UByte>(0x23u, 0x1fu) -> InstrumentType.P515
        listOf<UByte>(0x21u, 0x1fu) -> InstrumentType.P125
        listOf<UByte>(0x22u, 0x1fu) -> InstrumentType.P121
        listOf<UByte>(0x2fu, 0x1fu) -> InstrumentType.P128
        listOf<UByte>(0x29u, 0x1fu) -> InstrumentType.Ydp144

        listOf<UByte>(0x2cu, 0x1fu) -> InstrumentType.Cvp805
        listOf<UByte>(0x2du, 0x1fu) -> InstrumentType.Cvp809
        listOf<UByte>(0x2eu, 0x1fu) -> InstrumentType.Cvp809Gp

        listOf<UByte>(0x30u, 0x1fu) -> InstrumentType.Clp785
        listOf<UByte>(0x31u, 0x1fu) -> InstrumentType.Clp775
        listOf<UByte>(0x32u, 0x1fu) -> InstrumentType.Clp745
        listOf<UByte>(0x33u, 0x1fu) -> InstrumentType.Clp735
        listOf<UByte>(0x34u, 0x1fu) -> InstrumentType.Clp725
        listOf<UByte>(0x35u, 0x1fu) -> InstrumentType.Clp795Gp
        listOf<UByte>(0x36u, 0x1fu) -> InstrumentType.Clp765Gp

        listOf<UByte>(0x37u, 0x1fu) -> InstrumentType.Sclp7450
        listOf<UByte>(0x38u, 0x1fu) -> InstrumentType.Sclp7350

        listOf<UByte>(0x3au, 0x1fu) -> InstrumentType.CspP
        listOf<UByte>(0x49u, 0x1fu) -> InstrumentType.Csp295Gp
        listOf<UByte>(0x3bu, 0x1fu) -> InstrumentType.Csp295
        listOf<UByte>(0x3cu, 0x1fu) -> InstrumentType.Csp275
        listOf<UByte>(0x3du, 0x1fu) -> InstrumentType.Csp255

        listOf<UByte>(0x3eu, 0x1fu) -> InstrumentType.Ydp165
        listOf<UByte>(0x3fu, 0x1fu) -> InstrumentType.Ydp145
        listOf<UByte>(0x40u, 0x1fu) -> InstrumentType.YdpS55
        listOf<UByte>(0x41u, 0x1fu) -> InstrumentType.YdpS35
        listOf<UByte>(0x42u, 0x1fu) -> InstrumentType.Ydp105

        listOf<UByte>(0x43u, 0x1fu) -> InstrumentType.P225
        listOf<UByte>(0x44u, 0x1fu) -> InstrumentType.P223
        listOf<UByte>(0x45u, 0x1fu) -> InstrumentType.P145
        listOf<UByte>(0x46u, 0x1fu) -> InstrumentType.P143
        listOf<UByte>(0x4du, 0x1fu) -> InstrumentType.P125a
        listOf<UByte>(0x48u, 0x1fu) -> InstrumentType.Nu1xa

        listOf<UByte>(0x4au, 0x1fu) -> InstrumentType.Cvp905
        listOf<UByte>(0x4bu, 0x1fu) -> InstrumentType.Cvp909
        listOf<UByte>(0x4cu, 0x1fu) -> InstrumentType.Cvp909Gp

        listOf<UByte>(0x4eu, 0x1fu) -> InstrumentType.P525
        listOf<UByte>(0x4fu, 0x1fu) -> InstrumentType.Clp885
        listOf<UByte>(0x50u, 0x1fu) -> InstrumentType.Clp875
        listOf<UByte>(0x51u, 0x1fu) -> InstrumentType.Clp845
        listOf<UByte>(0x52u, 0x1fu) -> InstrumentType.Clp835
        listOf<UByte>(0x53u, 0x1fu) -> InstrumentType.Clp825
        listOf<UByte>(0x54u, 0x1fu) -> InstrumentType.Clp895Gp
        listOf<UByte>(0x55u, 0x1fu) -> InstrumentType.Clp865Gp
        listOf<UByte>(0x56u, 0x1fu) -> InstrumentType.Sclp8450
        listOf<UByte>(0x57u, 0x1fu) -> InstrumentType.Sclp8350
        else -> InstrumentType.Others
    }

    /**
     * This table holds only two models. Any other pair returns Others, including pairs that
     * resolveVariantB maps to an instrument.
     */
    fun resolveVariantC(modelNumber: IdentityReplyModelNumber): InstrumentType = when(modelNumber.rawData) {
        listOf<UByte>(0x3bu, 0x1fu) -> InstrumentType.Np35
        listOf<UByte>(0x3cu, 0x1fu) -> InstrumentType.Np15
        else -> InstrumentType.Others
    }

    /**
     * Following the comment below, 0x71,0x22 combines the Sh row with the Bgp column and gives
     * S21SilentSh3Bgp. The first byte separates the S18 entries (0x70) from the S21 entries
     * (0x71).
     */
    fun resolveVariantD(modelNumber: IdentityReplyModelNumber): InstrumentType = when(modelNumber.rawData) {
        // Low nibble of the second byte selects Sc/Sh/Ta, high nibble selects Gp/Up/Bgp/Bup
        listOf<UByte>(0x70u, 0x01u) -> InstrumentType.S18SilentSc2Gp
        listOf<UByte>(0x70u, 0x11u) -> InstrumentType.S18SilentSc2Up
        listOf<UByte>(0x70u, 0x21u) -> InstrumentType.S18SilentSc2Bgp
        listOf<UByte>(0x70u, 0x31u) -> InstrumentType.S18SilentSc2Bup
        listOf<UByte>(0x70u, 0x02u) -> InstrumentType.S18SilentSh2Gp
        listOf<UByte>(0x70u, 0x12u) -> InstrumentType.S18SilentSh2Up
        listOf<UByte>(0x70u, 0x22u) -> InstrumentType.S18SilentSh2Bgp
        listOf<UByte>(0x70u, 0x32u) -> InstrumentType.S18SilentSh2Bup
        listOf<UByte>(0x70u, 0x03u) -> InstrumentType.S18SilentTa2Gp
        listOf<UByte>(0x70u, 0x13u) -> InstrumentType.S18SilentTa2Up
        listOf<UByte>(0x70u, 0x23u) -> InstrumentType.S18SilentTa2Bgp
        listOf<UByte>(0x70u, 0x33u) -> InstrumentType.S18SilentTa2Bup

        listOf<UByte>(0x71u, 0x01u) -> InstrumentType.S21SilentSc3Gp
        listOf<UByte>(0x71u, 0x11u) -> InstrumentType.S21SilentSc3Up
        listOf<UByte>(0x71u, 0x21u) -> InstrumentType.S21SilentSc3Bgp
        listOf<UByte>(0x71u, 0x31u) -> InstrumentType.S21SilentSc3Bup
        listOf<UByte>(0x71u, 0x02u) -> InstrumentType.S21SilentSh3Gp
        listOf<UByte>(0x71u, 0x12u) -> InstrumentType.S21SilentSh3Up
        listOf<UByte>(0x71u, 0x22u) -> InstrumentType.S21SilentSh3Bgp
        listOf<UByte>(0x71u, 0x32u) -> InstrumentType.S21SilentSh3Bup
        listOf<UByte>(0x71u, 0x03u) -> InstrumentType.S21SilentTa3Gp
        listOf<UByte>(0x71u, 0x13u) -> InstrumentType.S21SilentTa3Up
        listOf<UByte>(0x71u, 0x23u) -> InstrumentType.S21SilentTa3Bgp
        listOf<UByte>(0x71u, 0x33u) -> InstrumentType.S21SilentTa3Bup

        // The literal 0x014u has the value 0x14, so this branch matches the pair 0x71,0x14.
        listOf<UByte>(0x71u, 0x014u) -> InstrumentType.S21SilentTc3Up
        else -> InstrumentType.Others
    }
}
