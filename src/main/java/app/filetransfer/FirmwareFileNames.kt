/*
 * Maps each instrument type to the name of its firmware update file, or to null when no name is
 * defined for it. Callers in FirmwareUpdater append the name to a directory URI and treat null as
 * an unsupported instrument. Only the seven types listed first get a name, and each of those names
 * ends in UPDATE.DAT.
 */
package app.filetransfer

import app.model3.InstrumentType

/**
 * Returns a bare file name with no directory part. Both the SysEx and the YFUP update paths stop
 * unless this returns a name, so a type can be updated only after it gets a name here.
 */
internal fun InstrumentType.fileNameForFirmwareUpdate(): String? {
    // The when has no else branch and its result is returned, so a newly added InstrumentType
    // fails to compile until it is placed in one of these branches.
    return when (this) {
        InstrumentType.Csp170 -> "CSP-170UPDATE.DAT"
        InstrumentType.Csp150 -> "CSP-150UPDATE.DAT"
        InstrumentType.CspP -> "P-S500UPDATE.DAT"
        InstrumentType.Csp295Gp -> "CSP-295GPUPDATE.DAT"
        InstrumentType.Csp295 -> "CSP-295UPDATE.DAT"
        InstrumentType.Csp275 -> "CSP-275UPDATE.DAT"
        InstrumentType.Csp255 -> "CSP-255UPDATE.DAT"
        // Each type in this group, as in the two groups below, has no update file name, so every
        // FirmwareUpdater entry point fails for it.
        InstrumentType.Clp695Gp,
        InstrumentType.Clp685,
        InstrumentType.Clp675,
        InstrumentType.Clp665Gp,
        InstrumentType.Clp645,
        InstrumentType.Clp635,
        InstrumentType.Sclp6450,
        InstrumentType.Sclp6350,
        InstrumentType.N3x,
        InstrumentType.N1x,
        InstrumentType.Nu1x,
        InstrumentType.S18SilentSc2Gp,
        InstrumentType.S18SilentSc2Up,
        InstrumentType.S18SilentSc2Bgp,
        InstrumentType.S18SilentSc2Bup,
        InstrumentType.S18SilentSh2Gp,
        InstrumentType.S18SilentSh2Up,
        InstrumentType.S18SilentSh2Bgp,
        InstrumentType.S18SilentSh2Bup,
        InstrumentType.S18SilentTa2Gp,
        InstrumentType.S18SilentTa2Up,
        InstrumentType.S18SilentTa2Bgp,
        InstrumentType.S18SilentTa2Bup -> null

        // Each of the three null groups behaves the same; the split changes nothing at run time.
        InstrumentType.Ydp184,
        InstrumentType.YdpS34,
        InstrumentType.Ydp164,
        InstrumentType.YdpS54,
        InstrumentType.P515,
        InstrumentType.P125,
        InstrumentType.P121,
        InstrumentType.P128,
        InstrumentType.Ydp144,
        InstrumentType.Cvp805,
        InstrumentType.Cvp809,
        InstrumentType.Cvp809Gp,
        InstrumentType.Clp725,
        InstrumentType.Clp735,
        InstrumentType.Clp745,
        InstrumentType.Clp765Gp,
        InstrumentType.Clp775,
        InstrumentType.Clp785,
        InstrumentType.Clp795Gp,
        InstrumentType.Sclp7350,
        InstrumentType.Sclp7450,
        InstrumentType.YdpS35,
        InstrumentType.YdpS55,
        InstrumentType.Ydp145,
        InstrumentType.Ydp165,
        InstrumentType.Ydp105,
        InstrumentType.P223,
        InstrumentType.P225,
        InstrumentType.P143,
        InstrumentType.P145,
        InstrumentType.S21SilentSc3Bgp,
        InstrumentType.S21SilentSc3Bup,
        InstrumentType.S21SilentSh3Bgp,
        InstrumentType.S21SilentSh3Bup,
        InstrumentType.S21SilentSc3Gp,
        InstrumentType.S21SilentSc3Up,
        InstrumentType.S21SilentSh3Gp,
        InstrumentType.S21SilentSh3Up,
        InstrumentType.S21SilentTa3Bgp,
        InstrumentType.S21SilentTa3Bup,
        InstrumentType.S21SilentTa3Gp -> null

        // Standalone and Others also fall here. UnrecognizedInstrumentType throws an
        // AssertionError instead of returning null, so the callers' null checks never see it.
        InstrumentType.S21SilentTa3Up,
        InstrumentType.S21SilentTc3Up,
        InstrumentType.P125a,
        InstrumentType.Nu1xa,
        InstrumentType.Cvp905,
        InstrumentType.Cvp909,
        InstrumentType.Cvp909Gp,
        InstrumentType.P525,
        InstrumentType.Np15,
        InstrumentType.Np35,
        InstrumentType.Clp825,
        InstrumentType.Clp835,
        InstrumentType.Clp845,
        InstrumentType.Clp865Gp,
        InstrumentType.Clp875,
        InstrumentType.Clp885,
        InstrumentType.Clp895Gp,
        InstrumentType.Sclp8350,
        InstrumentType.Sclp8450,
        InstrumentType.Standalone,
        InstrumentType.Others -> null

        is InstrumentType.UnrecognizedInstrumentType -> throw AssertionError("こないはず")
    }
}
