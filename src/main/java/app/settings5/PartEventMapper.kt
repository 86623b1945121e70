/*
 * Reads per-part settings from a Realm DynamicRealmObject and turns each one into a keyed model
 * value, building one list per setting. Every build method walks targetParts in order and asks an
 * AbilitySpec gate whether the setting applies. If it does, the method reads one field whose name
 * comes from PartParamNames or SpeedGlideNames, converts it and appends it. A gated-out part or a
 * failed read adds nothing, so the result keeps input order with those parts left out. The class
 * holds no state, so its methods can be called in any order.
 */
package app.settings5

import app.model3.PartBool
import app.model3.PartInt
import app.model3.PedalPartInt
import app.model3.PedalPartPedalAssignValue
import app.model3.PedalPartUpDownGlideValue
import app.model3.PedalPartUpDownPitchValue
import app.registration.ModeValueMapper
import app.registration.SwipeDirectionMapper.Companion.toSwipeValue
import app.registration.UpDownMapper
import app.registration.toPart
import app.registration.toPartType
import app.settings7.AbilitySpec
import app.settings7.ControlChange2
import app.settings7.Direction
import app.settings7.Direction2
import app.settings7.IconFlag
import app.settings7.OverlayFlag
import app.settings7.StereoFlag
import app.settings7.SyncFlag
import app.state.KeyboardPart
import app.state.TextAlignment
import app.util.Preconditions
import io.realm.DynamicRealmObject

class PartEventMapper {
    /**
     * Keys come from part.toPart(). The gate isLayerEnabled looks only at the spec, not the part,
     * so an overlay flag of No maps every part to null and returns an empty list.
     */
    fun buildOctaveItems(obj: DynamicRealmObject, targetParts: List<TextAlignment>, spec: AbilitySpec): List<PedalPartInt> {
        val list = mutableListOf<PedalPartInt>()
        targetParts.forEach { part ->
            val value = if (!isLayerEnabled(spec)) null else {
                // A failed read is reported and the part is skipped
                val raw = try {
                    obj.getInt(SpeedGlideNames.offSpeedGlideName(part))
                } catch (e: Throwable) {
                    // Any Throwable from the read lands here. If assertTrue(false, ...) returns,
                    // return@forEach ends only this part's lambda, so the loop goes on with the
                    // next part.
                    Preconditions.assertTrue(false, "想定外@Repository")
                    return@forEach
                }
                PedalPartInt(
                    key = part.toPart(),
                    value = raw.toLong()
                )
            }
            // Null comes only from the gate, because a failed read has already left the lambda
            // before this line.
            value?.let { list.add(it) }
        }
        return list
    }

    /**
     * Same flow as buildOctaveItems, but gated by the icon flag through isLeftEnabled and reading
     * the field named by SpeedGlideNames.onSpeedGlideName.
     */
    fun buildPanItems(obj: DynamicRealmObject, targetParts: List<TextAlignment>, spec: AbilitySpec): List<PedalPartInt> {
        val list = mutableListOf<PedalPartInt>()
        targetParts.forEach { part ->
            val value = if (!isLeftEnabled(spec)) null else {
                val raw = try {
                    obj.getInt(SpeedGlideNames.onSpeedGlideName(part))
                } catch (e: Throwable) {
                    Preconditions.assertTrue(false, "想定外@Repository")
                    return@forEach
                }
                PedalPartInt(
                    key = part.toPart(),
                    value = raw.toLong()
                )
            }
            value?.let { list.add(it) }
        }
        return list
    }

    fun buildStyleItems(obj: DynamicRealmObject, targetParts: List<TextAlignment>, spec: AbilitySpec): List<PedalPartUpDownGlideValue> {
        val list = mutableListOf<PedalPartUpDownGlideValue>()
        targetParts.forEach { part ->
            val value = if (!isChordEnabled(spec)) null else {
                val raw = try {
                    obj.getInt(SpeedGlideNames.upDownGlideName(part))
                } catch (e: Throwable) {
                    Preconditions.assertTrue(false, "想定外@Repository")
                    return@forEach
                }
                // Two steps: Directions.toDirection turns the Int into a Direction, then
                // UpDownMapper.toUpDownGlideValue turns that into the stored value. This method
                // does no range check of its own.
                val swipe = Directions.toDirection(Direction.Companion, raw)
                PedalPartUpDownGlideValue(
                    key = part.toPart(),
                    value = UpDownMapper.toUpDownGlideValue(swipe)
                )
            }
            value?.let { list.add(it) }
        }
        return list
    }

    /**
     * Here the gate is per part (hasActiveSpec), and keys come from toPartType(). The name comes
     * from PartParamNames.octaveParamName, which names only KeyboardMain, KeyboardLayer and
     * KeyboardLeft. For any other part its AssertionError is thrown inside the try, caught, and
     * the part skipped.
     */
    fun buildVolumeItems(obj: DynamicRealmObject, targetParts: List<KeyboardPart>, spec: AbilitySpec): List<PartInt> {
        val list = mutableListOf<PartInt>()
        targetParts.forEach { part ->
            val value = if (!part.hasActiveSpec(spec)) null else {
                val raw = try {
                    obj.getInt(PartParamNames.octaveParamName(part))
                } catch (e: Throwable) {
                    Preconditions.assertTrue(false, "想定外@Repository")
                    return@forEach
                }
                PartInt(
                    key = part.toPartType(),
                    value = raw.toLong()
                )
            }
            value?.let { list.add(it) }
        }
        return list
    }

    /**
     * Gated per part by isSwitchAvailable. panParamName and valueRange throw for exactly the same
     * parts, so a part that gets past the read never makes valueRange throw.
     */
    fun buildClampedVolumeItems(obj: DynamicRealmObject, targetParts: List<KeyboardPart>, spec: AbilitySpec): List<PartInt> {
        val list = mutableListOf<PartInt>()
        targetParts.forEach { part ->
            val value = if (!part.isSwitchAvailable(spec)) null else {
                val raw = try {
                    obj.getInt(PartParamNames.panParamName(part))
                } catch (e: Throwable) {
                    Preconditions.assertTrue(false, "想定外@Repository")
                    return@forEach
                }
                // The value read from the panParamName field is kept only if it lies in
                // PartParamNames.valueRange(part, spec); otherwise it is replaced by 1. For
                // KeyboardMain with MinLevelSetting.Min1 (1..127), 0 becomes 1L and 64 stays 64L.
                // With MinLevelSetting.No (0..0), 0 stays 0L and 64 becomes 1L.
                PartInt(
                    key = part.toPartType(),
                    value = if (PartParamNames.valueRange(part, spec).contains(raw)) raw.toLong() else 1L
                )
            }
            value?.let { list.add(it) }
        }
        return list
    }

    /**
     * Gated per part by isLevelAvailable. onOffParamName throws AssertionError for KeyboardMain,
     * StyleOverall, SongOverall and the else group, and the catch skips those parts. The result of
     * obj.f is stored unchanged.
     */
    fun buildBooleanItems(obj: DynamicRealmObject, targetParts: List<KeyboardPart>, spec: AbilitySpec): List<PartBool> {
        val list = mutableListOf<PartBool>()
        targetParts.forEach { part ->
            val value = if (!part.isLevelAvailable(spec)) null else {
                val raw = try {
                    obj.f(PartParamNames.onOffParamName(part))
                } catch (e: Throwable) {
                    Preconditions.assertTrue(false, "想定外@Repository")
                    return@forEach
                }
                PartBool(
                    key = part.toPartType(),
                    value = raw
                )
            }
            value?.let { list.add(it) }
        }
        return list
    }

    /**
     * Unlike the other TextAlignment methods, which use spec-wide flags, the gate here is per part
     * (isSupported).
     */
    fun buildOctaveTypeItems(obj: DynamicRealmObject, targetParts: List<TextAlignment>, spec: AbilitySpec): List<PedalPartPedalAssignValue> {
        val list = mutableListOf<PedalPartPedalAssignValue>()
        targetParts.forEach { part ->
            val value = if (!part.isSupported(spec)) null else {
                val raw = try {
                    obj.getInt(SpeedGlideNames.pedalAssignName(part))
                } catch (e: Throwable) {
                    Preconditions.assertTrue(false, "想定外@Repository")
                    return@forEach
                }
                // ControlChangeMapper.fromControlCode maps the raw Int to a control-change value
                // through the ControlChange2 companion. ModeValueMapper.toControlValue then turns
                // that into the stored assign value.
                PedalPartPedalAssignValue(
                    key = part.toPart(),
                    value = ModeValueMapper.toControlValue(ControlChangeMapper.fromControlCode(
                        ControlChange2.Companion,
                        raw
                    ))
                )
            }
            value?.let { list.add(it) }
        }
        return list
    }

    /**
     * Gated spec-wide by isRhythmEnabled, like buildOctaveItems.
     */
    fun buildEffectItems(obj: DynamicRealmObject, targetParts: List<TextAlignment>, spec: AbilitySpec): List<PedalPartUpDownPitchValue> {
        val list = mutableListOf<PedalPartUpDownPitchValue>()
        targetParts.forEach { part ->
            val value = if (!isRhythmEnabled(spec)) null else {
                val raw = try {
                    obj.getInt(SpeedGlideNames.upDownPitchName(part))
                } catch (e: Throwable) {
                    Preconditions.assertTrue(false, "想定外@Repository")
                    return@forEach
                }
                // The raw Int is widened to Long and mapped to a Direction2 by
                // DirectionMapper.toDirection2. toSwipeValue then turns that into the stored pitch
                // value.
                PedalPartUpDownPitchValue(
                    key = part.toPart(),
                    value = DirectionMapper.toDirection2(
                        Direction2.Companion,
                        raw.toLong()
                    ).toSwipeValue()
                )
            }
            value?.let { list.add(it) }
        }
        return list
    }

    /**
     * Gated per part by isPartAvailable. reverbParamName names every part outside its else group,
     * so its throw skips only WirelessLANAudio, Mic and AuxIn. Values are stored as read, with no
     * range check.
     */
    fun buildDepthItems(obj: DynamicRealmObject, targetParts: List<KeyboardPart>, spec: AbilitySpec): List<PartInt> {
        val list = mutableListOf<PartInt>()
        targetParts.forEach { part ->
            val value = if (!part.isPartAvailable(spec)) null else {
                val raw = try {
                    obj.getInt(PartParamNames.reverbParamName(part))
                } catch (e: Throwable) {
                    Preconditions.assertTrue(false, "想定外@Repository")
                    return@forEach
                }
                PartInt(
                    key = part.toPartType(),
                    value = raw.toLong()
                )
            }
            value?.let { list.add(it) }
        }
        return list
    }

    /**
     * Gated per part by isAbilityAvailable. volumeParamName names every KeyboardPart, so the name
     * lookup cannot throw here and only a failing Realm read skips a part.
     */
    fun buildReverbItems(obj: DynamicRealmObject, targetParts: List<KeyboardPart>, spec: AbilitySpec): List<PartInt> {
        val list = mutableListOf<PartInt>()
        targetParts.forEach { part ->
            val value = if (!part.isAbilityAvailable(spec)) null else {
                val raw = try {
                    obj.getInt(PartParamNames.volumeParamName(part))
                } catch (e: Throwable) {
                    Preconditions.assertTrue(false, "想定外@Repository")
                    return@forEach
                }
                PartInt(
                    key = part.toPartType(),
                    value = raw.toLong()
                )
            }
            value?.let { list.add(it) }
        }
        return list
    }

    /**
     * Each of the four gates below returns true for every flag value except No. Each ignores the
     * part, so it decides for all parts in one call.
     */
    fun isLayerEnabled(abilitySpec: AbilitySpec): Boolean {
        return abilitySpec.overlayFlag != OverlayFlag.No
    }

    fun isLeftEnabled(abilitySpec: AbilitySpec): Boolean {
        return abilitySpec.iconFlag != IconFlag.No
    }

    fun isChordEnabled(abilitySpec: AbilitySpec): Boolean {
        return abilitySpec.stereoFlag != StereoFlag.No
    }

    fun isRhythmEnabled(abilitySpec: AbilitySpec): Boolean {
        return abilitySpec.syncFlag != SyncFlag.No
    }
}
