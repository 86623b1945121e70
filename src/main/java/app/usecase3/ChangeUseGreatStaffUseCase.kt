/*
 * Flips the song's useGreatStaff flag, but only when the part-state condition built from the
 * current store state is satisfied. If it is not satisfied, a LogicError is thrown.
 */
package app.usecase3

import app.store.AppStore
import app.backup.PartStateCalculator as DefaultSettingConditionProvider
import app.backup.SettingConditionProvider
import com.dalratix.sp_front.core.error.LogicError
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable as reportLabel
import io.reactivex.Completable

class ChangeUseGreatStaffUseCase(

    private val store: AppStore = InjectorHolder.injector().store(),
    private val conditionMaker: SettingConditionProvider = DefaultSettingConditionProvider(),


    ) : Mutable {

    override fun toggle() =
        Completable.defer {
            // Because this runs inside defer, the condition is checked at subscription time, and
            // the thrown LogicError arrives as onError.
            toggleIfAllowed()
        }.reportLabel(
            "ChangeUseGreatStaffUC.toggle"
        )

    private fun toggleIfAllowed() =

        conditionMaker.getPartStates(

            store.current
        ).let {
            when (
                it.isSatisfied()
            ) {
                true ->
                    CompletableTasks.fromTask {
                        // The new value is read from the state that store.update hands to the
                        // lambda, not from the snapshot used for the condition check. A stored
                        // true therefore becomes false.
                        store.update { state ->
                            state
                                .song()
                                .useGreatStaff()
                                .set(

                                    !state
                                        .song()
                                        .useGreatStaff()
                                        .get()

                                )
                        }
                    }
                // This branch is reached only when isSatisfied() is false.
                false ->
                    throw LogicError.Logic("ありえない条件での値の変更")
            }
        }


}
