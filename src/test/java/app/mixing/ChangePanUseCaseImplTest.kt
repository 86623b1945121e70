/*
 * Checks that a pan change from a drag reaches the instrument with the value derived from the
 * ratio and the skip flag. A reflection proxy captures the instrument calls, and local backup
 * writes complete without doing anything.
 */
package app.mixing

import actions.ValueBackupProcess
import app.dialog.MidiControlSurface
import app.keyboard.LayerSwitchPolicy
import app.model2.LongValue
import app.settings7.MinLevelSetting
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

class ChangePanUseCaseImplTest {
    /**
     * Arguments of each pan or panUpdate call, in call order.
     */
    private val sent = mutableListOf<List<Any?>>()

    /**
     * Every other method is ignored; methods that return Completable complete at once, and the
     * rest return null.
     */
    private val instrument = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MidiControlSurface::class.java)) { _, m, args ->
        if (m.name == "pan" || m.name == "panUpdate") sent += args!!.toList()
        if (m.returnType == Completable::class.java) Completable.complete() else null
    } as MidiControlSurface

    private val localBackup = object : SettingsUpdater {
        override fun getState() = LocalBackupState()
        override fun update(transform: Function1<in LocalBackupState, Unit>): Completable = Completable.complete()
        override fun apply(state: LocalBackupState): Completable = Completable.complete()
    }

    @Test
    fun aDragsPanChangeIsSentWithItsSkipFlag() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        store.state().spec.minLevelSetting = MinLevelSetting.Min0
        // Pan for the main keyboard part ranges over 0..128, currently 64 with a default of 64.
        store.state().mixer.putPan(KeyboardPart.KeyboardMain, LongValue.create(0L..128L, 64L, 64L))
        val useCase = ChangePanUseCaseImpl(instrument, store, ValueBackupProcess(store, localBackup), LayerSwitchPolicy())

        // A ratio of 0.25 with skip set to true.
        useCase.changeRatio(Ratio(0.25), KeyboardPart.KeyboardMain, true).blockingAwait()

        // 0.25 of the 0..128 range is 0 + 0.25 × 128 = 32. It is sent for the main part with the
        // skip flag true and false as the last argument.
        assertEquals(listOf(listOf<Any?>(32L, KeyboardPart.KeyboardMain, true, false)), sent)
    }
}
