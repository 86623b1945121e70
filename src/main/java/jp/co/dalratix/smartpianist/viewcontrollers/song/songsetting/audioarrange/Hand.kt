/*
 * Four hand positions, each with a rawValue index from 0 to 3.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

enum class Hand(var rawValue: Int) {
    right_up(0), right_mid(1), right_down(2), left(3);

    companion object
}
