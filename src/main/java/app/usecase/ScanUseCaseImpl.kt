/*
 * Turns start and stop requests into scan sessions through two subjects. startScan emits on
 * startSubject only while no session is flagged, and stopScan emits on stopSubject and clears the
 * flag. The pipeline built in init runs one session per start, storing each filtered result list
 * and then trying an automatic connection. concatMap queues a new start behind any session that
 * has not yet ended.
 */
package app.usecase

import app.di.InjectorHolder
import app.holder.fromTask
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.connection3.ConnectionMaterial
import app.store.AppStore
import app.store.dispatchUpdate
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo

@Suppress("EXPERIMENTAL_API_USAGE")
class ScanUseCaseImpl(
    combinedScan: KeyProvider = InjectorHolder.injector.keyProvider,
    private val store: AppStore = InjectorHolder.injector.store,
    automaticConnectionUC: AutomaticConnectionUseCase = InjectorHolder.injector.automaticConnectionUC,
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor,
    ucScheduler: Scheduler = InjectorHolder.injector.ucScheduler
) : ScanUseCase {
    /**
     * This flag is set only by startScanImmediately and cleared only by stopScan. If keys() ends
     * on its own, later starts are ignored until stopScan runs.
     */
    private var isScanning = false
    private val stopSubject: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    private val startSubject: io.reactivex.subjects.PublishSubject<Unit> = io.reactivex.subjects.PublishSubject.create()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Every start request scans (debounced by 1s) until a stop request,
        // stores the filtered materials and then runs the automatic connection.
        startSubject.concatMap<Unit> {
            // debounce passes a list only after 1000 ms with no newer one. For example, lists
            // arriving at 0, 400 and 900 ms yield just the 900 ms list, delivered at 1900 ms.
            combinedScan.keys()
                .debounce(1000, TimeUnit.MILLISECONDS, ucScheduler)
                .takeUntil(stopSubject)
                .concatMap<Unit> {
                    // onErrorComplete covers both the store write and the automatic connection, so
                    // neither failure ends the session. concatMap finishes one list before
                    // handling the next.
                    dispatchUpdate(store) { state ->
                        state.connection.materials =
                            this@ScanUseCaseImpl.filterMaterials(it, state.connection.failedConnectionMaterials, state.connection.succeededConnectionMaterials)
                                .toMutableList()
                    }.andThen(automaticConnectionUC.execute()).onErrorComplete().toObservable<Unit>()
                }
        }.subscribe().addTo(disposables)
    }

    /**
     * Succeeded materials are kept even if they are also in the failed set; materials only in the
     * failed set are dropped, and materials in neither set are kept.
     */
    private fun filterMaterials(
        materials: List<ConnectionMaterial>,
        inIds: Set<ConnectionMaterial>,
        outIds: Set<ConnectionMaterial>
    ): List<ConnectionMaterial> =
        materials.filter { material ->
            when {
                outIds.contains(material) -> true
                inIds.contains(material) -> false
                else -> true
            }
        }

    override fun startScan(): Completable =
        fromTask { startScanImmediately() }
            .enhanceCompletable("ScanUC.startScan")

    override fun startScanWhenInstrumentNotConnected(): Completable =
        Completable.defer { startScanIfNotConnected() }
            .enhanceCompletable("ScanUC.startScanWhenInstrumentNotConnected")

    private fun startScanIfNotConnected(): Completable = if (store.state.connection.connectedDevice != null)
        Completable.complete()
    else
        startScan()

    override fun stopScan(): Completable =
        fromTask {
            // takeUntil listens only while a session is running, so a stop sent with no active
            // session is lost.
            stopSubject.onNext(Unit).also { isScanning = false }
        }.enhanceCompletable("ScanUC.stopScan")

    override fun clearResults(): Completable =
        dispatchUpdate(store) { it.connection.materials = mutableListOf() }
            .enhanceCompletable("ScanUC.clearResults")

    private fun startScanImmediately() =
        if (!isScanning) {
            isScanning = true
            startSubject.onNext(Unit)
        } else Unit
}
