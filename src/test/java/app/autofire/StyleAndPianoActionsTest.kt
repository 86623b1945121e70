/*
 * Sends style and piano SPActions through FeatureContainer's action host and checks which service
 * requests were made. The fake ServiceLocator's interfaces record "SimpleName.method" for every
 * Completable-returning call. send sets ProcessDependencies, routes the Android main-thread
 * scheduler to trampoline, starts the application and installs the fake as app.di.injector, then
 * pushes the actions in order. tearDown resets both plugin hooks.
 */
package app.autofire

import app.action2.ActionType
import app.action2.SPAction
import app.bravalor.ConcatBravaLor
import app.di.ServiceLocator
import app.dialog.TextFormatter
import app.error.ResultTransformer
import app.settings7.PresetToggleA
import app.settings7.ReverbTypeAbility
import app.state.AppState
import app.state.Language
import app.store.AppStore
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The style and piano screens' taps reach their use cases through FeatureContainer's action handlers. */
@RunWith(RobolectricTestRunner::class)
class StyleAndPianoActionsTest {
    private val calls = mutableListOf<String>()
    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())

    // Every service Core would hand is a stand-in: an interface records the requests it is given
    // (the use cases', the instrument's), a class is an empty instance
    private fun service(type: Class<*>): Any? = when {
        // Any AppStore request, or any type the store satisfies, gets the shared store.
        type == AppStore::class.java || type.isInstance(store) -> store
        type == io.reactivex.Scheduler::class.java -> Schedulers.trampoline()
        type == android.net.Uri::class.java -> android.net.Uri.parse("file:///stand-in")
        // Concrete classes are allocated without running a constructor; abstract ones get null.
        !type.isInterface -> if (java.lang.reflect.Modifier.isAbstract(type.modifiers)) null else unsafe.allocateInstance(type)
        else -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ ->
            when (m.returnType) {
                // Only Completable-returning calls are recorded, named by the interface's simple
                // name, for example "MidiControlSurface.setReverbType".
                Completable::class.java -> Completable.complete().also { calls += "${type.simpleName}.${m.name}" }
                Single::class.java -> Single.never<Any>()
                Observable::class.java -> Observable.never<Any>()
                // Boolean answers are false; any other return type gets a value from this same
                // function.
                java.lang.Boolean.TYPE -> false
                else -> service(m.returnType)
            }
        }
    }

    /**
     * This is declared after service, but service runs only from send, by which time construction
     * has set this field.
     */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    private fun send(vararg actions: SPAction) {
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        // Main-thread work runs on the calling thread, so the calls are recorded before send
        // returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        com.dalratix.sp_front.SmartPianistApplication.start(org.robolectric.RuntimeEnvironment.getApplication())
        val core = service(ServiceLocator::class.java) as ServiceLocator
        app.di.injector = core
        // The lambda hands the same fake to the container as its services.
        val handlers = FeatureContainer(store, captions) { core }.holder.currentState()
        actions.forEach { handlers.onNext(it) }
    }

    @Test
    fun theStylePlayButtonAndTheSyncStartSwitchReachTheStyleUseCases() {
        // Both actions come from helper functions called on SPAction.Companion.
        send(playStopAction(SPAction.Companion), syncStartAction(SPAction.Companion))

        assertTrue(calls.toString(), "ChangeStyleStartStopUC.toggle" in calls)
        assertTrue(calls.toString(), "SynchroStartUseCase.toggle" in calls)
    }

    @Test
    fun thePianoScreensTapsReachTheInstrument() {
        store.state().spec.reverbTypeAbility = ReverbTypeAbility.Yes
        store.state().spec.presetToggleA = PresetToggleA.Yes
        send(SPAction(ActionType.NextReverbType), SPAction(ActionType.SelectNextTouchCurve), SPAction(ActionType.SetDefaultBrightness))

        val requests = calls.filter { it.startsWith("MidiControlSurface.") }
        // The list must match exactly, in order: one request per action, in the order sent, with
        // calls on other services filtered out.
        assertEquals(listOf("MidiControlSurface.setReverbType", "MidiControlSurface.setKeyboardTouchCurve", "MidiControlSurface.setBrightness"), requests)
    }
}
