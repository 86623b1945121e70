/*
 * Ten tuning types with stored codes 0 to 9, each matching its ordinal.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ScaleTuneTypeValue(val value:Int) {
    Equal(0),
    PureMajor(1),
    PureMiner(2),
    Pythagorean(3),
    MeanTone(4),
    Werckmeister(5),
    Kirnberger(6),
    Arabic1(7),
    Arabic2(8),
    TypeEdited(9),
}
