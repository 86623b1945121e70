/*
 * Repeat modes Off, Single, All and Random, coded 0 through 3 in order.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SongRepeatModeValue(val value:Int) {
    Off(0),
    Single(1),
    All(2),
    Random(3),
}
