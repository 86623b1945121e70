/*
 * Seven constants naming the categories a song-selection detail list can show.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

enum class SongSelectDetailType {
    favorites,
    search,
    presetSong,
    music,
    userSong,
    audioDemo,
    pdf,
}
