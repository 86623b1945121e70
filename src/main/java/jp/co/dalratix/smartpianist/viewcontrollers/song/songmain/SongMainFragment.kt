package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

/**
 * The song main screen that holds the song name view (`SongMainSongNameFragment`): a tap on the
 * name opens song select from it.
 */
interface SongMainFragment {
    fun showSongSelect()
}
