/*
 * Converts status codes from native score processing into ScoreCreatorResCode values.
 */
package jp.co.dalratix.smartpianist.scorecreator.score.androidspecific

import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode

class ScoreWrapperIf()  {
    /**
     * ネイティブ処理の戻り値を結果コードに変換する。
     *
     * @param status ネイティブ処理の戻り値。
     *
     * @return 結果コード。
     */
    fun toResultCode(status: Int):ScoreCreatorResCode{
        // Starts as otherErr, so any status outside 0 to 5, such as -1 or 6, yields otherErr, the
        // same result as status 1.
        var result = ScoreCreatorResCode.otherErr
        when(status) {
            0 ->  result = ScoreCreatorResCode.success
            1 ->  result = ScoreCreatorResCode.otherErr
            2 ->  result = ScoreCreatorResCode.smfAnalyzeErr
            3 ->  result = ScoreCreatorResCode.smfFormatErr
            4 ->  result = ScoreCreatorResCode.smfIncompatibleFormatErr
            5 ->  result = ScoreCreatorResCode.fileOpErr
        }
        return result
    }
}
