/*
 * Converts an integer root code into a CIExChordRoot through a fixed chain of comparisons. Codes
 * come in seven blocks of seven consecutive values, each starting at one more than a multiple of
 * 16 (1, 17, 33, 49, 65, 81, 97), plus the separate value 0x7f. Every other code falls through to
 * C.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel

import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo.CIExChordRoot

object ChordDataUtility {

    /**
     * Returns the first match in the chain, and several codes share one result: 1, 23, 54 and 85
     * all give A, and 18, 49, 71 and 102 all give C.
     */
    fun getRootByCode(code: Int): CIExChordRoot {

        // Checked before the blocks so that 0x7f yields None rather than the C fallback.
        if (code == 0x7f) {
            return CIExChordRoot.CIExChordRoot_None
        }
        // First block, codes 1 to 7, uses flat names: code 3 gives Db and code 6 gives Gb.
        if (code == 1)
            return CIExChordRoot.CIExChordRoot_A
        else if (code == 2)
            return CIExChordRoot.CIExChordRoot_B
        else if (code == 3)
            return CIExChordRoot.CIExChordRoot_Db
        else if (code == 4)
            return CIExChordRoot.CIExChordRoot_D
        else if (code == 5)
            return CIExChordRoot.CIExChordRoot_E
        else if (code == 6)
            return CIExChordRoot.CIExChordRoot_Gb
        else if (code == 7)
            return CIExChordRoot.CIExChordRoot_Ab

        else if (code == 17)
            // Second block, codes 17 to 23: 17 gives Bb and 21 gives F.
            return CIExChordRoot.CIExChordRoot_Bb
        else if (code == 18)
            return CIExChordRoot.CIExChordRoot_C
        else if (code == 19)
            return CIExChordRoot.CIExChordRoot_D
        else if (code == 20)
            return CIExChordRoot.CIExChordRoot_Eb
        else if (code == 21)
            return CIExChordRoot.CIExChordRoot_F
        else if (code == 22)
            return CIExChordRoot.CIExChordRoot_G
        else if (code == 23)
            return CIExChordRoot.CIExChordRoot_A

        else if (code == 33)
            return CIExChordRoot.CIExChordRoot_B
        else if (code == 34)
            return CIExChordRoot.CIExChordRoot_Db
        else if (code == 35)
            return CIExChordRoot.CIExChordRoot_Eb
        else if (code == 36)
            return CIExChordRoot.CIExChordRoot_E
        else if (code == 37)
            return CIExChordRoot.CIExChordRoot_Gb
        else if (code == 38)
            return CIExChordRoot.CIExChordRoot_Ab
        else if (code == 39)
            return CIExChordRoot.CIExChordRoot_Bb

        else if (code == 49)
            // Fourth block, codes 49 to 55, gives the plain roots C, D, E, F, G, A, B in that
            // order.
            return CIExChordRoot.CIExChordRoot_C
        else if (code == 50)
            return CIExChordRoot.CIExChordRoot_D
        else if (code == 51)
            return CIExChordRoot.CIExChordRoot_E
        else if (code == 52)
            return CIExChordRoot.CIExChordRoot_F
        else if (code == 53)
            return CIExChordRoot.CIExChordRoot_G
        else if (code == 54)
            return CIExChordRoot.CIExChordRoot_A
        else if (code == 55)
            return CIExChordRoot.CIExChordRoot_B

        else if (code == 65)
            // Fifth block, codes 65 to 71, mostly uses sharp names: 65 gives Cs and 70 gives As,
            // while 67 gives F and 71 gives C.
            return CIExChordRoot.CIExChordRoot_Cs
        else if (code == 66)
            return CIExChordRoot.CIExChordRoot_Ds
        else if (code == 67)
            return CIExChordRoot.CIExChordRoot_F
        else if (code == 68)
            return CIExChordRoot.CIExChordRoot_Fs
        else if (code == 69)
            return CIExChordRoot.CIExChordRoot_Gs
        else if (code == 70)
            return CIExChordRoot.CIExChordRoot_As
        else if (code == 71)
            return CIExChordRoot.CIExChordRoot_C

        else if (code == 81)
            return CIExChordRoot.CIExChordRoot_D
        else if (code == 82)
            return CIExChordRoot.CIExChordRoot_E
        else if (code == 83)
            return CIExChordRoot.CIExChordRoot_Fs
        else if (code == 84)
            return CIExChordRoot.CIExChordRoot_G
        else if (code == 85)
            return CIExChordRoot.CIExChordRoot_A
        else if (code == 86)
            return CIExChordRoot.CIExChordRoot_B
        else if (code == 87)
            return CIExChordRoot.CIExChordRoot_Cs

        else if (code == 97)
            // Seventh block, codes 97 to 103: 97 gives Ds and 103 gives D.
            return CIExChordRoot.CIExChordRoot_Ds
        else if (code == 98)
            return CIExChordRoot.CIExChordRoot_F
        else if (code == 99)
            return CIExChordRoot.CIExChordRoot_G
        else if (code == 100)
            return CIExChordRoot.CIExChordRoot_Gs
        else if (code == 101)
            return CIExChordRoot.CIExChordRoot_As
        else if (code == 102)
            return CIExChordRoot.CIExChordRoot_C
        else if (code == 103)
            // Last mapped code. Any other value, such as 0, 8, 16 or 104, returns C, so the result
            // cannot tell an unmapped code apart from code 18.
            return CIExChordRoot.CIExChordRoot_D
        else
            return CIExChordRoot.CIExChordRoot_C
    }
}
