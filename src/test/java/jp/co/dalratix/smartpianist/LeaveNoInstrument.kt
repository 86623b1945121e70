package jp.co.dalratix.smartpianist

import android.os.Looper
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import org.robolectric.Shadows.shadowOf

/**
 * After a test that connected the stand-in instrument (whose native side lives as long as the process): its cable
 * pulled and the app's disconnect run to its end, so that the next test connects afresh, and no model remembered,
 * so that the next start is a fresh install's. The native side's flag of a finished start is lowered: the next test's
 * app (a new one, on the same process-wide wrapper) raises it once its own start, with its switch to the remembered
 * model's database, has run; a test that waits for it connects after that switch, not before it.
 */
fun leaveNoInstrument() {
    System.clearProperty("native.standin.instrument")
    val store = DependencySetup.shared.appStateStore
    if (store.current().connectionState.isConnected) {
        Class.forName("standin.InstrumentStandIn").getMethod("disconnect").invoke(null)
        val end = System.currentTimeMillis() + 10_000
        while (store.current().connectionState.isConnected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
    shadowOf(Looper.getMainLooper()).idle()
    DependencySetup.shared.globalBackupStore.update { it.apply { instrumentType = null } }.blockingAwait()
    SpcManagerWrapper.shared.isInitialized = false
}
