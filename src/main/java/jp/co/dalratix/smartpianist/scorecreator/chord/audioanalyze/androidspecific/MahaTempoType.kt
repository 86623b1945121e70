/*
 * Ties each tempo variant to a signed code of -1, 0 or 1, which intValue returns.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific

enum class MahaTempoType(val  value: Int) {
    halfTempo(-1),
    normalTempo(0),
    doubleTempo(1);

    val intValue:Int
        get() {
            return value
        }

    companion object
}
