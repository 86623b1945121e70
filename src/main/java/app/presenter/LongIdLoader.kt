/*
 * Passes a Long id to ChangeReverbTypeUseCase.changeIndex and runs the result through process()
 * with its default arguments. It then emits Unit once that work completes, so it fits a chain of
 * Single results.
 */
package app.presenter

import io.reactivex.Single
import app.rx.function.ThrowingFunction
import app.autofire.process
import usecase.ChangeReverbTypeUseCase

class LongIdLoader(private val changeReverbTypeUseCase: ChangeReverbTypeUseCase) : ThrowingFunction<Long, Single<*>> {
    override fun apply(id: Long): Single<*> {
        return changeReverbTypeUseCase
            .changeIndex(id)
            .process()
            .toSingleDefault(Unit)
    }

}
