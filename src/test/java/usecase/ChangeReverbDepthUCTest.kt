/*
 * Runs the reverb depth use case on a store, proxy fakes that answer every call, and a backup
 * updater that keeps nothing, then checks the one part tick sent and the depth the store ends
 * with.
 */
package usecase

import actions.ValueBackupProcess
import app.dialog.MidiControlSurface
import app.keyboard.LayerSwitchPolicy
import app.model2.LongValue
import app.settings7.ControllerRangeMode
import app.source.SettingsUpdater
import app.state.AppState
import app.state.KeyboardPart
import app.state.LocalBackupState
import app.store.ThrottledStateStore
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ChangeReverbDepthUCTest {
    private val sent = mutableListOf<List<Any?>>()

    // The instrument records the part reverb depths it is sent; every send acknowledges
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.name == "sendPartTick") sent += args!!.toList()
            // Completable calls complete at once; any other call gives null, which throws for a
            // primitive return type.
            if (m.returnType == Completable::class.java) Completable.complete() else null
        } as T

    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())

    /**
     * Reports an empty backup state and completes each update and apply without keeping anything.
     */
    private val localBackup = object : SettingsUpdater {
        override fun getState() = LocalBackupState()
        override fun update(transform: Function1<in LocalBackupState, Unit>): Completable = Completable.complete()
        override fun apply(state: LocalBackupState): Completable = Completable.complete()
    }

    @Test
    fun aPartsReverbDepthChangeIsSentForThePartAndKeptAsItsReverbDepth() {
        // Under Max127 the expected 25 is still 0.25 of the part's 0..100 range, not 0.25 of 127,
        // which would be 31.75.
        store.state().spec.controllerRangeMode = ControllerRangeMode.Max127
        store.state().part.putReverbDepth(KeyboardPart.KeyboardLayer, LongValue.create(0L..100L, 10L, 40L))
        val useCase = ChangeReverbDepthUC(fake(), store, ValueBackupProcess(store, localBackup), fake(), LayerSwitchPolicy())

        useCase.changeDepth(Ratio(0.25), KeyboardPart.KeyboardLayer, false).blockingAwait()

        // Exactly one send, with its arguments in call order.
        assertEquals(listOf(listOf<Any?>(25L, KeyboardPart.KeyboardLayer, false, true)), sent)
        assertEquals(25L, store.state().part.getReverbDepthOf(KeyboardPart.KeyboardLayer).value)
    }
}
