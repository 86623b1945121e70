/*
 * Runs submitted Completables by pushing them into a PublishSubject, which an internal
 * subscription made at construction drains through combineLatestInner. relay only hands a process
 * to the subject; the work itself runs in that internal subscription.
 */
package app.demo2

import app.holder.combineLatestInner
import app.holder.fromTask
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * 将提交的 [Completable] 发送到 subject，由内部订阅负责执行。
 */
class ProcessRelay : UpdateDemoListQueue {
    /**
     * A PublishSubject delivers only to current subscribers, and the init block subscribes at
     * construction.
     */
    private val subject = PublishSubject.create<Completable>()
    private val subscriptions = CompositeDisposable()

    init {
        subject
            .combineLatestInner(ToObservable)
            .subscribe()
            .addTo(subscriptions)
    }

    private object ToObservable : (Completable) -> Observable<Unit> {
        /**
         * Completable.toObservable emits no items, only completion or error.
         */
        override fun invoke(process: Completable): Observable<Unit> = process.toObservable()
    }

    override fun relay(process: Completable): Completable {
        return fromTask { subject.onNext(process) }
    }
}
