/*
 * Extension helpers on CommonFragment that read the shared SongSetupWrapper. A missing current
 * song counts as not recordable.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

import android.view.View
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzeType
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

/**
 * コード再生可否
 */
val CommonFragment.isChordAvailable: Boolean get() = SongSetupWrapper.shared.currentSong?.isRecordable() ?: false

/**
 * 解析種別がオーディオの場合のみボタンを有効にする
 */
fun CommonFragment.updateChordButtonState(button: View) {
    val info = SongSetupWrapper.shared.jaldeTo
    // No chord data yet, so the button stays disabled.
    if (null == info) {
        button.isEnabled = false
    } else {
        button.isEnabled = (info.analyzeType == AnalyzeType.audio)
    }
}
