/*
 * Takes repeat mode indexes pushed from the settings screen into onRepeatMode, turns each into a
 * DemoRepeatModeValue by its position in values(), and asks the use case to apply it. The
 * subscription lives in disposables until finalize is called.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import jp.co.dalratix.smartpianistcore.spec.DemoRepeatModeValue
import jp.co.dalratix.smartpianistcore.usecase.demo.ChangeDemoRepeatModeUC

class DemoSettingController(changeDemoRepeatModeUC: ChangeDemoRepeatModeUC) {

    /**
     * リピートモード変更を行う
     */
    val onRepeatMode: PublishSubject<Int> = PublishSubject.create<Int>()

    /**
     * 購読Disposable
     */
    val disposables = CompositeDisposable()

    /**
     * retry resubscribes after any error, such as an index outside values() or a failed change, so
     * later values are still handled while the error itself is dropped.
     */
    init {
        // リピートモード(int)をenumに変換し、UseCaseにリピートモードの更新依頼を行う
        val disposable: Disposable = onRepeatMode
            .map { DemoRepeatModeValue.values()[it] }
            .flatMapCompletable { changeDemoRepeatModeUC.change(it) }
            .retry()
            .subscribe(
                {},
                {}
            )
        disposables.add(disposable)
    }

    /**
     * After disposal, values pushed into onRepeatMode are no longer sent to the use case.
     */
    fun finalize() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
