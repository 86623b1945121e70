/*
 * Lists note-name spellings, each with a code from 0x00 to 0x0B; several spellings share a code,
 * such as Cs and Db at 0x01. rawValue is not stored, so it cannot be read back.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific

enum class MahaChordRoot(rawValue: Byte) {
    Bs(0x00),
    C(0x00),
    Cs(0x01),
    Db(0x01),
    D(0x02),
    Ds(0x03),
    Eb(0x03),
    E(0x04),
    Fb(0x04),
    F(0x05),
    Es(0x05),
    Fs(0x06),
    Gb(0x06),
    G(0x07),
    Gs(0x08),
    Ab(0x08),
    A(0x09),
    As(0x0A),
    Bb(0x0A),
    B(0x0B),
    Cb(0x0B);

    companion object
}
