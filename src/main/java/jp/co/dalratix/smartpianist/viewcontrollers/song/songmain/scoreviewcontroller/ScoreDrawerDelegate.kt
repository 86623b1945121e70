/*
 * Declares the callback used to report the current staff number.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.scoreviewcontroller

interface ScoreDrawerDelegate {
    /**
     * 五線番号を通知する
     * @param staffNumber 五線番号
     */
    fun onStaffNumberChanged(staffNumber: Int)
}
