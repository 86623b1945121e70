/*
 * A mutable holder for the inputs of the chord view, with hand-written structural equality,
 * hashing and string output over all fourteen constructor properties. `equals` and `hashCode` read
 * the same properties, so instances that compare equal also hash equal. Because every property is
 * a `var`, changing one after the instance is stored as a hash key changes its hash.
 */
package app.presenter

import app.song.SessionMode
import app.state.Language
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.TempoMap

/**
 * All properties are mutable and set only through the constructor; nullable ones may stay null.
 */
class StateForChord(
    var midiData: MusicStructure?,
    var midiTempoMap: TempoMap?,
    var hasSetupMeasure: Boolean,
    var showLyricOnChordView: Boolean,
    var hasOffsetMeasure: Boolean?,
    var offsetMeasureInAnalysisData: Long?,
    var audioData: MusicStructure?,
    var timeSignatureNumerator: Long?,
    var songMode: SessionMode,
    var canMIDIFileTransfer: Boolean,
    var language: Language,
    var initialPlaybackPositionBar: Long,
    var midiTranspose: Long,
    var transpose: Long
) {
    /**
     * インスタンス同士が等値かどうか（構造的等値）を判定する関数
     */
    override fun equals(other: Any?): Boolean {
        // nullの場合
        if (other == null) {
            // A null is never equal to an instance.
            return false
        }
        // 型がが違う場合
        if (other !is StateForChord) {
            // Only another `StateForChord` can compare equal.
            return false
        }
        // 各プロパティを比較
        // 一つでも違うものがあればfalse、すべて同じなら true
        return this.run {
            // Each property is compared with `==`, so two nulls are equal and the music structures
            // and tempo maps use their own `equals`. The `&&` chain stops at the first mismatch.
            midiData == other.midiData &&
            midiTempoMap == other.midiTempoMap &&
            hasSetupMeasure == other.hasSetupMeasure &&
            showLyricOnChordView == other.showLyricOnChordView &&
            hasOffsetMeasure == other.hasOffsetMeasure &&
            offsetMeasureInAnalysisData == other.offsetMeasureInAnalysisData &&
            audioData == other.audioData &&
            timeSignatureNumerator == other.timeSignatureNumerator &&
            songMode == other.songMode &&
            canMIDIFileTransfer == other.canMIDIFileTransfer &&
            language == other.language &&
            initialPlaybackPositionBar == other.initialPlaybackPositionBar &&
            midiTranspose == other.midiTranspose &&
            transpose == other.transpose
        }
    }
    /**
     * インスタンスのハッシュ値を生成する関数
     */
    override fun hashCode(): Int {
        // Combines the property hashes by multiplying by 31 and adding, in constructor order; a
        // null contributes 0.
        var result = midiData?.hashCode() ?: 0
        result = 31 * result + (midiTempoMap?.hashCode() ?: 0)
        result = 31 * result + hasSetupMeasure.hashCode()
        result = 31 * result + showLyricOnChordView.hashCode()
        result = 31 * result + (hasOffsetMeasure?.hashCode() ?: 0)
        result = 31 * result + (offsetMeasureInAnalysisData?.hashCode() ?: 0)
        result = 31 * result + (audioData?.hashCode() ?: 0)
        result = 31 * result + (timeSignatureNumerator?.hashCode() ?: 0)
        result = 31 * result + songMode.hashCode()
        result = 31 * result + canMIDIFileTransfer.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + initialPlaybackPositionBar.hashCode()
        // Both transpose values are narrowed to Int before hashing, so a transpose of 2 adds 2.
        // Values that differ only above the low 32 bits hash the same, but `equals` still tells
        // them apart.
        result = 31 * result + midiTranspose.toInt().hashCode()
        result = 31 * result + transpose.toInt().hashCode()
        return result
    }
    /**
     * 出力用の文字列を生成する関数
     */
    override fun toString(): String {
        // Produces "StateForChord(midiData=…, midiTempoMap=…, …)" with every property in
        // constructor order; null properties are written as "null".
        val builder = StringBuilder()
        builder.append("StateForChord")
        builder.append("(midiData=")
        builder.append(this.midiData)
        builder.append(", midiTempoMap=")
        builder.append(this.midiTempoMap)
        builder.append(", hasSetupMeasure=")
        builder.append(this.hasSetupMeasure)
        builder.append(", showLyricOnChordView=")
        builder.append(this.showLyricOnChordView)
        builder.append(", hasOffsetMeasure=")
        builder.append(this.hasOffsetMeasure)
        builder.append(", offsetMeasureInAnalysisData=")
        builder.append(this.offsetMeasureInAnalysisData)
        builder.append(", audioData=")
        builder.append(this.audioData)
        builder.append(", timeSignatureNumerator=")
        builder.append(this.timeSignatureNumerator)
        builder.append(", songMode=")
        builder.append(this.songMode)
        builder.append(", canMIDIFileTransfer=")
        builder.append(this.canMIDIFileTransfer)
        builder.append(", language=")
        builder.append(this.language)
        builder.append(", initialPlaybackPositionBar=")
        builder.append(this.initialPlaybackPositionBar)
        builder.append(", midiTranspose=")
        builder.append(this.midiTranspose)
        builder.append(", transpose=")
        builder.append(this.transpose)
        builder.append(")")
        return builder.toString()
    }
}
