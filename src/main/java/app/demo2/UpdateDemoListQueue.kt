/*
 * relay accepts a Completable process and returns another Completable for it.
 */
package app.demo2

import io.reactivex.Completable

interface UpdateDemoListQueue {
    fun relay(process: Completable): Completable
}
