/*
 * Receives bar, beat and clock count from TimingClockController on the UI thread.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

interface TimingClockControllerDelegate {
    fun onTimingClock(bar: Int, beat: Int, clockCount: Int)
}
