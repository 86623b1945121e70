/*
 * Checks that AddOnDisconnectedErrorSSImpl picks the error it adds from the
 * disconnectedByInstrument flag. A disconnect made on the instrument gets
 * DisconnectedByUserOperationFromInstrument, and any other disconnect gets Disconnected.
 */
package app.usecase

import app.state.AppState
import app.store.ThrottledStateStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test

class AddOnDisconnectedErrorSSImplTest {
    private fun errorsAfterDisconnect(byInstrument: Boolean): Set<CoreError> {
        // Each call builds a fresh store, so the two cases in the test share no errors.
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // What SpcModeDisconnectService marks when the instrument leaves SPC mode
        store.state().connection.disconnectedByInstrument = byInstrument
        AddOnDisconnectedErrorSSImpl(store).execute().blockingAwait()
        return store.state().errors
    }

    @Test
    fun aDisconnectMadeOnTheInstrumentGetsItsOwnError() {
        assertEquals(setOf(CoreError.DisconnectedByUserOperationFromInstrument), errorsAfterDisconnect(true))
        assertEquals(setOf(CoreError.Disconnected), errorsAfterDisconnect(false))
    }
}
