/*
 * Starts audio analysis through analyzeAudioSS and records a failure in the store's error list
 * instead of passing it on: a CoreError is added as it is, and any other throwable is added as
 * CoreError.Unexpected. The recovered Completable goes to analysisQueueSS.applyFlag with flag true
 * and is then wrapped with a tag.
 */
package app.registration

import app.audio3.FlagSetter
import app.audio3.StartStopControl
import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class RequestLinkingAnalyzeAudioSSImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val analysisQueueSS: FlagSetter = InjectorHolder.injector.analysisQueueSS(),
    private val analyzeAudioSS: StartStopControl = InjectorHolder.injector.analyzeAudioSS()
) : LinkingAnalyzeAudioSS {

    override fun execute(): Completable {
        // 失敗時はエラーをストアに記録する（CoreError 以外は Unexpected として扱う）
        val completable = analyzeAudioSS.start().onErrorResumeNext { error ->
            val coreError = error as? CoreError
            if (coreError == null) {
                dispatchUpdate(store) { it.errors.add(CoreError.Unexpected) }
            } else {
                dispatchUpdate(store) { it.errors.add(coreError) }
            }

        }
        // After a recorded failure, the chain ends as the error dispatch does, so a failed
        // analysis does not surface as an error here.
        return enhanceCompletable(
            analysisQueueSS.applyFlag(completable, true),
            "RequestLinkingAnalyzeAudioSSImpl.execute"
        )
    }

}
