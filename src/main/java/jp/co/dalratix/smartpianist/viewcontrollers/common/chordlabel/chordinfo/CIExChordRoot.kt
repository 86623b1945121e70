/*
 * Gives every root spelling its own id from 0 to 16, so Cs (1) and Db (2) differ, unlike in
 * CIChordRoot. CINumberOfExChordRoots equals 17, the number of spellings, and None uses 0x7f.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo

enum class CIExChordRoot(val id: Int) {
    CIExChordRoot_C(0),
    CIExChordRoot_Cs(1),
    CIExChordRoot_Db(2),
    CIExChordRoot_D(3),
    CIExChordRoot_Ds(4),
    CIExChordRoot_Eb(5),
    CIExChordRoot_E(6),
    CIExChordRoot_F(7),
    CIExChordRoot_Fs(8),
    CIExChordRoot_Gb(9),
    CIExChordRoot_G(10),
    CIExChordRoot_Gs(11),
    CIExChordRoot_Ab(12),
    CIExChordRoot_A(13),
    CIExChordRoot_As(14),
    CIExChordRoot_Bb(15),
    CIExChordRoot_B(16),
    CINumberOfExChordRoots(17),
    CIExChordRoot_None(0x7f);

    companion object {
    }
}
