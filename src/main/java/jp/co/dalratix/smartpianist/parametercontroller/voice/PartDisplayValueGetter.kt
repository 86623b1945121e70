package jp.co.dalratix.smartpianist.parametercontroller.voice

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ValueChecker
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceivable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiver
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.UpdateTriggering
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * This class is used to get the display values for an arbitrary part. Supports values which need to be reversed when values for KeyboardMain and Keyboard Layer are swapped.
 */
class PartDisplayValueGetter(
    storage: ParameterValueStoreable = parameterStorage,
    instType: InstrumentType = dbManagerProvider.getCurrentInstType(),
    judge: VoiceDisplayReversalJudgeable = VoiceDisplayReversalJudge(),
    pcReceiver: ParameterChangeReceivable = ParameterChangeReceiver(),
    uiUpdateTrigger: UpdateTriggering = UIUpdateTrigger.shared
) : PartDisplayValueGetting {
    // <editor-fold desc="*** Private properties ***">
    private val storage = storage
    private val instrumentType = instType
    private val reversalJudge = judge
    private val receiver = pcReceiver
    private val uiTrigger = uiUpdateTrigger
    /**
     * Only these three keyboard parts are observed. Every handler registration and replay covers
     * each of them with every PartParameterType.
     */
    private val parts = listOf(Part.keyboardMain, Part.keyboardLayer, Part.keyboardLeft)
    private var enabled = true
    // </editor-fold>

    /**
     * Notifies whenever value changes. Values notified by these handlers return original values.
     */
    private val changeHandlers = HandlerContainer<(Part, PartParameterType) -> Unit>()
    /**
     * Notifies whenever values are updated. Values notified by these handlers returns display values.
     */
    private val updateHandlers = HandlerContainer<(Part, PartParameterType) -> Unit>()

    // <editor-fold desc="*** Initializer ***">
    init {
        // Set up syncing between part states UI trigger and change based on swapping parts notifications

        // <editor-fold desc="Set up handler to trigger change events">
        val wrSelf = WeakReference(this)

        // One UI trigger is registered per (part, parameter type) PID. The handlers capture
        // wrSelf, so the registrations do not hold the getter strongly.
        for (part in parts) {
            for (parameterType in PartParameterType.allTypes) {
                uiTrigger.registerHandler(
                    weakOwner = this,
                    pid = parameterType.toPid(part, instrumentType)
                ) {
                    // If a value changes, execute this handler to notify listeners
                    wrSelf.get()?.notifyValueChanged(
                        part = part,
                        parameterType = parameterType
                    )
                }
            }
        }
        // </editor-fold>

        // <editor-fold desc="Set up handler to trigger change when reversible part IDs are changed">
        storage.storeValueThen(
            this,
            Pid.VOICE_DISPLAY_MODE_IS_REVERSAL
        ) {
            // Storing the reversal flag can change which part each reversible part displays. Every
            // parameter of those parts is notified again so listeners re-read their values.
            wrSelf.get()?.let { self ->
                // IDs for parts which need to be reversed have changed. Trigger change notifications for these.
                for (part in self.reversalJudge.getReversiblePartList()) {
                    for (parameterType in PartParameterType.allTypes) {
                        self.notifyValueChanged(
                            part = part,
                            parameterType = parameterType
                        )
                    }
                }
            }
        }
        // </editor-fold>

        // <editor-fold desc="Set up handler to trigger updates">
        //set up state change handlers for each PID
        for (part in parts) {
            for (parameterType in PartParameterType.allTypes) {
                // For an incoming voice change, the reversal flag is cleared before the part is
                // resolved and the update handlers run.
                receiver.registerHandler(
                    pid = parameterType.toPid(part, instrumentType)
                ) { _, _ ->
                    wrSelf.get()?.let { self ->
                        // If the parameter type is a voice, then turn off the reversal bool
                        if (parameterType == PartParameterType.voiceID) {
                            self.storage.setValue(Pid.VOICE_DISPLAY_MODE_IS_REVERSAL, false, self.instrumentType)
                        }

                        // This shadows the loop's part. Update handlers receive the resolved part,
                        // not the registered one.
                        val part = self.reversalJudge.resolvePart(part)

                        self.updateHandlers.allHandlers().forEach { handler -> handler(part, parameterType) }
                    }
                }
            }
        }
        // </editor-fold>
    }
    // </editor-fold>

    // <editor-fold desc="*** Internal Methods ***">
    /**
     * Used to generate the change/update handler calls for an arbitrary part when the part is enabled.
     * @param part The part to have the update/change messages generated.
     * @param parameterType The parameterType to trigger the handlers for.
     */
    private fun notifyValueChanged(
        part: Part,
        parameterType: PartParameterType
    ) {
        // Changes are dropped while disabled. setEnabled replays every part and parameter type
        // when it is switched back on.
        if (enabled) {
            val displayPart = resolveDisplayPart(part, parameterType)

            // The change check uses the source part's PID, but handlers are given the display
            // part.
            if (hasValueChanged(
                    pid = parameterType.toPid(
                        part = part,
                        instType = instrumentType
                    ),
                    instrument = instrumentType
                )
            ) {
                for (handler in changeHandlers.allHandlers()) {
                    handler(displayPart, parameterType)
                }
            }
        }
    }

    /** The values last seen by hasValueChanged, per pid. */
    private val lastValues = mutableMapOf<Pid, Any?>()

    /** Whether the pid's stored value differs from the one last seen; the first read counts as a change. */
    private fun hasValueChanged(pid: Pid, instrument: InstrumentType): Boolean {
        val value = storage.getConvertedValue(pid, instType = instrument)
        val changed = !lastValues.containsKey(pid) || ValueChecker.isDifferentValue(lastValues[pid], value)
        lastValues[pid] = value
        return changed
    }

    /**
     * partOnOff is never swapped. voiceID is swapped between main and layer only for a reversible
     * part, with the reversal flag true and the layer's voiceIdPid value reading true. All other
     * types are resolved by the judge.
     */
    private fun resolveDisplayPart(
        part: Part,
        parameterType: PartParameterType
    ): Part {
        var affectedPart = part
        // Part ON/OFF is always read from the requested part
        if (parameterType == PartParameterType.partOnOff) {

        } else {
            // If the part IDs are reversed and the part is one of the reversible parts, then return the alternate part for the reversible part
            if (parameterType == PartParameterType.voiceID) {
                if (reversalJudge.getReversiblePartList().contains(part)) {
                    // If the voice ID display for look reversal is on and the Part IDs are reversed, then the display should be swapped too
                    if (storage.getConvertedValue(
                            Pid.VOICE_DISPLAY_MODE_IS_REVERSAL,
                            instType = instrumentType
                        ) as? Boolean == true
                    ) {
                        val keyboardLayer = Part.keyboardLayer
                        // The keyboard is swapped, so the display should be swapped.
                        if (storage.getConvertedValue(
                                pid = MediaSessionCompat.K1(keyboardLayer),
                                instType = instrumentType
                            ) as? Boolean ?: false
                        ) {
                            // Example: keyboardMain maps to keyboardLayer. keyboardLayer, or any
                            // other reversible part, maps to keyboardMain.
                            affectedPart = if (part != Part.keyboardMain) {
                                Part.keyboardMain
                            } else {
                                keyboardLayer
                            }
                        }
                    }
                }
            } else {
                affectedPart = reversalJudge.resolvePart(affectedPart)
            }
        }

        return affectedPart
    }
    // </editor-fold>

    // <editor-fold desc="*** External Methods ***">

    /**
     * Used to get the current value for the requested (Part, ParameterType) combo
     * @param part The part to get the value for
     * @param parameterType The parameterType to get the value for
     * @return Returns the requested parameter's value
     */
    override fun getDisplayValue(part: Part, parameterType: PartParameterType): Any? =
        if (parameterType == PartParameterType.partOnOff) {
            // partOnOff is read from the requested part itself, without resolving a display part.
            parameterType.toPid(
                part = part,
                instType = instrumentType
            )
        } else {
            // Other types read the value of the resolved display part, so a swapped layer shows
            // the main part's value.
            parameterType.toPid(
                part = resolveDisplayPart(
                    part = part,
                    parameterType = parameterType
                ),
                instType = instrumentType
            )
        }.let { effectivePid ->
            storage.getConvertedValue(
                pid = effectivePid,
                instType = instrumentType
            )
        }

    /**
     * Used to turn off all observation for a VC. Call this whenever a view controller is no longer displayed.
     */
    override fun setEnabled(enabled: Boolean) {
        // The old value is kept so that only a false-to-true switch triggers the full replay.
        // Disabling, or enabling twice, notifies nothing.
        val oldValue = this.enabled
        this.enabled = enabled

        // If the old value was off and new values are on, reconcile states is on changes
        if (!oldValue && enabled) {
            for (part in parts) {
                for (parameterType in PartParameterType.allTypes) {
                    this.notifyValueChanged(part, parameterType)
                }
            }
        }
    }

    /**
     * The handlers which will be called when a parameter's value changes
     */
    override fun getChangeHandlers(): HandlerContainer<(Part, PartParameterType) -> Unit> = changeHandlers
    // </editor-fold>
}
