package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

/** 曲パスの変換 */
interface SongPathProvidng {
    /** 曲パスを解決する */
    fun getSongPath(songID: String): String?
}
