/*
 * Names the activity states of score creation: idle, setup from SMF or audio, audio reanalysis,
 * and score-info renewal.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

enum class ScoreCreateActSts {
    idol,                               // アイドル
    smfSetup,                           // 譜面生成開始
    audioSetup,                         // 音声の譜面生成開始
    audioReanalyze,                     // 音声の譜面再編開始
    renewScoreInfo;                     // 譜面情報の更新
}
