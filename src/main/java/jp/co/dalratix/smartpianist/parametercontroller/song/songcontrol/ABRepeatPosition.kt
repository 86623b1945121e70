/*
 * Names the two A-B repeat points, posA and posB.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

enum class ABRepeatPosition {
    posA,
    posB;

    companion object
}
