/*
 * Turns auto-start indices pushed into selectAutoStart into DemoAutoStart values and passes each
 * one to the change use case.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart
import jp.co.dalratix.smartpianistcore.usecase.demo.ChangeDemoAutoStartUC

class DemoAutoStartController(changeDemoAutoStartUC: ChangeDemoAutoStartUC) {

    val selectAutoStart: PublishSubject<Int> = PublishSubject.create()
    val compositeDisposable = CompositeDisposable()

    init {
        // Indices must be valid DemoAutoStart ordinals; any failure in the lookup or the use case
        // ends this subscription and becomes selectAutoStart's error.
        val disposable = selectAutoStart
            .map{ DemoAutoStart.values()[it]}
            .flatMapCompletable{ changeDemoAutoStartUC.change(it)}
            .subscribe({ }, { selectAutoStart.onError(it) })
        compositeDisposable.add(disposable)
    }

    @Suppress
    fun finalize() {
        if(!compositeDisposable.isDisposed){
            compositeDisposable.dispose()
        }
    }
}
