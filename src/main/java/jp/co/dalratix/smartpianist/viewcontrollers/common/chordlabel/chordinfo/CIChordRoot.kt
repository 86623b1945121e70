/*
 * Names chord roots by spelling and gives enharmonic spellings one shared id from 0 to 11. The
 * values 12 and 0x7f mark the count and none.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo

// Enharmonically equivalent roots share the same id.
enum class CIChordRoot(val id: Int) {
    CIChordRoot_Bs(0),
    CIChordRoot_C(0),
    CIChordRoot_Cs(1),
    CIChordRoot_Db(1),
    CIChordRoot_D(2),
    CIChordRoot_Ds(3),
    CIChordRoot_Eb(3),
    CIChordRoot_E(4),
    CIChordRoot_Fb(4),
    CIChordRoot_F(5),
    CIChordRoot_Es(5),
    CIChordRoot_Fs(6),
    CIChordRoot_Gb(6),
    CIChordRoot_G(7),
    CIChordRoot_Gs(8),
    CIChordRoot_Ab(8),
    CIChordRoot_A(9),
    CIChordRoot_As(10),
    CIChordRoot_Bb(10),
    CIChordRoot_B(11),
    CIChordRoot_Cb(11),
    CINumberOfChordRoots(12),
    CIChordRoot_None(0x7f);

    companion object {
        @JvmStatic
        fun fromId(id: Int): CIChordRoot {
            // Returns the first declared entry with the id, so 0 gives Bs rather than C and 11
            // gives B. An id with no entry throws.
            return values().firstOrNull { it.id == id } ?: throw IllegalArgumentException()
        }
    }
}
