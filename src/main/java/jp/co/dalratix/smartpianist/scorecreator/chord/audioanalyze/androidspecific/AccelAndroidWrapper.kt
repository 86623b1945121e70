/*
 * Asks native code for a one-shot chord analysis, passing the tatum and the app's internal files
 * directory, then wraps each returned long in an AnalyzedChordDataWrapper.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.audioanalyze.androidspecific

import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AnalyzedChordDataWrapper

object AccelAndroidWrapper {

    fun analyzeOneShot(tatum: Int): ArrayList<AnalyzedChordDataWrapper> {
        val ret = ArrayList<AnalyzedChordDataWrapper>()

        val folderPath = SmartPianistApplication.getInstance().filesDir.absolutePath
        // A null native result throws here, while an empty array yields an empty list.
        val analyzedChordData = native_analyzeOneShot(tatum, folderPath)!!
        for (data in analyzedChordData) {
            ret.add(AnalyzedChordDataWrapper(data))
        }

        return ret
    }

    private external fun native_analyzeOneShot(tatum: Int, filesPath: String): LongArray?
}
