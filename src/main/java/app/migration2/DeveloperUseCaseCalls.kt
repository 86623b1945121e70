package app.migration2

import app.backup.DevChangeStateUseCase
import app.debug.ControlProvider
import app.debug.ResultProvider
import io.reactivex.Completable
import io.reactivex.Single

// The developer use cases' calls under the names the developer action handler makes them by: the
// disconnect command, the test dialog and its checkbox variant, and the developer state's two
// options (the forced score display starts option A, the audio analysis display option B)
internal val ControlProvider.commandSource: Completable get() = commandSource()
internal val ResultProvider.commandResults: Completable get() = commandResults()
internal fun ResultProvider.showDialogWithCheckbox(): Single<*> = flowResults()
internal fun DevChangeStateUseCase.start(): Completable = toggleOptionA()
internal fun DevChangeStateUseCase.stop(): Completable = toggleOptionB()
