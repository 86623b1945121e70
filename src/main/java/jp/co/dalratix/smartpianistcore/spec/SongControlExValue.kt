/*
 * Same states and codes as SongControlValue, plus RecStandby_NewSong coded 6.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SongControlExValue(val value:Int) {
    Stop(0),
    Play(1),
    Pause(2),
    RecStandby(3),
    Rec(4),
    RecPause(5),
    RecStandby_NewSong(6)
    ;
    companion object
}
