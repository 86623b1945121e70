/*
 * Checks that sendMultiplePCRAndStore, called on a PCRSendable, sends a list of pid and value
 * pairs in order, writes each accepted value through the StorageWriting, and returns the first
 * error. The fake instrument records each pid it is sent and answers on a new thread. The
 * assertions come right after the call returns, so they only hold if the batch waits for each
 * reply before it goes on.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import org.junit.Assert.assertEquals
import org.junit.Test

class PCRSendableTest {
    /** Replies from another thread, as the instrument's replies arrive: an error for refused pids. */
    private class Instrument(val refused: Set<Pid>) : PCRSendable {
        /**
         * The pids in the order they were sent. Each is added on the caller's thread before the
         * reply thread starts, so the list shows how far the batch got.
         */
        val sent = mutableListOf<Pid>()
        override fun sendWithCallback(pid: Pid, value: Any?, writeToDisk: Boolean, callback: (PCRResult) -> Unit) {
            sent.add(pid)
            Thread {
                // A refused pid gets a timeout error and no value; any other pid gets its sent
                // value back as the result's value.
                callback(if (pid in refused) PCRResult(KotlinErrorType.ERROR_TYPE_TIMEOUT_ERROR, null) else PCRResult(null, value))
            }.start()
        }
    }

    /**
     * The pairs written through writing, in order. JUnit makes a new test instance for each test,
     * so the list starts empty every time.
     */
    private val stored = mutableListOf<Pair<Pid, Any?>>()
    private val writing = object : StorageWriting {
        override fun writeValue(storeable: ParameterValueStoreable, paramId: Pid, value: Any?) {
            stored.add(paramId to value)
        }
    }
    /**
     * A store that does nothing: storeValueThen runs its completion at once, and both reads return
     * null, so only writing records anything.
     */
    private val storage = object : ParameterValueStoreable {
        override fun getValue(paramId: Pid): Any? = null
        override fun getConvertedValue(paramId: Pid, converter: ModelValueConverting?, instrumentType: jp.co.dalratix.smartpianistcore.InstrumentType?): Any? = null
        override fun storeValueThen(value: Any, paramId: Pid, completion: () -> Unit) = completion()
        override fun setValue(paramId: Pid, value: Any, instrumentType: jp.co.dalratix.smartpianistcore.InstrumentType) {}
        override fun updateValue(paramId: Pid, value: Any?) {}
    }

    @Test
    fun aBatchStoresWhatTheInstrumentTookAndStopsAtTheFirstRefusal() {
        val instrument = Instrument(setOf(Pid.VOLUME_LAYER))
        val error = instrument.sendMultiplePCRAndStore(
            listOf(Pid.VOLUME_MAIN to 100, Pid.VOLUME_LAYER to 90, Pid.VOLUME_LEFT to 80), writing, storage)

        assertEquals(KotlinErrorType.ERROR_TYPE_TIMEOUT_ERROR, error)
        // VOLUME_LEFT is never sent, because the batch stops after VOLUME_LAYER is refused.
        assertEquals(listOf(Pid.VOLUME_MAIN, Pid.VOLUME_LAYER), instrument.sent)
        // VOLUME_LAYER's value is not stored, because its reply carried an error.
        assertEquals(listOf<Pair<Pid, Any?>>(Pid.VOLUME_MAIN to 100), stored)
    }
}
