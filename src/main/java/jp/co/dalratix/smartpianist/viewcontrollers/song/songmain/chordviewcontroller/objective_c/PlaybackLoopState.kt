/*
 * Three states a playback loop can be in; the companion object is empty.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c

enum class PlaybackLoopState
{
    normal,
    startPositionFixed,
    looping;

    companion object
    {
    }
}
