/*
 * Routes reverb depth changes either to the piano voice or to a single keyboard part, based on app
 * state read from the store. It does this when a new depth is given as a ratio, when the depth is
 * reset to its default, and when the depth is read back from the instrument. Every public method
 * wraps its work in Completable.defer, so the state is read only on subscription. Each write sends
 * an absolute tick to the instrument through ActionChain.withBackup, using a state getter and
 * setter for that tick. In piano-main mode, the selected piano's stored backup is updated
 * afterwards.
 */
package usecase

import actions.ActionChain
import actions.withBackup
import app.backup.PianoBackupRepository
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.keyboard.LayerMapper
import app.model3.AppMode
import app.rx.enhanceCompletable as enhanced
import app.settings7.DefaultIndentPreset
import app.state.AppState
import app.state.KeyboardPart
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

class ChangeReverbDepthUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepository(),
    private val partConsideringReversal: LayerMapper = InjectorHolder.injector.layerMapper(),
) : ChangeReverbDepthUseCase {

    /**
     * The order of the branches decides the result. A piano-enabled part resets the piano voice.
     * With no active connection, the part's own default is applied. A skipped part does nothing.
     * Otherwise, the current tick is read from the instrument for the mapped part and stored under
     * the unmapped part.
     */
    override fun setDefaultDepthMixer(part: KeyboardPart) = Completable.defer {
        val state = store.state
        when {
            state.isPartPianoEnabled(part) -> defaultDepthForPiano(part)
            !state.connection.isActive -> defaultDepthForPart(part)
            part.isSkipped(state) -> Completable.complete()
            else -> instrument
                .getPartTick(partConsideringReversal.mapPart(state, part))
                .flatMapCompletable { tick ->
                    store.dispatchUpdate { it.part.setTick(part, tick) }
                }
        }
    }.enhanced("ChangeReverbDepthUC.setDefaultReverbDepthMixer part ${part}")

    /**
     * The mixer path picks the piano branch with isPartPianoEnabled. changeDepth below uses
     * reverbDepthEnabled, so the same part can take different branches.
     */
    override fun changeFromMixer(
        ratio: Ratio,
        part: KeyboardPart,
        skip: Boolean,
    ): Completable = Completable.defer {
        changeDepthFromMixer(part, ratio, skip)
    }.enhanced("ChangeReverbDepthUC.changeFromMixer ratio $ratio, part $part, skip $skip")

    override fun changeDepth(
        ratio: Ratio,
        part: KeyboardPart,
        skip: Boolean,
    ): Completable = Completable.defer {
        changeDepthForPart(part, ratio, skip)
    }.enhanced("ChangeReverbDepthUC.change ratio $ratio, part $part, skip $skip")

    override fun setDefaultDepth(part: KeyboardPart) = Completable.defer {
        setDefaultDepthOrSkip(part)
    }.enhanced("ChangeReverbDepthUC.setDefaultReverbDepth part $part")

    /**
     * True when the app mode steps include the PianoMain segment. This decides whether the piano
     * backup gets written and how reverbDepthEnabled decides.
     */
    private fun AppState.isKeyboardInstrument(): Boolean {
        return appMode.steps.hasStepInSegment(AppMode.PianoMain)
    }

    /**
     * A No preset always gives false. In piano-main mode, any part follows the selected piano's
     * hasVRM. Otherwise only piano parts count, through their voice. A missing piano or voice
     * gives false.
     */
    private fun AppState.reverbDepthEnabled(part: KeyboardPart): Boolean {
        val spec = this.spec
        return when {
            spec.defaultIndentPreset == DefaultIndentPreset.No -> false
            isKeyboardInstrument() -> piano.selected?.hasVRM ?: false
            part in KeyboardPart.Parts.pianoParts -> this.part.voiceFor(part)?.isVRM ?: false
            else -> false
        }
    }

    /**
     * Unlike reverbDepthEnabled, this ignores the app mode. Left and right parts are checked
     * through their icon rather than their voice.
     */
    private fun AppState.isPartPianoEnabled(part: KeyboardPart): Boolean {
        val spec = this.spec
        return when {
            spec.defaultIndentPreset == DefaultIndentPreset.No -> false
            part in KeyboardPart.Parts.pianoParts -> this.part.voiceFor(part)?.isVRM ?: false
            part in KeyboardPart.Parts.leftParts || part in KeyboardPart.Parts.rightParts -> {
                this.part.iconFor(part)?.isVRM ?: false
            }

            else -> false
        }
    }

    private fun defaultDepthForPart(part: KeyboardPart): Completable = Completable.defer {
        applyDefaultDepthOnPart(part)
    }

    private fun applyDefaultDepthOnPart(part: KeyboardPart): Completable {
        val state = store.state
        part.applySpec(state.spec)
        // The target is the part component's own defaultTick, sent with skip forced to false.
        return changePartWithBackup(state.part.forPart(part).defaultTick, part = part, skip = false)
    }

    /**
     * Example: a piano part with a VRM voice and a preset other than No takes the piano reset. A
     * part with a null voice falls through to the per-part default.
     */
    private fun setDefaultDepthOrSkip(part: KeyboardPart): Completable {
        val state = store.state
        return if (state.reverbDepthEnabled(part)) {
            defaultDepthForPiano(part)
        } else {
            defaultDepthForPart(part)
        }
    }

    private fun defaultDepthForPiano(part: KeyboardPart): Completable = Completable.defer {
        resetPianoDepthToDefault()
    }

    private fun resetPianoDepthToDefault(): Completable {
        // The piano voice's defaultTick is used, and skip is always false for resets.
        return changeTickWithBackup(store.state.voice.piano.defaultTick, false)
    }

    private fun restorePianoBackup(tick: Long): Completable = Completable.defer {
        applyPianoBackup(tick)
    }

    // Stores the depth in the backup of the currently selected piano
    private fun applyPianoBackup(tick: Long): Completable {
        // With no selected piano this yields an error. Because it runs after the send, the whole
        // chain fails even though the tick was already sent.
        return store.state.piano.piano?.let { piano ->
            pianoBackupRepo.update(id = piano.id) { it.reverbDepth = tick }
        } ?: Completable.error(
            LogicErrors.createLogicError("必ず Piano が選択されているはず"),
        )
    }

    private fun changeDepthForPart(part: KeyboardPart, ratio: Ratio, skip: Boolean): Completable {
        val state = store.state
        return if (state.reverbDepthEnabled(part)) {
            changeRatioPiano(ratio, part, skip)
        } else {
            changePartRatio(ratio, part, skip)
        }
    }

    private fun changeDepthFromMixer(part: KeyboardPart, ratio: Ratio, skip: Boolean): Completable {
        val state = store.state
        return if (state.isPartPianoEnabled(part)) {
            changeRatioPiano(ratio, part, skip)
        } else {
            changePartRatio(ratio, part, skip)
        }
    }

    private fun changeRatioForPart(part: KeyboardPart, ratio: Ratio, skip: Boolean): Completable {
        val state = store.state
        part.applySpec(state.spec)
        // withRatio turns the ratio into the tick for this part's component, based on the state
        // read at subscription.
        val component = state.part.forPart(part).withRatio(ratio)
        return changePartWithBackup(component.tick, part = part, skip = skip)
    }

    private fun changePartRatio(ratio: Ratio, part: KeyboardPart, skip: Boolean): Completable = Completable.defer {
        changeRatioForPart(part, ratio, skip)
    }

    private fun changeRatioPiano(ratio: Ratio, part: KeyboardPart, skip: Boolean): Completable = Completable.defer {
        changeTickWithBackup(store.state.voice.piano.withRatio(ratio).tick, skip)
    }

    private fun changePartWithBackup(tick: Long, part: KeyboardPart, skip: Boolean): Completable = Completable.defer {
        applyPartDepthWithBackup(part, tick, skip)
    }

    private fun applyPartDepthWithBackup(part: KeyboardPart, tick: Long, skip: Boolean): Completable {
        val state = store.state
        // A skipped part completes right away. Nothing is sent and no backup is written.
        if (part.isSkipped(state)) return Completable.complete()
        val backup = if (state.isKeyboardInstrument()) {
            restorePianoBackup(tick)
        } else {
            Completable.complete()
        }
        // Only the instrument receives the mapped part. The getter and setter below still key the
        // store by the original part.
        val mapPart = partConsideringReversal.mapPart(state, part)
        // andThen means the piano backup is written only after the send-with-backup step completes
        // without error.
        return control.withBackup(
            instrument.sendPartTick(
                tick = tick,
                part = mapPart,
                skip = skip,
                isAbsolute = true,
            ),
            tick,
            { s -> s.part.forPart(part).tick },
            { s, v -> s.part.setTick(part, v) },
        ).andThen(backup)
    }

    /**
     * This is the piano-voice counterpart of applyPartDepthWithBackup. It has no skip check or
     * part mapping, and reads and writes voice.piano.tick instead.
     */
    private fun changeTickWithBackup(tick: Long, skip: Boolean): Completable = Completable.defer {
        val state = store.state
        val backup = if (state.isKeyboardInstrument()) {
            restorePianoBackup(tick)
        } else {
            Completable.complete()
        }
        control.withBackup(
            instrument.sendTick(
                tick = tick,
                skip = skip,
                isAbsolute = true,
            ),
            tick,
            { s -> s.voice.piano.tick },
            { s, v ->
                s.voice.piano.setTick(
                    tick = v,
                )
            },
        ).andThen(backup)
    }
}
