/*
 * Playback and recording states coded 0 to 5, each equal to its ordinal.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SongControlValue(val value:Int) {
    Stop(0),
    Play(1),
    Pause(2),
    RecStandby(3),
    Rec(4),
    RecPause(5)
    ;
    companion object
}
