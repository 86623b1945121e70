/*
 * Beat counts 3 and 4, each keeping its number in rawValue.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

enum class Beat(var rawValue: Int) {
    beat_3(3), beat_4(4);
}
