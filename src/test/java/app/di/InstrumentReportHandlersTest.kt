package app.di

import app.autofire.ProcessDependencies
import app.bravalor.BravaLor
import app.bravalor.ConcatBravaLor
import app.bravalor.ObservableBravaLorAdapter
import app.dialog.MidiControlSurface
import app.error.ResultTransformer
import app.model2.LongValue
import app.state.AppState
import app.store.AppStore
import app.store.ThrottledStateStore
import app.style2.FlexibleStyleDynamicsObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A handler Core.start builds (with no arguments, reading the injector) writes what the instrument
 * reports into the store.
 */
@RunWith(RobolectricTestRunner::class)
class InstrumentReportHandlersTest {
    @Test
    fun aReportedValueReachesTheStore() {
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        val reports = PublishSubject.create<Long>()
        val instrument = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MidiControlSurface::class.java)) { _, method, _ ->
            if (method.name == "onFlexibleStyleDynamics") reports else null
        } as MidiControlSurface
        val state = AppState()
        state.style.flexibleStyleDynamics = LongValue(range = 0L..10L, value = 0L, defaultValue = 0L)
        val store = ThrottledStateStore(state, throttleScheduler = TestScheduler())
        val bravaLor = ObservableBravaLorAdapter(ProcessDependencies.rootObservableBravaLor)
        injector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceLocator::class.java)) { _, method, _ ->
            when (method.returnType) {
                MidiControlSurface::class.java -> instrument
                AppStore::class.java -> store
                BravaLor::class.java -> bravaLor
                else -> null
            }
        } as ServiceLocator

        FlexibleStyleDynamicsObserver()
        reports.onNext(3L)
        // the store is written on the use cases' own thread
        val until = System.currentTimeMillis() + 5000
        while (store.state().style.flexibleStyleDynamics.value != 3L && System.currentTimeMillis() < until) Thread.sleep(10)

        assertEquals(3L, store.state().style.flexibleStyleDynamics.value)
    }
}
