/*
 * On entry, runs SMF analysis only when a lyric check reports changes; otherwise entry completes
 * at once.
 */
package app.action

import app.di.InjectorHolder
import app.lyric.CheckForLyricReanalysis
import app.midi2.InputControl
import io.reactivex.Completable

/**
 * 開始時に、必要であれば歌詞の再解析を行うクラス
 */
class LyricReanalysisAction(
    private val checkForLyricReanalysis: CheckForLyricReanalysis = InjectorHolder.injector.checkForLyricReanalysis(),
    private val analyzeSMFSS: InputControl = InjectorHolder.injector.analyzeSMFSS()
) : LyricSmfAnalyzer {

    override fun enter(): Completable {
        // defer moves the hasChanges() check to subscription time rather than the moment enter()
        // is called, so the decision reflects the state when the chain actually runs.
        return Completable.defer {
            reanalyzeIfNeeded()
        }
    }

    /**
     * 必要な場合のみ歌詞の再解析を行う
     */
    private fun reanalyzeIfNeeded(): Completable {
        if (!checkForLyricReanalysis.hasChanges()) {
            return Completable.complete()
        }

        return analyzeSMFSS.disable(false)
    }
}
