/*
 * Enumerates the outcomes of score creation, from success and cancellation to file, SMF and
 * condition errors, and classifies them. Cancelled counts as neither an error nor a success.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

enum class ScoreCreatorResCode {
    success,
    cancelled,
    notAcceptedErr,
    fileOpErr,
    fileWriteErr,
    smfAnalyzeErr, // 譜面生成エラーが発生した
    smfFormatErr, // 譜面生成エラーが発生した
    smfIncompatibleFormatErr, // 譜面生成エラーが発生した
    illegalCondition,
    otherErr,
    ;

    fun isError(): Boolean {
        return (this != ScoreCreatorResCode.success && this != ScoreCreatorResCode.cancelled)
    }

    fun isSuccess(): Boolean {
        return (this == ScoreCreatorResCode.success)
    }

    companion object
}
