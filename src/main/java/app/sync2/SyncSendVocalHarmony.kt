package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ShowToggle
import app.settings7.SpacingFlag
import app.settings7.StickerFlag
import app.settings7.SymbolFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/** The sync step of the mic's vocal harmony. */
interface SyncSendVocalHarmony : VocalHarmonySync {
    fun sync(categories: Set<PartKind>): Completable

    override fun apply(syncs: Set<*>): Completable = sync(syncs.filterIsInstance<PartKind>().toSet())
}

/**
 * Sends the selected vocal harmony type, its harmony and effect switches and the lead and harmony
 * levels, only for the Other category and only when the spec has vocal harmony; the effect switch
 * and the levels also need their own spec flags (those the use cases that change them check).
 */
class SyncSendVocalHarmonyImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : SyncSendVocalHarmony {
    override fun sync(categories: Set<PartKind>): Completable = Completable.defer {
        val state = store.state()
        if (PartKind.Other !in categories || state.spec.spacingFlag == SpacingFlag.No) return@defer Completable.complete()
        val utility = state.utility
        Completable.concat(listOf(
            instrument.setVocalHarmonyTypeSelect(utility.vocalHarmony.id, false, false),
            instrument.setVocalHarmonyHarmonyOnOff(utility.micVocalHarmonyOnOff.value, false, false),
            if (state.spec.symbolFlag == SymbolFlag.No) Completable.complete()
            else instrument.setVocalHarmonyEffectOnOff(utility.micVocalEffectOnOff.value, false, false),
            if (state.spec.showToggle == ShowToggle.No) Completable.complete()
            else instrument.setVocalHarmonyLeadOutputLevel(utility.leadVocalVolume.value, false, false),
            if (state.spec.stickerFlag == StickerFlag.No) Completable.complete()
            else instrument.setVocalHarmonyOutputLevel(utility.harmonyVolume.value, false, false),
        ))
    }.enhanceCompletable("SyncSendVocalHarmonySS")
}
