/*
 * Names the sequence-control stages of score creation: two end states plus the chord, section and
 * accompaniment-style analysis steps.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

enum class ScoreCreateSeqCtrSts {
    complete,                           // 完了
    completed,                          // 譜面生成終了
    chordAnalyze,                       // コード解析
    sectionAnalyze,                     // セクション解析
    styleAnalyze,                       // 自動伴奏スタイル解析
    ;
}
