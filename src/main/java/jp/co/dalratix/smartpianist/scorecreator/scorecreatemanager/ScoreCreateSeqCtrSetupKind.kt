/*
 * Tells which kind of setup a sequence uses: none yet, SMF, or audio.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

enum class ScoreCreateSeqCtrSetupKind {
    notSet,             // 未設定
    smf,                // SMFセットアップ
    audio;               // オーディオセットアップ
}
