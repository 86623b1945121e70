/*
 * Pairs each time-signature constant with an integer code, and intValue returns that code.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific

enum class MRACATimeSignature(val value:Int) {
    _4_4(0),
    _3_4(1);

    val intValue: Int
        get() {
            return value
        }

    companion object
}
