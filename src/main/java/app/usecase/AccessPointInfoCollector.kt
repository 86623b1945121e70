/*
 * Reads how many access points the instrument reports, then reads each one's SSID, security type
 * and a third long value in index order, and finally writes the collected list into the store's
 * connection state. The three steps run strictly one after another, and they share the mutable
 * `results` and `accessPointCount` fields. If counting or any per-entry read fails, the store's
 * access-point list is emptied and the original error is re-emitted.
 */
package app.usecase

import app.di.InjectorHolder.INJECTOR
import app.dialog.MidiControlSurface
import app.holder.CompletableTasks.fromTask
import app.model2.EnumValue
import app.rx.enhanceCompletable
import app.settings7.WifiSecurity
import app.state.AppState
import app.store.AppStore
import app.wifi2.AccessPointInformation as AccessPointInfo
import io.reactivex.functions.Function3
import io.reactivex.functions.Function
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implementation of use-case [CollectAccessPointInformationUC]. Reads the information of all
 * access points from the [MidiControlSurface] and posts the results to the [AppStore].
 */
class AccessPointInfoCollector(
    private val store: AppStore = INJECTOR.appStore(),
    private val instrument: MidiControlSurface = INJECTOR.midiControlSurface()
) : CollectAccessPointInformationUC {

    /**
     * Replaced with a fresh list each time the count is read, so a repeated `collect` starts
     * empty; `publishResults` hands this same list to the store.
     */
    private var results: MutableList<AccessPointInfo> = ArrayList()
    private var accessPointCount = 0L

    override fun execute(): Completable = collect()

    /**
     * Order matters: `collectDeferred` needs the `accessPointCount` set by the first step, and
     * `publishResults` needs the filled `results`.
     */
    fun collect() = Completable.concat(
        listOf(
            getNumberOfAccessPoints(),
            collectDeferred(),
            publishResults()
        )
    ).enhanceCompletable("CollectAccessPointInformationUCImpl.collect")

    private fun addEntry(
        ssid: String,
        securityTypes: EnumValue,
        signalStrength: Long
    ) = fromTask {
        results.add(AccessPointInfo.create(ssid, securityTypes, signalStrength))
    }

    /**
     * The zip waits for all three reads of one index, and only then appends one entry; the third
     * value arrives as `signalStrength` in `addEntry`.
     */
    private fun collectInfo(index: Long) = Single.zip(
        observeSsid(index),
        observeSecurity(index),
        observeTimestamp(index),
        InfoTripleMapper
    ).flatMapCompletable { information ->
        addEntry(
            information.first,
            information.second,
            information.third
        )
    }

    /**
     * Deferral builds the index range at subscription, after the count step has run; otherwise it
     * would use the count from the previous run (0 the first time).
     */
    private fun collectDeferred() = Completable.defer {
        collectAllInfo()
    }

    /**
     * Indexes are queried one after another, e.g. a count of 3 reads 0, 1, 2; a count of 0
     * completes at once, so an empty list gets published.
     */
    private fun collectAllInfo() =
        Completable.concat((0 until accessPointCount).map {
            collectInfo(it)
        }).onErrorResumeNext { throwable ->
            clear().andThen(Completable.error(throwable))
        }

    private fun observeSsid(index: Long): Single<String> =
        instrument.getAccessPointSsid(index)

    private fun observeSecurity(index: Long) =
        instrument.getAccessPointSecurity(index)
            .map(SecurityTypesMapper)

    private fun observeTimestamp(index: Long) =
        instrument.getAccessPointTimestamp(index)

    private fun getNumberOfAccessPoints() =
        instrument
            .getNumberOfAccessPoints()
            .flatMapCompletable { numberOfAccessPoints ->
                fromTask {
                    accessPointCount = numberOfAccessPoints
                    results = ArrayList()
                }
            }
            .onErrorResumeNext { throwable ->
                clear().andThen(Completable.error(throwable))
            }

    private fun clear() = fromTask {
        store.update(ClearResultsAction)
    }

    private fun publishResults() = fromTask {
        store.update { state ->
            state.connection.setAccessPoints(results)
        }
    }

    private object InfoTripleMapper : Function3<String, EnumValue, Long, Triple<String, EnumValue, Long>> {
        override fun apply(
            ssid: String,
            securityTypes: EnumValue,
            timestamp: Long
        ) = Triple(ssid, securityTypes, timestamp)
    }

    /**
     * Wraps the security type in an `EnumValue` over all `WifiSecurity` values, with `NONE` as the
     * initial value.
     */
    private object SecurityTypesMapper : Function<WifiSecurity, EnumValue> {
        override fun apply(securityTypes: WifiSecurity) = EnumValue.create(
            list = WifiSecurity.values().asList(),
            value = securityTypes,
            initialValue = WifiSecurity.NONE
        )
    }

    private object ClearResultsAction : (AppState) -> Unit {
        override fun invoke(state: AppState) {
            state.connection.setAccessPoints(ArrayList())
        }
    }
}
