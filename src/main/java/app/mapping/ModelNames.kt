/*
 * Maps each instrument type to the model name string shown for it, one fixed string per type. The
 * when has no else branch, so every InstrumentType subtype needs its own branch here, and a type
 * added without a branch stops this from compiling. An unrecognized instrument type gets no name
 * and throws an AssertionError instead, so callers must screen it out first.
 */
package app.mapping

import app.model3.InstrumentType

/**
 * 楽器名のModel名をMapping.
 */
fun InstrumentType.modelName(): String {
    // Each branch matches exactly one type and no two branches return the same string, so a name
    // leads back to a single type. The blank lines only group related models.
    return when(this) {
        // Others maps to lowercase "others", unlike the upper-case model names below.
        InstrumentType.Others -> "others"
        InstrumentType.Csp170 -> "CSP-170"
        InstrumentType.Csp150 -> "CSP-150"
        // Grand-piano variants append GP to the number without a hyphen, as in CLP-695GP.
        InstrumentType.Clp695Gp -> "CLP-695GP"
        InstrumentType.Clp685 -> "CLP-685"
        InstrumentType.Clp675 -> "CLP-675"
        InstrumentType.Clp665Gp -> "CLP-665GP"
        InstrumentType.Clp645 -> "CLP-645"
        InstrumentType.Clp635 -> "CLP-635"
        InstrumentType.Sclp6450 -> "SCLP-6450"
        InstrumentType.Sclp6350 -> "SCLP-6350"

        // These N names carry no hyphen.
        InstrumentType.N3x -> "N3X"
        InstrumentType.N1x -> "N1X"
        InstrumentType.Nu1x -> "NU1X"

        // Silent entries spell out the prefix number, the series code and the GP, UP, BGP or BUP
        // variant, separated by spaces, so S18SilentSh2Bup becomes "18 Silent SH2 BUP".
        InstrumentType.S18SilentSc2Gp -> "18 Silent SC2 GP"
        InstrumentType.S18SilentSc2Up -> "18 Silent SC2 UP"
        InstrumentType.S18SilentSc2Bgp -> "18 Silent SC2 BGP"
        InstrumentType.S18SilentSc2Bup -> "18 Silent SC2 BUP"
        InstrumentType.S18SilentSh2Gp -> "18 Silent SH2 GP"
        InstrumentType.S18SilentSh2Up -> "18 Silent SH2 UP"
        InstrumentType.S18SilentSh2Bgp -> "18 Silent SH2 BGP"
        InstrumentType.S18SilentSh2Bup -> "18 Silent SH2 BUP"
        InstrumentType.S18SilentTa2Gp -> "18 Silent TA2 GP"
        InstrumentType.S18SilentTa2Up -> "18 Silent TA2 UP"
        InstrumentType.S18SilentTa2Bgp -> "18 Silent TA2 BGP"
        InstrumentType.S18SilentTa2Bup -> "18 Silent TA2 BUP"

        InstrumentType.Ydp184 -> "YDP-184"
        InstrumentType.YdpS34 -> "YDP-S34"

        InstrumentType.Ydp164 -> "YDP-164"
        InstrumentType.YdpS54 -> "YDP-S54"

        InstrumentType.P515 -> "P-515"
        InstrumentType.P125 -> "P-125"
        InstrumentType.P121 -> "P-121"
        InstrumentType.P128 -> "P-128"

        InstrumentType.Ydp144 -> "YDP-144"
        InstrumentType.Cvp805 -> "CVP-805"
        InstrumentType.Cvp809 -> "CVP-809"
        InstrumentType.Cvp809Gp -> "CVP-809GP"

        InstrumentType.Clp725 -> "CLP-725"
        InstrumentType.Clp735 -> "CLP-735"
        InstrumentType.Clp745 -> "CLP-745"
        InstrumentType.Clp765Gp -> "CLP-765GP"
        InstrumentType.Clp775 -> "CLP-775"
        InstrumentType.Clp785 -> "CLP-785"
        InstrumentType.Clp795Gp -> "CLP-795GP"

        InstrumentType.Sclp7350 -> "SCLP-7350"
        InstrumentType.Sclp7450 -> "SCLP-7450"

        // CspP does not follow its identifier: it returns "P-S500".
        InstrumentType.CspP -> "P-S500"

        InstrumentType.Csp295Gp -> "CSP-295GP"
        InstrumentType.Csp295 -> "CSP-295"

        InstrumentType.Csp275 -> "CSP-275"

        InstrumentType.Csp255 -> "CSP-255"

        InstrumentType.YdpS55 -> "YDP-S55"
        InstrumentType.YdpS35 -> "YDP-S35"
        InstrumentType.Ydp165 -> "YDP-165"
        InstrumentType.Ydp145 -> "YDP-145"
        InstrumentType.Ydp105 -> "YDP-105"

        InstrumentType.P225 -> "P-225"
        InstrumentType.P223 -> "P-223"
        InstrumentType.P145 -> "P-145"
        InstrumentType.P143 -> "P-143"

        InstrumentType.S21SilentSc3Gp -> "21 Silent SC3 GP"
        InstrumentType.S21SilentSc3Up -> "21 Silent SC3 UP"
        InstrumentType.S21SilentSc3Bgp -> "21 Silent SC3 BGP"
        InstrumentType.S21SilentSc3Bup -> "21 Silent SC3 BUP"
        InstrumentType.S21SilentSh3Gp -> "21 Silent SH3 GP"
        InstrumentType.S21SilentSh3Up -> "21 Silent SH3 UP"
        InstrumentType.S21SilentSh3Bgp -> "21 Silent SH3 BGP"
        InstrumentType.S21SilentSh3Bup -> "21 Silent SH3 BUP"
        InstrumentType.S21SilentTa3Gp -> "21 Silent TA3 GP"
        InstrumentType.S21SilentTa3Up -> "21 Silent TA3 UP"
        InstrumentType.S21SilentTa3Bgp -> "21 Silent TA3 BGP"
        InstrumentType.S21SilentTa3Bup -> "21 Silent TA3 BUP"
        // TC3 has only an UP variant here, unlike the four variants of the SC3, SH3 and TA3
        // series.
        InstrumentType.S21SilentTc3Up -> "21 Silent TC3 UP"
        // P125a keeps a lowercase a, while Nu1xa below is upper-cased to NU1XA.
        InstrumentType.P125a -> "P-125a"
        InstrumentType.Nu1xa -> "NU1XA"
        InstrumentType.Cvp905 -> "CVP-905"
        InstrumentType.Cvp909 -> "CVP-909"
        InstrumentType.Cvp909Gp -> "CVP-909GP"
        InstrumentType.P525 -> "P-525"
        InstrumentType.Np15 -> "NP-15"
        InstrumentType.Np35 -> "NP-35"
        InstrumentType.Clp825 -> "CLP-825"
        InstrumentType.Clp835 -> "CLP-835"
        InstrumentType.Clp845 -> "CLP-845"
        InstrumentType.Clp865Gp -> "CLP-865GP"
        InstrumentType.Clp875 -> "CLP-875"
        InstrumentType.Clp885 -> "CLP-885"
        InstrumentType.Clp895Gp -> "CLP-895GP"
        InstrumentType.Sclp8350 -> "SCLP-8350"
        InstrumentType.Sclp8450 -> "SCLP-8450"
        // Standalone returns a plain word rather than a model number. The next branch throws
        // because an unrecognized type has no name.
        InstrumentType.Standalone -> "Standalone"
        is InstrumentType.UnrecognizedInstrumentType -> throw AssertionError("こないはず")
    }
}
