package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {

    /** As each audio setup of SongSetupWrapper takes "NtfName_SetupAudio" again after its end removed it. */
    @Test
    fun aNameTakenAgainAfterItsRemovalIsDeliveredOnce() {
        val observer = Any()
        var heard = 0
        NotificationCenter.shared.addObserverFor(observer, {}, "other") // the observer keeps a name of its own
        NotificationCenter.shared.addObserverFor(observer, { heard++ }, "name")
        NotificationCenter.shared.removeNamedObserver(observer, "name")
        NotificationCenter.shared.addObserverFor(observer, { heard++ }, "name")
        NotificationCenter.shared.post("name")
        assertEquals(1, heard)
    }
}
