/*
 * Song playback and recording states, each with a fixed number from 0 to 6.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.song

/**
 * プレイ/レック状態を表す Enum
 * @param rawValue インデックス
 */
enum class SongPlayRecStatus(val rawValue: Int) {
    stop(0),
    play(1),
    pause(2),
    recStandby(3),
    rec(4),
    recPause(5),
    recStandby_NewSong(6);

    companion object
}
