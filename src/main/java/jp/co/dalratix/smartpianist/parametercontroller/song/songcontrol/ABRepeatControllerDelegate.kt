package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

/**
 * A&Bリピートの状態(未設定 or A点固定 or ループ)を受け取るデリゲートプロトコル
 */
interface ABRepeatControllerDelegate {

    /** A&Bリピートの状態(未設定 or A点固定 or ループ)が変化した際に呼び出すデリゲート関数 */
    fun onLoopStateChanged()
}
