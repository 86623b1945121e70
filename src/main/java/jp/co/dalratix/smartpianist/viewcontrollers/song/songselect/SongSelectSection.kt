/*
 * Seven list sections in declaration order, and index is each constant's ordinal, from favorite at
 * 0 to rec at 6.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

/**
 * 選択画面のリストのセクション定義
 */
enum class SongSelectSection {
    favorite,
    presetSong,
    pdf,
    audioDemo,
    music,
    userSong,
    rec,
    ;

    val index: Int = this.ordinal
}
