/*
 * Lists the result codes of audio analysis, each tied to an integer id from 0 to 9 in declaration
 * order.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

enum class AudioDataControlError(val id: Int) {
    AudioDataControlError_Success(0),
    AudioDataControlError_DuringAnalysis(1),
    AudioDataControlError_AnalyzeFail(2),
    AudioDataControlError_AnalyzeFailFromFullStorage(3),
    AudioDataControlError_AnalyzeCancel(4),
    AudioDataControlError_Unanalyzed(5),
    AudioDataControlError_FileOpError(6),
    AudioDataControlError_FileWriteError(7),
    AudioDataControlError_Other(8),
    AudioDataControlError_Sum(9);

    companion object {
        /**
         * Returns the first constant whose id matches, or null if none does. For example, 7 gives
         * AudioDataControlError_FileWriteError and 10 gives null.
         */
        fun fromValue(id: Int) = AudioDataControlError.values().firstOrNull { it.id == id }
    }
}
