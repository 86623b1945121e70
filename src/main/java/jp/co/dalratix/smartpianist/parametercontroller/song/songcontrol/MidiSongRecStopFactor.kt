package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

/**
 * 録音の最終状態
 */
enum class MidiSongRecStopFactor {
    /**
     * Here none means a normal stop by the user, not a missing value. An unknown stop is
     * undefined.
     */
    none, /// 録音が正常終了した場合（ユーザーが録音を終了した）
    songRecStop, /// 録音が正常終了した場合（エクスクルーシブにより録音を終了した）
    memoryFull, /// メモリがいっぱいになった場合
    saveError, /// SDカード書き込みエラー
    songDelete, /// 録音しながら曲を削除した場合
    undefined /// 未定義
}
