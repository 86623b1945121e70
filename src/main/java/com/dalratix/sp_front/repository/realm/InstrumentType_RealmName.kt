/*
 * Maps each InstrumentType case to a fixed string through one extension property, and a plain
 * function at the end of the file forwards to it. The getter is a single when expression, so the
 * string is picked again on every read and nothing is stored. Most cases get a string of their
 * own, two cases share one, two return plain words, and the unrecognized case throws instead of
 * returning. Callers must therefore not read the property on an UnrecognizedInstrumentType value.
 */
package com.dalratix.sp_front.repository.realm

import app.model3.InstrumentType

/**
 * The property is an extension with a custom getter and no backing field, so it adds no state to
 * InstrumentType. The same case yields an equal string on every read for as long as the table
 * below stays unchanged.
 */
val InstrumentType.realmName: String
    get() {
        // This when is the returned expression and has no else branch, so the compiler accepts it
        // only while it covers every InstrumentType case. Adding a new case stops this file from
        // compiling until a branch is written for it.
        return when (this) {

            InstrumentType.Clp695Gp -> {
                "0043_241F"
            }

            InstrumentType.Clp685 -> {
                "0043_331C"
            }

            InstrumentType.Clp675 -> {
                "0043_2F1C"
            }

            InstrumentType.Clp665Gp -> {
                "0043_351C"
            }

            InstrumentType.Clp645 -> {
                "0043_291C"
            }

            InstrumentType.Clp635 -> {
                "0043_231C"
            }

            // The comma after the entry is a trailing comma in the condition list, not a second
            // condition. This branch therefore matches Sclp6450 alone, and the same holds for the
            // Sclp6350 and N3x branches below.
            InstrumentType.Sclp6450,  -> {
                "0043_381C"
            }

            InstrumentType.Sclp6350,  -> {
                "0043_371C"
            }

            InstrumentType.N3x,  -> {
                "0043_151B"
            }
            InstrumentType.N1x  -> {
                "0043_2B1F"
            }
            InstrumentType.Nu1x  -> {
                "0043_5A1C"
            }
            // Suffixed cases are separate entries with separate strings: Nu1x gives 0043_5A1C
            // while Nu1xa gives 0043_481F. A new variant therefore needs its own branch rather
            // than reusing the value of its base entry.
            InstrumentType.Nu1xa  -> {
                "0043_481F"
            }

            // From here through S18SilentTa2Bup, each of the twelve cases has its own branch and a
            // string shared with no other case.
            InstrumentType.S18SilentSc2Gp  -> {
                "0047_7001"
            }
            InstrumentType.S18SilentSc2Up  -> {
                "0047_7011"
            }
            InstrumentType.S18SilentSc2Bgp  -> {
                "0047_7021"
            }
            InstrumentType.S18SilentSc2Bup  -> {
                "0047_7031"
            }
            InstrumentType.S18SilentSh2Gp  -> {
                "0047_7002"
            }
            InstrumentType.S18SilentSh2Up  -> {
                "0047_7012"
            }
            InstrumentType.S18SilentSh2Bgp  -> {
                "0047_7022"
            }
            InstrumentType.S18SilentSh2Bup  -> {
                "0047_7032"
            }
            InstrumentType.S18SilentTa2Gp  -> {
                "0047_7003"
            }
            InstrumentType.S18SilentTa2Up  -> {
                "0047_7013"
            }
            InstrumentType.S18SilentTa2Bgp  -> {
                "0047_7023"
            }
            InstrumentType.S18SilentTa2Bup  -> {
                "0047_7033"
            }

            InstrumentType.Ydp184  -> {
                "0043_011D"
            }
            InstrumentType.YdpS34  -> {
                "0043_201F"
            }
            InstrumentType.Ydp164  -> {
                "0043_281F"
            }
            InstrumentType.Ydp144  -> {
                "0043_291F"
            }
            InstrumentType.P515  -> {
                "0043_231F"
            }
            InstrumentType.P125  -> {
                "0043_211F"
            }
            InstrumentType.P121  -> {
                "0043_221F"
            }
            InstrumentType.P128  -> {
                "0043_2F1F"
            }
            InstrumentType.YdpS54  -> {
                "0043_271F"
            }

            InstrumentType.Cvp805  -> {
                "0043_2C1F"
            }
            InstrumentType.Cvp809  -> {
                "0043_2D1F"
            }
            InstrumentType.Cvp809Gp  -> {
                "0043_2E1F"
            }

            InstrumentType.P525  -> {
                "0043_4E1F"
            }

            InstrumentType.Csp295Gp  -> {
                "0043_491F"
            }

            InstrumentType.Cvp905  -> {
                "0043_4A1F"
            }

            InstrumentType.Cvp909  -> {
                "0043_4B1F"
            }
            // Cvp909Gp and Cvp909 differ (0043_4C1F against 0043_4B1F), as do Csp295Gp and Csp295
            // further down (0043_491F against 0043_3B1F).
            InstrumentType.Cvp909Gp  -> {
                "0043_4C1F"
            }

            InstrumentType.Np15  -> {
                "0044_3C1F"
            }
            InstrumentType.Np35  -> {
                "0044_3B1F"
            }

            InstrumentType.Clp725  -> {
                "0043_341F"
            }
            InstrumentType.Clp735  -> {
                "0043_331F"
            }
            InstrumentType.Clp745  -> {
                "0043_321F"
            }
            InstrumentType.Clp765Gp  -> {
                "0043_361F"
            }
            InstrumentType.Clp775  -> {
                "0043_311F"
            }
            InstrumentType.Clp785  -> {
                "0043_301F"
            }
            InstrumentType.Clp795Gp  -> {
                "0043_351F"
            }
            InstrumentType.Clp885  -> {
                "0043_4F1F"
            }
            InstrumentType.Clp875  -> {
                "0043_501F"
            }
            InstrumentType.Clp845  -> {
                "0043_511F"
            }
            InstrumentType.Clp835  -> {
                "0043_521F"
            }
            InstrumentType.Clp825  -> {
                "0043_531F"
            }
            InstrumentType.Clp895Gp  -> {
                "0043_541F"
            }
            InstrumentType.Clp865Gp  -> {
                "0043_551F"
            }
            InstrumentType.Sclp8450  -> {
                "0043_561F"
            }
            InstrumentType.Sclp8350  -> {
                "0043_571F"
            }
            InstrumentType.Sclp7350  -> {
                "0043_381F"
            }
            InstrumentType.Sclp7450  -> {
                "0043_371F"
            }
            InstrumentType.CspP  -> {
                "0043_3A1F"
            }
            InstrumentType.Csp295  -> {
                "0043_3B1F"
            }
            InstrumentType.Csp275  -> {
                "0043_3C1F"
            }
            InstrumentType.Csp255  -> {
                "0043_3D1F"
            }
            InstrumentType.Ydp165  -> {
                "0043_3E1F"
            }
            InstrumentType.Ydp145  -> {
                "0043_3F1F"
            }
            InstrumentType.YdpS55  -> {
                "0043_401F"
            }
            InstrumentType.YdpS35  -> {
                "0043_411F"
            }
            InstrumentType.Ydp105  -> {
                "0043_421F"
            }
            InstrumentType.P225  -> {
                "0043_431F"
            }
            InstrumentType.P223  -> {
                "0043_441F"
            }
            InstrumentType.P145  -> {
                "0043_451F"
            }
            InstrumentType.P143  -> {
                "0043_461F"
            }
            InstrumentType.P125a -> {
                "0043_4D1F"
            }

            // The thirteen S21Silent cases follow the same one-branch-per-case layout as the
            // S18Silent group above, each with a distinct string.
            InstrumentType.S21SilentSc3Gp  -> {
                "0047_7101"
            }
            InstrumentType.S21SilentSc3Up  -> {
                "0047_7111"
            }
            InstrumentType.S21SilentSc3Bgp  -> {
                "0047_7121"
            }
            InstrumentType.S21SilentSc3Bup  -> {
                "0047_7131"
            }
            InstrumentType.S21SilentSh3Gp  -> {
                "0047_7102"
            }
            InstrumentType.S21SilentSh3Up  -> {
                "0047_7112"
            }
            InstrumentType.S21SilentSh3Bgp  -> {
                "0047_7122"
            }
            InstrumentType.S21SilentSh3Bup  -> {
                "0047_7132"
            }
            InstrumentType.S21SilentTa3Gp  -> {
                "0047_7103"
            }
            InstrumentType.S21SilentTa3Up  -> {
                "0047_7113"
            }
            InstrumentType.S21SilentTa3Bgp  -> {
                "0047_7123"
            }
            InstrumentType.S21SilentTa3Bup  -> {
                "0047_7133"
            }
            InstrumentType.S21SilentTc3Up  -> {
                "0047_7114"
            }

            // Csp170 and Csp150 sit in one branch and both return 17CNP. It is the only value in
            // this table shared by two cases, so the string alone cannot tell these two apart.
            InstrumentType.Csp170,
            InstrumentType.Csp150  -> {
                "17CNP"
            }

            //Standalone
            InstrumentType.Standalone ->{
                "standalone"
            }


            // その他
            InstrumentType.Others  -> {
                "Others"
            }
            is InstrumentType.UnrecognizedInstrumentType -> {
                // UnrecognizedInstrumentType is matched with is, so it is a class with its own
                // instances rather than a single object, and any such instance lands here. The
                // getter then throws AssertionError instead of returning, so reading realmName or
                // calling the forwarding function on such a value ends in that error unless a
                // caller catches it.
                throw AssertionError("こないはず")
            }
        }
    }

// realmName in the call form the 1.1.0 migration uses
@JvmName("realmNameOf")
fun getRealmName(type: InstrumentType): String = type.realmName
