/*
 * The connection wizard's start, three choice actions and back, each returned as a Completable.
 */
package app.usecase

import io.reactivex.Completable

interface ChangeConnectionWizardStepsUC {
    fun start(): Completable

    fun choice1() : Completable

    fun choice2() : Completable

    fun choice3() : Completable

    fun back() : Completable
}
