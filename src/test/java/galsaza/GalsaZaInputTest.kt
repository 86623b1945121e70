package galsaza

import com.dalratix.kotlinyamahawifiaudiolib.KotlinYamahaGalsaZaIn.KotlinYamahaGalsaZaInError
import com.dalratix.kotlinyamahawifiaudiolib.KotlinYamahaGalsaZaInProtocol
import com.dalratix.kotlinyamahawifiaudiolib.NetworkAudioReceivable
import com.dalratix.kotlinyamahawifiaudiolib.StopInputMethod
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.schedulers.Schedulers
import org.junit.Test

/**
 * A connection failure the library reports while input starts ends the start stream with that
 * error.
 */
class GalsaZaInputTest {

    /** Reports that no connection could be made as soon as input starts. */
    private class Unreachable : KotlinYamahaGalsaZaInProtocol {
        override val ref: Long = 0L
        override var onError: ((KotlinYamahaGalsaZaInError) -> Unit)? = null
        override fun startInput(receiver: NetworkAudioReceivable) {
            onError?.invoke(KotlinYamahaGalsaZaInError.FailedToEstablishConnection)
        }
        override fun stopInput(method: StopInputMethod, completion: (KotlinYamahaGalsaZaInError?) -> Unit) {
            completion(null)
        }
    }

    @Test
    fun aConnectionFailureDuringStartEndsTheStartStream() {
        val input = GalsaZaInput(Unreachable(), Schedulers.trampoline())

        input.startInput().blockingGet().test()
            .assertError(CoreError.YamahaGalsaZaFailedToEstablishConnection)
    }
}
