/*
 * Checks that CheckInstrumentContentsVersionUC ends with CoreError.InstrumentContentsIsBroken when
 * the contents version in the state is 0.0. storeWith sets the legato and preview flags to Yes and
 * the SPC mode version to 1.7, leaving the contents version as the one value a test chooses.
 */
package app.firmware3

import app.settings7.LegatoToggle
import app.settings7.PreviewFlag
import app.state.AppState
import app.state.SPCModeVersion
import app.store.ThrottledStateStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.schedulers.TestScheduler
import org.junit.Test

class CheckInstrumentContentsVersionUCTest {
    private fun storeWith(contentsVersion: SPCModeVersion) = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler()).also {
        it.state().spec.legatoToggle = LegatoToggle.Yes
        it.state().spec.previewFlag = PreviewFlag.Yes
        // The SPC mode version is fine; only the contents version the sync fetched is zeroed or not.
        it.state().connection.spcModeVersion = SPCModeVersion(major = 1L, minor = 7L)
        it.state().connection.instrumentContentsVersion = contentsVersion
    }

    @Test
    fun zeroedContentsVersionFetchedBySyncIsReportedBroken() {
        // test() subscribes at once; assertError checks that the stream ended with that exact
        // error.
        CheckInstrumentContentsVersionUC(storeWith(SPCModeVersion(major = 0L, minor = 0L))).execute()
            .test().assertError(CoreError.InstrumentContentsIsBroken)
    }
}
