package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The auto start change use cases call update() after their writes; observe() carries only Unit,
 * no value.
 */
interface DemoAutoStartTriggerUC {
    fun update(): Completable

    /** The update under the name some callers run it. */
    fun execute(): Completable = update()
    fun observe(): Observable<Unit> = triggers

    /** Fires when the demo is to start by itself. */
    val triggers: Observable<Unit>
}
