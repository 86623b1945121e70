package app.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The schedulers the platform channels and presenters run on.
 */
object Schedulers {
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    fun computation(): Scheduler = io.reactivex.schedulers.Schedulers.computation()
}
