/*
 * Shows the overwrite dialog's Cancel leading back to the record preview. ProcessDependencies are
 * set so errors pass through unchanged, use case work runs on the trampoline scheduler, and root
 * observables are concatenated. NavigationEffects wraps a ChangeAppModeUseCase over the store with
 * proxy collaborators. The path starts as the preview group plus a RecordOverwrite group. The
 * first button's press action is pushed into the navigation subject. The test polls until the path
 * has one group or five seconds pass, then compares the modes with the preview path.
 */
package app.recording2

import app.autofire.ProcessDependencies
import app.bravalor.ConcatBravaLor
import app.dialog.TextFormatter
import app.di.ServiceConfig
import app.error.ResultTransformer
import app.model3.AppMode
import app.model3.AppModePath
import app.navigation.ChangeAppModeUseCase
import app.navigation.DestinationResolver
import app.navigation2.NavigationEffects
import app.state.AppState
import app.state.Language
import app.state.fromStepLists
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The overwrite confirmation's Cancel closes the dialog: the record preview is shown again. */
@RunWith(RobolectricTestRunner::class)
class RecordOverwritePresenterTest {
    /**
     * Unlike the other tests' captions, keys pass through unchanged here.
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key
    }

    /**
     * Proxy for interface T: Completable-returning methods complete, every other method returns
     * null.
     */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == Completable::class.java) Completable.complete() else null
    } as T

    @Test
    fun cancelGoesBackToTheRecordPreview() {
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val preview = listOf(AppMode.PianoMain, AppMode.RecordMain, AppMode.RecordPreview)
        store.state().appMode.current = AppModePath.fromStepLists(listOf(preview, listOf(AppMode.RecordOverwrite)))
        val navigation = NavigationEffects(ChangeAppModeUseCase(ServiceConfig(), store, fake(), fake(), DestinationResolver(fake()), fake(), fake()), fake())

        // The first button is taken as Cancel.
        val cancel = RecordOverwritePresenter(store, captions).state.blockingFirst().buttons.first()
        navigation.currentState().onNext(cancel.pressAction!!)

        // Polls every 10 ms for up to 5 s until the RecordOverwrite group is gone, since the mode
        // change can land after onNext returns.
        val until = System.currentTimeMillis() + 5000
        while (store.state().appMode.current.groups.size > 1 && System.currentTimeMillis() < until) Thread.sleep(10)
        // Compares flattened mode lists, so only the modes and their order count, not how the
        // groups are built.
        assertEquals(AppModePath.fromStepLists(listOf(preview)).groups.flatMap { it.modes }, store.state().appMode.current.groups.flatMap { it.modes })
    }
}
