package galsaza

import app.wifi.Referenceable
import com.dalratix.sp_front.audio.AudioChrono
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The Wi-Fi recorder the factory makes plays the renderable it is given until it is stopped; a
 * second start while it runs is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AudioInputFactoryTest {
    @Test
    fun theWifiOutputRunsUntilItIsStopped() {
        System.loadLibrary("native-lib")
        val out = AudioInputFactory(AudioChrono()).createRecorder("localhost", 5556L, Schedulers.trampoline())
        out.setAudioRenderable(Referenceable { 7L }).blockingAwait()

        val running = out.startOutput(false).blockingGet().test()
        running.assertNotComplete()
        out.startOutput(false).test().assertError(CoreError.DuringAudioOut)

        out.stopOutput().blockingAwait(5, TimeUnit.SECONDS)
        running.awaitTerminalEvent(5, TimeUnit.SECONDS)
        running.assertComplete()
    }
}
