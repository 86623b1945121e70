package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

// 音符情報
data class GuideLampNote(
    // ティック
    private var tick: Int = 0,
    // ノートのイベント種別
    private var event: Int = 0,
    // ノート番(ガイドランプ用)
    private var note: Int = 0)
