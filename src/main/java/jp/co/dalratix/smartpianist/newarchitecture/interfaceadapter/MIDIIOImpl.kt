/*
 * Bridges the app's MIDI I/O interface to the native SPC and MIDI managers. On construction it
 * subscribes to connect-change notifications delivered on the main looper, turns each bundle into
 * a MIDIIOConnectionState, sets the active sense timeout by connection type, and emits the state
 * through a subject. Each parameter request or change turns the Pid's ordinal into a numeric ID
 * and goes through runSynchronously, which runs the native call on a new thread once the SPC
 * manager is initialized and blocks the caller until it finishes. The observer registered at
 * construction is removed again in finalize.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.IdentityReplyVersion
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.InstModelTypeValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class MIDIIOImpl: MIDIIO {
    /**
     * PublishSubject replays nothing, so subscribers only see changes emitted after they
     * subscribe.
     */
    val connectionStates: PublishSubject<MIDIIOConnectionState> = PublishSubject.create()

    var observerToken: Any? = null

    init {
        // The callback captures only a weak reference, so the shared NotificationCenter
        // registration does not keep this instance reachable; once it is collected, notifications
        // are ignored.
        val weakSelf= WeakReference(this)

        observerToken = NotificationCenter.shared.addObserver("MidiIOManager_ConnectChangeNotification", Handler(Looper.getMainLooper()), fun (userInfo: Bundle) {
            val me = weakSelf.get()

            if (me != null) {
                // Both keys are required; a notification lacking either throws on the main-looper
                // handler instead of emitting a state.
                if (!userInfo.containsKey("connected") || !userInfo.containsKey("instrumentType"))
                    throw NullPointerException()

                val isConnected = userInfo.getBoolean("connected")
                // The int indexes InstModelTypeValue.values(), so 3 maps to the fourth declared
                // constant; an out-of-range index throws.
                val cspInstrumentType = InstModelTypeValue.values().getOrNull(userInfo.getInt("instrumentType"))
                    ?: throw NullPointerException()

                val instrumentType = InstrumentType.fromModelTypeValue(cspInstrumentType)
                val state = MIDIIOConnectionState()

                if (isConnected) {
                    // A version is needed only when connected; on disconnect identityReplyVersion
                    // keeps whatever default MIDIIOConnectionState gives it.
                    if (!userInfo.containsKey("instrumentVersion"))
                        throw NullPointerException()

                    // -1 is returned when the value is absent or not an int, so a stored -1 is
                    // rejected the same way.
                    val version = userInfo.getInt("instrumentVersion", -1)

                    if (version == -1)
                        throw NullPointerException()

                    state.identityReplyVersion = IdentityReplyVersion(version)
                }

                val connectionType = MidiIOManagerWrapper.getConnectionType()

                // Active sense timeout is enabled only for the connection type at ordinal 2
                when (connectionType.ordinal) {
                    // Ordinals not listed, such as 0, leave the active sense timeout setting
                    // unchanged.
                    1, 3 -> {
                        MidiIOManagerWrapper.shared.setEnableActiveSenseTimeoutJNI(false)
                    }
                    2 -> {
                        MidiIOManagerWrapper.shared.setEnableActiveSenseTimeoutJNI(true)
                    }
                }

                state.instrumentType = instrumentType
                state.cspIdentifiableInstrumentType = cspInstrumentType
                state.isConnected = isConnected
                state.connectedType = connectionType

                // onNext runs on the main looper thread, so subscribers without their own
                // scheduler receive states there.
                me.connectionStates.onNext(state)
            }
        })
    }

    /**
     * Unregistering waits for garbage collection to run finalization; until then the observer
     * stays registered but does nothing.
     */
    fun finalize() {
        observerToken?.let {
            NotificationCenter.shared.removeObserver(it)
        }
    }

    override fun isConnectedSupportedInstrument(): Boolean {
        return SpcManagerWrapper.shared.isConnectedSupportedInstrumentJNI()
    }

    /**
     * Blocks the caller until target finishes on a new thread. If the SPC manager is not
     * initialized, it polls every 100 ms for up to 10 s; if that expires, withTimeout throws,
     * target is skipped, and the exception ends the worker thread rather than reaching the caller.
     */
    fun runSynchronously(target: () -> Unit) {
        val semaphore = CountDownLatch(1)

        CustomThread("MIDIIO-Kotlin") {
            try {
                if (!SpcManagerWrapper.shared.isInitialized) {
                    runBlocking {
                        withTimeout(10 * 1000L) {
                            while (!SpcManagerWrapper.shared.isInitialized) {
                                delay(100)
                            }
                        }
                    }
                }

                target()
            } finally {
                // Counting down in finally releases the waiting caller even when the wait times
                // out or target throws; otherwise await would never return.
                semaphore.countDown()
            }
        }.start()

        semaphore.await()
    }

    override fun observeConnectionState(): Observable<MIDIIOConnectionState> {
        return connectionStates
    }

    override fun requestParameter(pid: Pid) {
        runSynchronously {
            // The native ID is the Pid's ordinal, so reordering or inserting Pid constants changes
            // which parameter every call addresses.
            SpcManagerWrapper.shared.sendParameterRequestIDJNI((pid).ordinal.toLong())
        }
    }

    override fun setReplyTimeout(timeout: Double) {
        runSynchronously {
            SpcManagerWrapper.shared.setParameterChangeRequestReplyTimeoutJNI(timeout)
        }
    }

    override fun requestParameterTargets(pid: Pid, target: List<Int>) {
        runSynchronously {
            // The list is copied into an IntArray for the native call; an empty list yields an
            // empty array.
            SpcManagerWrapper.shared.sendParameterRequestID2JNI((pid).ordinal.toLong(), target.toIntArray())
        }
    }

    override fun sendNoneDataParameterChange(pid: Pid) {
        runSynchronously {
            SpcManagerWrapper.shared.sendNoneDataParameterChangeIDJNI((pid).ordinal.toLong())
        }
    }

    override fun sendBoolDataParameterChange(pid: Pid, value: Boolean) {
        runSynchronously {
            SpcManagerWrapper.shared.sendBoolDataParameterChangeIDJNI((pid).ordinal.toLong(), value)
        }
    }

    override fun sendIntegerDataParameterChange(pid: Pid, value: Int) {
        runSynchronously {
            SpcManagerWrapper.shared.sendIntegerDataParameterChangeIDJNI((pid).ordinal.toLong(), value)
        }
    }

    override fun sendIntegerArrayDataParameterChange(pid: Pid, data: List<Int>) {
        runSynchronously {
            SpcManagerWrapper.shared.sendIntegerArrayDataParameterChangeIDJNI((pid).ordinal.toLong(), data.toIntArray())
        }
    }

    override fun sendStringDataParameterChange(pid: Pid, data: ByteArray) {
        runSynchronously {
            SpcManagerWrapper.shared.sendStringDataParameterChangeIDJNI((pid).ordinal.toLong(), data)
        }
    }

    override fun sendParameterReset(pid: Pid) {
        runSynchronously {
            SpcManagerWrapper.shared.sendParameterResetRequestIDJNI((pid).ordinal.toLong())
        }
    }

    override fun sendNotifyValidity(pid: Pid, value: Boolean) {
        runSynchronously {
            SpcManagerWrapper.shared.sendSetParameterChangeNotifyValidityJNI((pid).ordinal.toLong(), value)
        }
    }

    override fun refreshMidiConnection() {
        // Runs on the caller's thread, without the initialization wait used by the parameter
        // calls.
        MidiIOManagerWrapper.forceDetachDevice()
    }
}
