/*
 * When toggled, it reads the analysis SMF URL from the store, passes it to the converter and then
 * runs the analyzer. Any failure in that chain is reported as FailedToAnalyzeSMF, and every toggle
 * call returns the same deferred Completable.
 */
package app.midi2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.usecase3.UriConsumer
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * UseCase, SMF を楽譜として作成する各ノーツの情報を収集したり、音符の表示などの描画情報の生成を行う。
 */
class ScoreDrawDataCreator(
    store: AppStore = InjectorHolder.injector.appStore()
    , convertSMFForScoreAnalysisSS: UriConsumer = InjectorHolder.injector.convertSMFForScoreAnalysisSS()
    , analyzeSMFForScoreSS: JaldeTo = InjectorHolder.injector.analyzeSMFForScoreSS()
) : ToggleSwitch {


    override fun toggle(): Completable {
        return scoreDrawData
            .enhanceCompletable("CreateScoreDrawDataSSImpl.execute")
    }

    /**
     * Defer means the URL is read when the Completable is subscribed, and every subscription
     * repeats the read, the accept call and the analysis. A null URL produces a logic error, but
     * onErrorResumeNext below also turns that error into FailedToAnalyzeSMF.
     */
    private val scoreDrawData: Completable = Completable.defer {
        val smfURLForAnalysis = store.state.song.smfURLForAnalysis() ?: return@defer Completable.error(
            LogicErrors.createLogicError("予め smfURLForAnalysis に解析対象のURLがセットされている想定です。")
        )
        convertSMFForScoreAnalysisSS.accept(smfURLForAnalysis)
        analyzeSMFForScoreSS.analyze()
    }
        // SMF 解析エラー
        .onErrorResumeNext(AnalysisErrorMapper)

    private object AnalysisErrorMapper : Function<Throwable, CompletableSource> {
        override fun apply(it: Throwable): CompletableSource {
            return Completable.error(CoreError.FailedToAnalyzeSMF)
        }
    }
}
