/*
 * Checks FeatureContainer in two ways. The first test takes each listed presenter, built fresh,
 * and compares the first state bytes from StateBytes.toBytes with the first bytes from the
 * registry factory of the same name. The other tests install a reflective ServiceLocator as
 * app.di.injector and route ProcessDependencies and the RxJava IO scheduler to trampoline. They
 * then push SPActions into the container's action host and check the store or the recorded service
 * calls. tearDown resets RxJavaPlugins so the IO hook does not reach other tests.
 */
package app.autofire

import android.os.Looper
import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction
import app.bravalor.ConcatBravaLor
import app.connection2.ConnectionInputSsidPresenter
import app.connection2.ConnectionWizardStep41
import app.connection2.ConnectionWizardStep71BuiltInBle
import app.connection2.ConnectionWizardStep1_5Presenter
import app.di.ServiceLocator
import app.dialog.TextFormatter
import app.error.ResultTransformer
import app.presenter.SongArrangementStyleSelectMenuPresenter
import app.settings7.Channel
import app.settings7.SplitToggle
import app.state.AppState
import app.state.Language
import app.store.ThrottledStateStore
import com.dalratix.sp_front.SmartPianistApplication
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The presenters reach the front end: each one's channel is in the registry under its name; and the
 * front end's actions reach the handlers the registry lists.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureContainerRegistryTest {
    /**
     * Strips "LSKey_" from header and caption keys and passes titles and footers through, so both
     * sides of each comparison render the same text.
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key.removePrefix("LSKey_")
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun thePresentersStreamTheirStateUnderTheirNames() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // Calling the container's third argument throws, so every factory compared here has to
        // build its presenter without it.
        val channels = FeatureContainer(store, captions) { throw IllegalStateException("no services for a presenter") }.factories.toMap()
        // take(1) with assertValueCount(1) requires a state to arrive as soon as the stream is
        // subscribed; a stream that emits later fails here.
        fun first(states: Observable<ByteArray>) = states.take(1).test().assertValueCount(1).values()[0]

        // Each pair is a registry name and a presenter built independently of the registry; the
        // name also serves as the assertion's failure message.
        listOf(SongArrangementStyleSelectMenuPresenter.TAG to SongArrangementStyleSelectMenuPresenter(store, captions),
            app.recording2.RecordCancelPresenter.getTag() to app.recording2.RecordCancelPresenter(store, captions),
            app.recording2.RecordOverwritePresenter.tag to app.recording2.RecordOverwritePresenter(store, captions),
            ConnectionInputSsidPresenter.presenterName to ConnectionInputSsidPresenter(store, captions),
            ConnectionWizardStep1_5Presenter.stepName to ConnectionWizardStep1_5Presenter(store, captions),
            ConnectionWizardStep41.tag to ConnectionWizardStep41(store, captions),
            ConnectionWizardStep71BuiltInBle.stepName to ConnectionWizardStep71BuiltInBle(store, captions),
            app.utility.UtilityTuningPresenter.TAG to app.utility.UtilityTuningPresenter(store, captions),
            app.utility.KeyboardSettingPresenter.tag to app.utility.KeyboardSettingPresenter(store, captions),
            piano.settings.MasterTunePresenter.TAG to piano.settings.MasterTunePresenter(store, captions),
            piano.settings.PianoSettingLidPositionPresenter.presenterName to piano.settings.PianoSettingLidPositionPresenter(store, captions),
            app.dialog2.ErrorAlertPresenter.TAG to app.dialog2.ErrorAlertPresenter(store, captions, app.dialog2.DefaultErrorExclusions()),
            app.presenter.AudioEditPresenter.tag to app.presenter.AudioEditPresenter(store),
            app.presenter.AudioEditOverwritePresenter.tag to app.presenter.AudioEditOverwritePresenter(store, captions),
            app.presenter.SongMainScoreABRepeatPresenter.getTag() to app.presenter.SongMainScoreABRepeatPresenter(store, app.presenter.ScorePositionCalculator()),
        ).forEach { (name, presenter) ->
            assertArrayEquals(name, first(StateBytes.toBytes(presenter)), first(channels.getValue(name)()))
        }
    }

    /** Every service is a stand-in answering with nothing and noting what it is asked. */
    private fun fake(type: Class<*>, store: Any, sent: MutableList<String>): Any? = when {
        // This is checked first, so any parameter or return type the store satisfies gets the
        // shared store.
        type.isInstance(store) -> store
        type == Completable::class.java -> Completable.complete()
        // The Observable, Single and Flowable answers never emit; the Maybe answer completes
        // empty.
        type == Observable::class.java -> Observable.never<Any>()
        type == Single::class.java -> Single.never<Any>()
        type == Maybe::class.java -> Maybe.empty<Any>()
        type == Flowable::class.java -> Flowable.never<Any>()
        type == android.net.Uri::class.java -> android.net.Uri.parse("file:///stand-in")
        type == String::class.java -> ""
        // Primitive types get zero or false because a proxy method with a primitive return cannot
        // return null without a NullPointerException.
        type == java.lang.Boolean.TYPE -> false
        type == java.lang.Long.TYPE -> 0L
        type == java.lang.Integer.TYPE -> 0
        type == java.lang.Double.TYPE -> 0.0
        type == java.lang.Float.TYPE -> 0f
        // Other interfaces become proxies that record "name [args]", for example "setBinauralOnOff
        // [true, false, false]". They answer with a value of the return type built by this same
        // function; a call without arguments records "name null".
        type.isInterface -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args ->
            sent += "${m.name} ${args?.toList()}"
            fake(m.returnType, store, sent)
        }
        // Scheduler is an abstract class, not an interface, so it reaches this branch and gets a
        // scheduler that runs work on the calling thread.
        type == io.reactivex.Scheduler::class.java -> Schedulers.trampoline()
        else -> runCatching {
            // Any other class is built through its constructor with the fewest parameters, each
            // filled by this function. A failure there, or a class without constructors, yields
            // null through runCatching.
            val make = type.declaredConstructors.minByOrNull { it.parameterCount }!!.apply { isAccessible = true }
            make.newInstance(*make.parameterTypes.map { fake(it, store, sent) }.toTypedArray())
        }.getOrNull()
    }

    /** The container's action host over stand-in services, on one thread. */
    private fun actionHost(store: ThrottledStateStore, sent: MutableList<String>) = run {
        // The injector is set first because the container's lambda below hands it on as the
        // services.
        app.di.injector = fake(ServiceLocator::class.java, store, sent) as ServiceLocator
        SmartPianistApplication.start(RuntimeEnvironment.getApplication()) // the application the system settings' backup reads
        // Passes each result through unchanged.
        ProcessDependencies.errorOutput = ResultTransformer { it }
        // Use-case work runs on the calling thread.
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() } // the host name's step runs there
        // currentState() of the holder is the sink the tests feed actions into with onNext.
        FeatureContainer(store, captions) { app.di.injector }.holder.currentState()
    }

    @Test
    fun theSsidWifiChannelAndHostNameInputsReachTheirUseCasesThroughTheContainer() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val actions = actionHost(store, mutableListOf())

        actions.onNext(SPAction(ActionType.ChangeSsid, ActionValue(ActionValue.Value.StringValueHolder("living-room"))))
        // The channel travels as its number in an int holder.
        actions.onNext(SPAction(ActionType.ActionTypeSetWifiChannel, ActionValue(ActionValue.Value.IntValueHolder(Channel.Ch6.number))))
        actions.onNext(SPAction(ActionType.ChangeHostName, ActionValue(ActionValue.Value.StringValueHolder("grand"))))
        // Runs whatever the handlers posted to the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("living-room", store.state().connection.ssid)
        assertEquals(Channel.Ch6, store.state().connection.wifiChannel.value)
        assertEquals("grand", store.state().connection.tempHostName())
    }

    @Test
    fun aBinauralTapSentToTheContainersActionHostReachesTheInstrument() {
        val store = ThrottledStateStore(AppState().apply { spec.splitToggle = SplitToggle.Yes }, throttleScheduler = TestScheduler())
        val sent = mutableListOf<String>()

        // The test asserts right after onNext with no looper idling, so the request has to be
        // recorded synchronously.
        actionHost(store, sent).onNext(SPAction(ActionType.ToggleBinaural))

        // The filter ignores all other recorded calls; exactly one setBinaural call with these
        // arguments must be present.
        assertEquals(listOf("setBinauralOnOff [true, false, false]"), sent.filter { it.startsWith("setBinaural") })
    }

    @Test
    fun aDemoChoiceSentToTheActionHostReachesTheDemoSelection() {
        val sent = mutableListOf<String>()

        actionHost(ThrottledStateStore(AppState(), throttleScheduler = TestScheduler()), sent).onNext(SPAction.selectDemo(2))

        // On failure the message lists every recorded call.
        assertTrue(sent.toString(), "select [2]" in sent)
    }
}
