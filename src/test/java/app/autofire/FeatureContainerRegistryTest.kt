package app.autofire

import app.dialog.TextFormatter
import app.presenter.SongArrangementStyleSelectMenuPresenter
import app.state.AppState
import app.state.Language
import app.store.ThrottledStateStore
import io.reactivex.schedulers.TestScheduler
import app.action2.SPAction
import app.bravalor.ConcatBravaLor
import app.di.ServiceLocator
import app.di.injector
import app.dialog2.DefaultErrorExclusions
import app.dialog2.ErrorAlertPresenter
import app.error.ResultTransformer
import app.presenter.AudioEditOverwritePresenter
import app.presenter.AudioEditPresenter
import app.presenter.AudioEditWaveformPresenter
import app.presenter.ScorePageNumberAndPositionPresenter
import app.presenter.ScorePositionCalculator
import app.presenter.SongMainScoreABRepeatPresenter
import app.presenter.SongMainScorePositionPresenter
import app.recording2.RecordCancelPresenter
import app.recording2.RecordOverwritePresenter
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The song arrangement's style menu reaches the front end: its channel is in the registry under its name. */
@RunWith(RobolectricTestRunner::class)
class FeatureContainerRegistryTest {
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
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
    fun theScreensNothingBuiltBeforeStreamTheirStateUnderTheirNames() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val channels = FeatureContainer(store, captions) { throw IllegalStateException("no services for a presenter") }.factories.toMap()
        fun first(states: Observable<ByteArray>) = states.take(1).test().assertValueCount(1).values()[0]

        listOf(
            ErrorAlertPresenter.TAG to ErrorAlertPresenter(store, captions, DefaultErrorExclusions()),
            AudioEditPresenter.tag to AudioEditPresenter(store),
            AudioEditWaveformPresenter.presenterName to AudioEditWaveformPresenter(store),
            AudioEditOverwritePresenter.tag to AudioEditOverwritePresenter(store, captions),
            ScorePageNumberAndPositionPresenter.TAG to ScorePageNumberAndPositionPresenter(store),
            SongMainScorePositionPresenter.presenterName to SongMainScorePositionPresenter(store),
            SongMainScoreABRepeatPresenter.getTag() to SongMainScoreABRepeatPresenter(store, ScorePositionCalculator()),
            RecordCancelPresenter.getTag() to RecordCancelPresenter(store, captions),
            RecordOverwritePresenter.tag to RecordOverwritePresenter(store, captions),
        ).forEach { (name, presenter) ->
            assertArrayEquals(name, first(StateBytes.toBytes(presenter)), first(channels.getValue(name)()))
        }
    }

    @Test
    fun aDemoChoiceSentToTheActionHostReachesTheDemoSelection() {
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        com.dalratix.sp_front.SmartPianistApplication.start(org.robolectric.RuntimeEnvironment.getApplication())
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // Every service is a stand-in that records its calls and answers at once
        val calls = mutableListOf<String>()
        fun standIn(type: Class<*>): Any? = when {
            type == AppStore::class.java -> store
            type == Completable::class.java -> Completable.complete()
            type == Observable::class.java -> Observable.never<Any>()
            type == Single::class.java -> Single.never<Any>()
            type == Maybe::class.java -> Maybe.empty<Any>()
            type == Scheduler::class.java -> Schedulers.trampoline()
            type == android.net.Uri::class.java -> android.net.Uri.parse("file:///stand-in")
            type == com.dalratix.sp_front.StorageFilePicker::class.java ->
                com.dalratix.sp_front.StorageFilePicker(org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).get(), Schedulers.trampoline())
            type == java.lang.Boolean.TYPE -> false
            type == java.lang.Long.TYPE -> 0L
            type == Integer.TYPE -> 0
            type == java.lang.Double.TYPE -> 0.0
            type.isInterface -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, method, args ->
                when (method.name) {
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args[0]
                    "toString" -> type.simpleName
                    else -> { calls += method.name + (args?.toList() ?: ""); standIn(method.returnType) }
                }
            }
            else -> runCatching { type.getDeclaredConstructor().newInstance() }.getOrNull()
        }
        val services = standIn(ServiceLocator::class.java) as ServiceLocator
        injector = services

        FeatureContainer(store, captions) { services }.holder.currentState().onNext(SPAction.selectDemo(2))

        assertTrue(calls.toString(), "select[2]" in calls)
    }
}
