/*
 * Note values 3 and 4, each keeping its number in rawValue.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

enum class Note(var rawValue: Int) {
    note_3(3), note_4(4);
}
