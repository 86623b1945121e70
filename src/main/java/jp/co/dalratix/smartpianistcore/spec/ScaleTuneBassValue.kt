/*
 * Twelve pitch classes, C to B, paired in semitone order with codes 0 through 11.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ScaleTuneBassValue constructor(value: Int) {
     NoteC(0),
     NoteCSharp(1),
     NoteD(2),
     NoteEFlat(3),
     NoteE(4),
     NoteF(5),
     NoteFSharp(6),
     NoteG(7),
     NoteAFlat(8),
     NoteA(9),
     NoteBFlat(0xA),
     NoteB(0xB),
    ;
}
