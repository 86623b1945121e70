package app.autofire

import android.app.Activity
import android.os.Looper
import app.action2.ActionType
import app.action2.ActionValue
import app.action2.SPAction
import app.bravalor.ConcatBravaLor
import app.connection2.ConnectionInputSsidPresenter
import app.connection2.ConnectionWizardStep41
import app.connection2.ConnectionWizardStep71BuiltInBle
import app.connection2.WizardStep15
import app.di.ServiceLocator
import app.di.injector
import app.dialog.TextFormatter
import app.error.ResultTransformer
import app.presenter.SongArrangementStyleSelectMenuPresenter
import app.settings7.Channel
import app.state.AppState
import app.state.Language
import app.store.AppStore
import app.store.ThrottledStateStore
import com.dalratix.sp_front.SmartPianistApplication
import com.dalratix.sp_front.StorageFilePicker
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The presenters reach the front end: each one's channel is in the registry under its name; and the
 * front end's actions reach the handlers the registry lists.
 */
import app.action2.ActionType
import app.action2.SPAction
import app.bravalor.ObservableBravaLor
import app.di.ServiceLocator
import app.dialog.MidiControlSurface
import app.error.ResultTransformer
import app.settings7.SplitToggle
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The song arrangement's style menu reaches the front end: its channel is in the registry under its name. */
@RunWith(RobolectricTestRunner::class)
class FeatureContainerRegistryTest {
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key.removePrefix("LSKey_")
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    @Test
    fun arrangementStyleMenuStreamsItsStateUnderItsName() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val container = FeatureContainer(store, captions) { throw IllegalStateException("no services for a presenter") }

        val channel = container.factories.toMap()[SongArrangementStyleSelectMenuPresenter.TAG]!!
        val direct = StateBytes.toBytes(SongArrangementStyleSelectMenuPresenter(store, captions))
        assertArrayEquals(direct.blockingFirst(), channel().blockingFirst())
    }

    @Test
    fun recordPreviewsCancelAndOverwriteConfirmationsStreamUnderTheirNames() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val channels = FeatureContainer(store, captions) { throw IllegalStateException("no services for a presenter") }.factories.toMap()

        val cancel = app.recording2.RecordCancelPresenter(store, captions)
        val overwrite = app.recording2.RecordOverwritePresenter(store, captions)
        assertArrayEquals(StateBytes.toBytes(cancel).blockingFirst(), channels[app.recording2.RecordCancelPresenter.getTag()]!!().blockingFirst())
        assertArrayEquals(StateBytes.toBytes(overwrite).blockingFirst(), channels[app.recording2.RecordOverwritePresenter.tag]!!().blockingFirst())
    }

    @Test
    fun connectionWizardStepsAndSsidInputStreamTheirStateUnderTheirNames() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val channels = FeatureContainer(store, captions) { throw IllegalStateException("no services for a presenter") }.factories.toMap()

        mapOf(ConnectionInputSsidPresenter.presenterName to ConnectionInputSsidPresenter(store, captions),
            WizardStep15.stepName to WizardStep15(store, captions),
            ConnectionWizardStep41.tag to ConnectionWizardStep41(store, captions),
            ConnectionWizardStep71BuiltInBle.stepName to ConnectionWizardStep71BuiltInBle(store, captions),
        ).forEach { (name, presenter) ->
            assertArrayEquals(name, StateBytes.toBytes(presenter).blockingFirst(), channels.getValue(name)().blockingFirst())
        }
    }

    /** Every service a stand-in: the test's store, steps that complete, and what a class's own defaults build. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> part(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        val r = method.returnType
        when {
            r == AppStore::class.java -> store
            r == Completable::class.java -> Completable.complete()
            r == Observable::class.java -> Observable.never<Any>()
            r == Scheduler::class.java -> Schedulers.trampoline()
            r == StorageFilePicker::class.java -> StorageFilePicker(Robolectric.buildActivity(Activity::class.java).get(), Schedulers.trampoline())
            r == Int::class.javaPrimitiveType -> 0
            r == Boolean::class.javaPrimitiveType -> false
            r.isInterface -> part(r as Class<Any>)
            else -> r.constructors.firstOrNull { it.parameterCount == 0 }?.newInstance()
        }
    } as T

    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    @Config(application = SmartPianistApplication::class) // the application the system settings' backup reads
    fun theSsidWifiChannelAndHostNameInputsReachTheirUseCasesThroughTheContainer() {
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() } // the host name's step runs there
        injector = part(ServiceLocator::class.java)
        val actions = FeatureContainer(store, captions) { injector }.holder.currentState()

        actions.onNext(SPAction(ActionType.ChangeSsid, ActionValue(ActionValue.Value.StringValueHolder("living-room"))))
        actions.onNext(SPAction(ActionType.ActionTypeSetWifiChannel, ActionValue(ActionValue.Value.IntValueHolder(Channel.Ch6.number))))
        actions.onNext(SPAction(ActionType.ChangeHostName, ActionValue(ActionValue.Value.StringValueHolder("grand"))))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("living-room", store.state().connection.ssid)
        assertEquals(Channel.Ch6, store.state().connection.wifiChannel.value)
        assertEquals("grand", store.state().connection.tempHostName())
    fun theUtilityAndPianoSettingListsStreamTheirStateUnderTheirNames() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val channels = FeatureContainer(store, captions) { throw IllegalStateException("no services for a presenter") }.factories.toMap()

        listOf(app.utility.UtilityTuningPresenter.TAG to app.utility.UtilityTuningPresenter(store, captions),
            app.utility.KeyboardSettingPresenter.tag to app.utility.KeyboardSettingPresenter(store, captions),
            piano.settings.MasterTunePresenter.TAG to piano.settings.MasterTunePresenter(store, captions),
            piano.settings.PianoSettingLidPositionPresenter.presenterName to piano.settings.PianoSettingLidPositionPresenter(store, captions),
        ).forEach { (name, presenter) ->
            assertArrayEquals(name, StateBytes.toBytes(presenter).blockingFirst(), channels[name]!!().blockingFirst())
        }
    }

    /** Every service is a stand-in answering with nothing; the instrument's stand-in notes what it is sent. */
    private fun fake(type: Class<*>, store: Any, sent: MutableList<String>): Any? = when {
        type.isInstance(store) -> store
        type == Completable::class.java -> Completable.complete()
        type == Observable::class.java -> Observable.never<Any>()
        type == Single::class.java -> Single.never<Any>()
        type == Maybe::class.java -> Maybe.empty<Any>()
        type == Flowable::class.java -> Flowable.never<Any>()
        type == String::class.java -> ""
        type == java.lang.Boolean.TYPE -> false
        type == java.lang.Long.TYPE -> 0L
        type == java.lang.Integer.TYPE -> 0
        type == java.lang.Double.TYPE -> 0.0
        type == java.lang.Float.TYPE -> 0f
        type.isInterface -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args ->
            if (type == MidiControlSurface::class.java) sent += "${m.name} ${args?.toList()}"
            fake(m.returnType, store, sent)
        }
        type == io.reactivex.Scheduler::class.java -> Schedulers.trampoline()
        else -> runCatching {
            val make = type.declaredConstructors.minByOrNull { it.parameterCount }!!.apply { isAccessible = true }
            make.newInstance(*make.parameterTypes.map { fake(it, store, sent) }.toTypedArray())
        }.getOrNull()
    }

    @Test
    fun aBinauralTapSentToTheContainersActionHostReachesTheInstrument() {
        val store = ThrottledStateStore(AppState().apply { spec.splitToggle = SplitToggle.Yes }, throttleScheduler = TestScheduler())
        val sent = mutableListOf<String>()
        app.di.injector = fake(ServiceLocator::class.java, store, sent) as ServiceLocator
        com.dalratix.sp_front.SmartPianistApplication.start(org.robolectric.RuntimeEnvironment.getApplication())
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = object : ObservableBravaLor {
            override fun <T : Any> applyBravaLor(sequence: Observable<T>) = sequence
        }
        val container = FeatureContainer(store, captions) { app.di.injector }

        container.holder.currentState().onNext(SPAction(ActionType.ToggleBinaural))

        assertEquals(listOf("setBinauralOnOff [true, false, false]"), sent.filter { it.startsWith("setBinaural") })
    }
}
