/*
 * Quantizes the MIDI events of the fragment's current chord data and redraws the chord list. Null
 * data or audio-analyzed data is left untouched.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzeType

internal class ChordMainFragmentReceiveChangeParamMidiQuantizeAction(private val fragment: ChordMainFragment) : Function0<Unit> {
    override fun invoke() {
        // コードの取得
        val wrapper = fragment.currentJaldeTo
        if (wrapper != null && wrapper.analyzeType == AnalyzeType.MIDI) {
            // 自身がMIDIの場合、クォンタイズを行う
            wrapper.midiEventQuantize()

            // リストの再描画
            fragment.refreshChordDisplay()
        }
    }
}
