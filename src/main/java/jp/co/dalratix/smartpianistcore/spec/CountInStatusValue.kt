/*
 * Count-in state as a raw number: 0 when stopped, 1 when playing.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class CountInStatusValue(val rawValue: Int) {
    SongPlayCountInStop(0),
    SongPlayCountInPlay(1),
}
