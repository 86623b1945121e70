package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

/**
 * アプリ上の曲再生・記録のステータスを提供するインターフェース.
 */
 interface SongControlStatusProviding
