/*
 * Section codes step by 8 per group: intros 0 to 3, mains 8 to 0xB, fill-ins 0x10 to 0x13, break
 * 0x18, endings 0x20 to 0x23, and None 0x7F.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SectionStatusCurrentValue(val value:Int) {
    Intro1(0),
    Intro2(1),
    Intro3(2),
    Intro4(3),
    MainA(8),
    MainB(9),
    MainC(0xA),
    MainD(0xB),
    FillInAA(0x10),
    FillInBB(0x11),
    FillInCC(0x12),
    FillInDD(0x13),
    Break(0x18),
    Ending1(0x20),
    Ending2(0x21),
    Ending3(0x22),
    Ending4(0x23),
    None(0x7f),
    ;
}
