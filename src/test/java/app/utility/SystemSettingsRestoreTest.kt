/*
 * Builds TransportStates from this store and sixteen reflective fakes, hands it to
 * SystemSettingsPresenter as the restore step, and sends a Restore action. Every fake records
 * method names, completes any Completable and answers any Single with an empty Optional, so no
 * backup file is picked. Main-thread and io work run on the calling thread, and the main looper is
 * idled so the chain finishes before the store flag and the call list are checked.
 */
package app.utility

import android.net.Uri
import android.os.Looper
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.ProcessDependencies
import app.bravalor.ConcatBravaLor
import app.error.ResultTransformer
import app.state.AppState
import app.store.ThrottledStateStore
import app.usecase2.TransportStates
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.Optional
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The system settings' restore action runs the restore: with no backup file picked it only clears the working folder. */
@RunWith(RobolectricTestRunner::class)
class SystemSettingsRestoreTest {
    /**
     * Method names only, without arguments, from every fake in call order.
     */
    private val calls = mutableListOf<String>()

    /**
     * The type comes from the parameter being filled; every Single answer holds an empty Optional
     * whatever its declared element type.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            when (method.returnType) {
                Completable::class.java -> Completable.complete()
                Single::class.java -> Single.just(Optional.empty<Uri>())
                else -> null
            }
        } as T

    /**
     * Clears the scheduler hooks the test installs so they do not reach other tests in the same
     * process.
     */
    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    @Test
    fun restoreWithoutAPickedFileOnlyClearsTheWorkingFolder() {
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The io hook must be set before the presenter's actions are built and used.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() } // the serial queue runs there
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val restore = TransportStates(store, fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
            fake(), fake(), fake(), fake(), fake(), fake(), fake())
        val actions = SystemSettingsPresenter(fake(), fake(), fake(), fake(), fake(), fake(), restore, fake()).currentState()

        actions.onNext(SPAction(ActionType.Restore))
        // Runs the main-looper work queued by the action, which Robolectric holds until the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(store.state.device.isNowChangingSchemaVersions)
        // No fake saw a copy call, so no file was copied.
        assertFalse("copy" in calls)
    }
}
