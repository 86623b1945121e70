package app.demo2

import io.reactivex.Completable

/** Sets the demo state to the model's initial values; on boot the demo list is kept. */
interface DemoStateInitializerUC {
    fun initialize(boot: Boolean): Completable
}
