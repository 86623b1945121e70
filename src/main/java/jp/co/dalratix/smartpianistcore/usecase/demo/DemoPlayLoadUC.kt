/*
 * Contract of the demo player and loader. Requests come in through the subjects, and loading,
 * readiness, play state, position, song completion and errors come out as observables.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

interface DemoPlayLoadUC {
    fun observeIsLoading(): Observable<Boolean>
    /**
     * DemoConnector sends a null wrapper when no demo, or the default Demo, is current.
     */
    val demoRequests: PublishSubject<NullableWrapper<Demo?>>
    val isReady: Observable<Boolean>
    val playToggleRequests: PublishSubject<Boolean>
    val retryRequests: PublishSubject<Unit>
    val stopRequests: PublishSubject<Unit>
    val seekRequests: PublishSubject<Double>
    val nextRequests: PublishSubject<Unit>
    val isPlaying: Observable<Boolean>
    val position: Observable<Double>
    fun observePositionUpdates(): Observable<Double>
    fun observeSongFinished(): Observable<Unit>
    val error: Observable<Throwable>
}
