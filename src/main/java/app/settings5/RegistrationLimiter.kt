/*
 * Adjusts a registration in three steps run in a fixed order: cap per-part reverb depths at 40,
 * apply spec-driven song overrides, then hand off to center alignment. The spec decides which
 * keyboard parts get the cap, and whether the song's partChannelAuto and arrange pattern ID are
 * rewritten. Each step returns a copied state and leaves its input unchanged.
 */
package app.settings5

import app.repository.ArrangePatternRepo
import app.model3.PartInt
import app.model3.RegistrationDataState
import app.model3.orDefault
import app.model3.orDefaultSession
import app.recording.isBm64Linked
import app.registration.toPartType
import app.settings7.AbilitySpec
import app.settings7.AutoFlag
import app.settings7.ControllerMaxMode
import app.settings7.ControllerRangeMode
import app.settings7.SustainRangeMode
import app.settings7.SyncToggle
import app.state.KeyboardPart
import app.util.findIndex as findFirstIndex

class RegistrationLimiter() {

    /**
     * Each part is governed by a different spec setting: Main by controllerMaxMode, Layer by
     * controllerRangeMode, Left by sustainRangeMode. Every other part is never capped.
     */
    fun isMax40Active(spec: AbilitySpec, part: KeyboardPart): Boolean = when (part) {
        KeyboardPart.KeyboardMain -> {
            spec.controllerMaxMode == ControllerMaxMode.Max40
        }

        KeyboardPart.KeyboardLayer -> {
            spec.controllerRangeMode == ControllerRangeMode.Max40WhenLayerOn
        }

        KeyboardPart.KeyboardLeft -> {
            spec.sustainRangeMode == SustainRangeMode.Max40WhenLeftOn
        }

        else -> false
    }

    fun limitRegistration(
        registrationData: RegistrationDataState,
        spec: AbilitySpec,
        arrangePatternRepo: ArrangePatternRepo,
    ): RegistrationDataState {
        // Center alignment sees the result of both earlier steps.
        val clamped = applyMax40Clamp(spec, registrationData)
        val overridden = applyOverrides(spec, clamped, arrangePatternRepo)
        return CenterAlignStyler.applyCenterAlign(spec, overridden)
    }

    fun applyOverrides(
        spec: AbilitySpec,
        registrationData: RegistrationDataState,
        arrangePatternRepo: ArrangePatternRepo,
    ): RegistrationDataState {
        var result = registrationData
        if (spec.autoFlag == AutoFlag.Yes) {
            result = registrationData.copy(
                song = run {
                    val nn = registrationData.song.orDefault()
                    nn.copy(partChannelAuto = false)
                }
            )
        }

        if (spec.isBm64Linked) {
            // The ID is read from the incoming registrationData, but the copy is built on
            // result.song, so the partChannelAuto change made above is kept.
            val id = registrationData.song.orDefault().arrangePatternId
            if (arrangePatternRepo.getFeaturedIds().contains(id)) {
                val n = arrangePatternRepo.getPatternLength(id);
                val song = result.song.orDefault().copy(
                    arrangePatternId = n
                )
                result = result.copy(
                    song = song,
                )
            }
        }
        return result
    }

    // specで上限40が有効なパートなら、そのパートの要素の値を40までに制限する
    fun clampMatchingItem(
        spec: AbilitySpec,
        part: KeyboardPart,
        list: List<PartInt>
    ): List<PartInt> {
        if (isMax40Active(spec, part)) {
            // Only the first entry whose key matches the part's type is checked; later duplicates
            // keep their values.
            val idx = list.findFirstIndex { partInt -> partInt.key == part.toPartType() }
            if (idx == null) {
                return list
            }
            val newList = list.toMutableList()
            // For example, 55 becomes 40, while 40 or less is kept. A new list is returned
            // whenever the part is active and found, even if nothing changed.
            if (list[idx].value > 40) {
                newList[idx] = newList[idx].copy(value = 40)
            }
            return newList
        }
        return list
    }

    fun applyMax40Clamp(spec: AbilitySpec, registrationData: RegistrationDataState): RegistrationDataState {
        // When all three modes are No, no part can pass isMax40Active, so the data is returned
        // without building any lists.
        if (spec.syncToggle == SyncToggle.No) return registrationData
        if (spec.controllerMaxMode == ControllerMaxMode.No &&
            spec.controllerRangeMode == ControllerRangeMode.No &&
            spec.sustainRangeMode == SustainRangeMode.No
        ) return registrationData

        // Depths are read through orDefaultSession, but they are written back through voice?.copy,
        // so a null voice stays null and the capped list is not stored.
        var reverbDepths: List<PartInt> = registrationData.voice.orDefaultSession().reverbDepths.toMutableList()
        // Each part runs against the list left by the previous one, so caps for different parts
        // add up.
        for (part in KeyboardPart.Parts.allParts()) {
            reverbDepths = clampMatchingItem(spec, part, reverbDepths)
        }
        return registrationData.copy(
            voice = registrationData.voice?.copy(reverbDepths = reverbDepths)
        )
    }
}
