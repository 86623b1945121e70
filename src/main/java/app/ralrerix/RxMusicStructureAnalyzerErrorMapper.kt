/*
 * Turns each of the three structure analyzer library errors into its matching CoreError, one to
 * one. The when is an expression without an else branch, so a new library case must be mapped
 * before the code compiles.
 */
package app.ralrerix

import com.dalratix.kotlinmahalib.rxmusicstructureanalyzer.RxMusicStructureAnalyzerError
import com.dalratix.sp_front.core.error.CoreError

class RxMusicStructureAnalyzerErrorMapper : RxMusicErrorMapper {
    override fun map(source: RxMusicStructureAnalyzerError): CoreError {
        return when (source) {
            RxMusicStructureAnalyzerError.FailedToReadAudioFile ->
                CoreError.FailedToReadAudioFileForMusicStructureAnalysis
            RxMusicStructureAnalyzerError.FailedToStartMusicStructureAnalysis ->
                CoreError.FailedToStartMusicStructureAnalysis
            RxMusicStructureAnalyzerError.DuringMusicStructureAnalyzer ->
                CoreError.DuringMusicStructureAnalyzer
        }
    }
}
