/*
 * Maps chord root spellings to pitch classes 0 to 11, so enharmonic spellings share one rawValue.
 */
package com.dalratix.kotlinmusiccomponentlib.Maha

// C : 0, C#:1, D:2, ......, Cb:11, Bs: 0
enum class MahaChordRoot(val rawValue: Long) {
    Bs   (0),
    C    (Bs.rawValue),
    Cs   (1),
    Db   (Cs.rawValue),
    D    (2),
    Ds   (3),
    Eb   (Ds.rawValue),
    E    (4),
    Fb   (E.rawValue),
    F    (5),
    Es   (F.rawValue),
    Fs   (6),
    Gb   (Fs.rawValue),
    G    (7),
    Gs   (8),
    Ab   (Gs.rawValue),
    A    (9),
    As   (10),
    Bb   (As.rawValue),
    B    (11),
    Cb   (B.rawValue),
    /**
     * Max repeats 11 after B and Cb, so a lookup by rawValue cannot tell these entries apart.
     */
    Max  (Cb.rawValue)
}
