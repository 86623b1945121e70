/*
 * Checks that handlers which take their dependencies from the global injector write what the
 * instrument reports into the app store. Each test first sets ProcessDependencies' error output,
 * use-case scheduler and root BravaLor. It then assigns `injector` a dynamic proxy of
 * ServiceLocator that picks its answer by the requested method's return type. Next it builds the
 * handlers and pushes a value into a PublishSubject that the instrument proxy returns. The store
 * is then polled every 10 ms for up to 5 s before the assertion, so a handler that never writes
 * fails after the timeout instead of hanging.
 */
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
import org.junit.Assert.assertTrue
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
        // ResultTransformer { it } returns what it is given, so results pass through untouched.
        ProcessDependencies.errorOutput = ResultTransformer { it }
        // Schedulers.trampoline() runs scheduled work on the thread that schedules it.
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        // A new root per test; the adapter built below wraps this same instance.
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        val reports = PublishSubject.create<Long>()
        // The proxy answers onFlexibleStyleDynamics with the reports subject and any other call
        // with null.
        val instrument = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MidiControlSurface::class.java)) { _, method, _ ->
            if (method.name == "onFlexibleStyleDynamics") reports else null
        } as MidiControlSurface
        val state = AppState()
        // The range 0..10 admits the 3 pushed below, and the starting 0 differs from 3, so the
        // poll can tell when the write has arrived.
        state.style.flexibleStyleDynamics = LongValue(range = 0L..10L, value = 0L, defaultValue = 0L)
        // A TestScheduler only runs work when its time is advanced, which this test never does, so
        // the test reads state() directly.
        val store = ThrottledStateStore(state, throttleScheduler = TestScheduler())
        val bravaLor = ObservableBravaLorAdapter(ProcessDependencies.rootObservableBravaLor)
        // Dispatch is by return type, not method name: any ServiceLocator method returning
        // MidiControlSurface, AppStore or BravaLor gets these objects, and every other method gets
        // null.
        injector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceLocator::class.java)) { _, method, _ ->
            when (method.returnType) {
                MidiControlSurface::class.java -> instrument
                AppStore::class.java -> store
                BravaLor::class.java -> bravaLor
                else -> null
            }
        } as ServiceLocator

        // The test relies on construction alone to read the injector and subscribe to the report
        // stream, which is why the injector is assigned first.
        FlexibleStyleDynamicsObserver()
        reports.onNext(3L)
        // the store is written on the use cases' own thread
        val until = System.currentTimeMillis() + 5000
        // Stops as soon as the value is 3 or 5 s have passed; the assertion below then reports
        // whatever value was found.
        while (store.state().style.flexibleStyleDynamics.value != 3L && System.currentTimeMillis() < until) Thread.sleep(10)

        assertEquals(3L, store.state().style.flexibleStyleDynamics.value)
    }

    /**
     * Builds the application and a MainActivity, reads Core's instrumentReportHandlers, and checks
     * two streams in turn: the song count-in status and the mic vocal harmony switch.
     */
    @Test
    fun theSongsCountInAndTheMicsVocalHarmonyReportsReachTheStoreThroughCoresHandlers() {
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        val application = com.dalratix.sp_front.SmartPianistApplication.start(org.robolectric.RuntimeEnvironment.getApplication())
        val reports = PublishSubject.create<app.settings7.SongPlayCountMode>()
        val harmony = PublishSubject.create<Boolean>()
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val bravaLor = ObservableBravaLorAdapter(ProcessDependencies.rootObservableBravaLor)
        // every other service: interfaces answer nothing (a stream that never emits), classes are blank
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").let { it.isAccessible = true; it.get(null) as sun.misc.Unsafe }
        // Builds a value for a return type recursively: methods on its interface proxies answer
        // with fake of their own return type, so chains of service calls end in never-emitting
        // streams, completed Completables or empty Maybes.
        fun fake(type: Class<*>): Any? = when {
            type == io.reactivex.Scheduler::class.java -> Schedulers.trampoline()
            type == String::class.java -> ""
            type == io.reactivex.Completable::class.java -> io.reactivex.Completable.complete()
            type == io.reactivex.Observable::class.java -> io.reactivex.Observable.never<Any>()
            type == io.reactivex.Single::class.java -> io.reactivex.Single.never<Any>()
            type == io.reactivex.Maybe::class.java -> io.reactivex.Maybe.empty<Any>()
            // Matched before the general interface case, so only this proxy hands out the two
            // subjects the test drives.
            type == MidiControlSurface::class.java -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
                when (m.name) { "onMIDISongPlayCountInStatus" -> reports; "onMicVocalHarmony" -> harmony; else -> fake(m.returnType) }
            }
            // fake returns null for primitive types, which a proxy method with a primitive return
            // cannot give back, so hashCode, equals and toString are answered here directly.
            type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
                when (m.name) { "hashCode" -> 0; "equals" -> false; "toString" -> type.simpleName; else -> fake(m.returnType) }
            }
            // fake cannot make an instance of these types, so they get null.
            type.isPrimitive || type.isEnum || java.lang.reflect.Modifier.isAbstract(type.modifiers) -> null
            else -> unsafe.allocateInstance(type)
        }
        // Only the store and BravaLor are real objects; every other service is built by fake from
        // the method's return type.
        injector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceLocator::class.java)) { _, method, _ ->
            when (method.returnType) {
                AppStore::class.java -> store
                BravaLor::class.java -> bravaLor
                else -> fake(method.returnType)
            }
        } as ServiceLocator
        // get() returns the activity without driving it through its lifecycle.
        val activity = org.robolectric.Robolectric.buildActivity(com.dalratix.sp_front.MainActivity::class.java).get()

        // The test relies on reading this property to build and subscribe the handlers; the value
        // itself is not used.
        Core(application, activity, fake(io.flutter.plugin.common.BinaryMessenger::class.java) as io.flutter.plugin.common.BinaryMessenger).instrumentReportHandlers
        reports.onNext(app.settings7.SongPlayCountMode.SongPlayCountInPlay)
        val until = System.currentTimeMillis() + 5000
        while (store.state().song.midiSongCountInStatus.value != app.settings7.SongPlayCountMode.SongPlayCountInPlay && System.currentTimeMillis() < until) Thread.sleep(10)

        assertEquals(app.settings7.SongPlayCountMode.SongPlayCountInPlay, store.state().song.midiSongCountInStatus.value)
        // The second report is pushed only once the first has reached the store.
        harmony.onNext(true)
        // This poll reuses the first poll's deadline, so both together get 5 s.
        while (!store.state().utility.micVocalHarmonyOnOff.value && System.currentTimeMillis() < until) Thread.sleep(10)
        assertTrue(store.state().utility.micVocalHarmonyOnOff.value)
    }
}
