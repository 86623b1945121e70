/*
 * Rebuilds the utility part of the app state for a given instrument type. It loads three lists in
 * parallel: EQ presets, the mics for that instrument type and the vocal harmonies. It then writes
 * them, together with values read from initialValue, into state.utility in one store update.
 * setSelected is the only entry point, and it labels the work through enhance with the type and
 * flag. When keepSpecialValues is true, language and optOut keep their current values, and every
 * other utility field shown here is overwritten.
 */
package app.usecase2

import app.di.injector
import app.entity.CenterFrequency
import app.entity.EqBand
import app.entity.MEQ as EqPreset
import app.entity.Mic
import app.firmware2.PlaylistSource
import app.firmware2.Supplier
import app.firmware2.TrackLoader
import app.firmware3.DownloadState
import app.initial.MusicComponentApi
import app.model3.InstrumentType
import app.rx.enhanceCompletable as enhance
import app.state.VocalHarmony
import app.store.AppStore
import app.store.dispatchUpdate

class InitializeUtilityStateOnModelChangeUC(
    store: AppStore = injector.appStore(),
    initialValue: MusicComponentApi = injector.musicComponentApi(),
    meqRepo: PlaylistSource = injector.playlistSource(),
    micRepo: TrackLoader = injector.trackLoader(),
    vocalHarmonyRepo: Supplier = injector.vocalHarmonySupplier()
) : SelectionControl {
    /**
     * Builds a cold Completable, so the repositories are not called until someone subscribes to
     * the result of setSelected.
     */
    private val stateFactory: (InstrumentType, Boolean) -> io.reactivex.Completable = { instType, keepSpecialValues ->
        io.reactivex.Single.defer {
            // zip emits only after all three Singles succeed; if any of them fails, the
            // Completable fails and the store update below never runs.
            io.reactivex.Single.zip(
                meqRepo.openSource(),
                micRepo.loadTrack(instType),
                vocalHarmonyRepo.supply()
            ) { meqs: List<EqPreset>,
                mics:  List<Mic>,
                vocalHarmonys : List<VocalHarmony> -> Triple(meqs, mics, vocalHarmonys)  }
        }.flatMapCompletable { zip: Triple<List<EqPreset>, List<Mic>, List<VocalHarmony>> ->
            val (meqPresets, mics, vocalHarmonys) = zip
            // Every write below happens inside this single dispatchUpdate, so the store sees the
            // whole utility reset as one update and not as many small ones.
            store.dispatchUpdate {
                // Inside with, each getX call resolves to a member of initialValue, and each is
                // passed the state being updated.
                with(initialValue) {
                    it.utility.keyboardTranspose = getPartVolume(it)
                    it.utility.masterTranspose   = getPartUnit(it)
                    it.utility.masterTune        = getPartMixer(it)
                    // masterEQ is replaced here first, so the preset and band writes that follow
                    // change this new object; if they ran before this line, this assignment would
                    // discard them.
                    it.utility.masterEQ          = getSelectedSetting(it)

                    //MEQ設定
                    it.utility.masterEQ.presets = meqPresets.toMutableList()
                    // Inside find, it refers to the preset and no longer to the state; the
                    // selection depends only on an exact id match.
                    val meqPreset = meqPresets.find { it.id == "00000000-0000-0000-0000-000000000000" }
                    if (meqPreset != null) {
                        it.utility.masterEQ.selectedPreset = meqPreset
                        // Each band must already have an entry in bandValues, and fromCode must
                        // recognise the preset's code; otherwise the !! throws and the update
                        // fails.
                        it.utility.masterEQ.bandValues[EqBand.Band1]!!.centerFrequency = CenterFrequency.fromCode(meqPreset.freqBand1)!!
                        it.utility.masterEQ.bandValues[EqBand.Band2]!!.centerFrequency = CenterFrequency.fromCode(meqPreset.freqBand2)!!
                        it.utility.masterEQ.bandValues[EqBand.Band3]!!.centerFrequency = CenterFrequency.fromCode(meqPreset.freqBand3)!!
                        it.utility.masterEQ.bandValues[EqBand.Band4]!!.centerFrequency = CenterFrequency.fromCode(meqPreset.freqBand4)!!
                        it.utility.masterEQ.bandValues[EqBand.Band5]!!.centerFrequency = CenterFrequency.fromCode(meqPreset.freqBand5)!!
                    }
                    else{
                        // Used when no preset has that id, including when the list is empty; all
                        // five bands then get _32Hz.
                        it.utility.masterEQ.selectedPreset = EqPreset.createDefault()
                        it.utility.masterEQ.bandValues[EqBand.Band1]!!.centerFrequency = CenterFrequency._32Hz
                        it.utility.masterEQ.bandValues[EqBand.Band2]!!.centerFrequency = CenterFrequency._32Hz
                        it.utility.masterEQ.bandValues[EqBand.Band3]!!.centerFrequency = CenterFrequency._32Hz
                        it.utility.masterEQ.bandValues[EqBand.Band4]!!.centerFrequency = CenterFrequency._32Hz
                        it.utility.masterEQ.bandValues[EqBand.Band5]!!.centerFrequency = CenterFrequency._32Hz
                    }

                    //Mic設定
                    it.utility.selectableMics = mics.toMutableList()
                    // An empty mic list falls back to a fresh Mic() instead of leaving the
                    // previous model's mic selected.
                    it.utility.mic            = mics.firstOrNull() ?: Mic()

                    //Voice Harmony設定定
                    it.utility.selectableVocalHarmonys = vocalHarmonys.toMutableList()
                    // The harmony is kept in a local so that the four values below are read from
                    // the same harmony that is stored as selected.
                    val vocalHarmony = vocalHarmonys.firstOrNull() ?: VocalHarmony()
                    it.utility.vocalHarmony = vocalHarmony

                    it.utility.micVocalHarmonyOnOff = getStyleSection(vocalHarmony)
                    it.utility.micVocalEffectOnOff  = getStyleName(vocalHarmony)
                    it.utility.leadVocalVolume      = getStyleChannel(vocalHarmony)
                    it.utility.harmonyVolume        = getTrackVolume(vocalHarmony)

                    //MIDI機能/周辺機器設定/音質補正設定/その他OLV
                    it.utility.soundCollectionEQ    = getPartOffsetValue(it)
                    it.utility.speakerEQGainBand1   = getPartListing(it)
                    it.utility.speakerEQGainBand2   = getPartSource(it)
                    it.utility.speakerEQGainBand3   = getPartSetup(it)
                    it.utility.brilliance           = getPartIdentity(it)
                    it.utility.brillianceUserLow    = getPartLimit(it)
                    it.utility.brillianceUserMid    = getPartSolo(it)
                    it.utility.brillianceUserHigh   = getPartDelay(it)
                    it.utility.scaleTuneType        = getPartAlias(it)
                    it.utility.scaleTuneBaseNote    = getPartBeat(it)
                    it.utility.speakerMode          = getPartGroup(it)
                    it.utility.binauralOnOff        = getPartBend(it)
                    it.utility.stereophonicOptimizerOnOff = getPartAccent(it)
                    it.utility.auxInNoiseGateOnOff  = getPartZLayer(it)
                    it.utility.soundBoostOnOff      = getPartCurveValue(it)
                    it.utility.soundBoostType       = getPartHold(it)
                    it.utility.masterEQType         = getPartYValue(it)
                    it.utility.masterEQTypeUserLow  = getPartMarkerValue(it)
                    it.utility.masterEQTypeUserMid  = getPartDetail(it)
                    it.utility.masterEQTypeUserHigh = getPartTimeValue(it)
                    it.utility.wallEQ               = getPartHeight(it)
                    it.utility.auxOutVolumeFix      = getPartNumber(it)
                    it.utility.volumeLimiter        = getPartFilter(it)
                    it.utility.volumeLimitPoint     = getPartTexture(it)
                    it.utility.iacOnOff             = getPartSend(it)
                    it.utility.iacDepth             = getPartWidthValue(it)
                    it.utility.trsVolume            = getPartWrap(it)
                    it.utility.micNoiseGateOnOff    = getPartSustain(it)
                    it.utility.micInputLevel        = getPartIndex(it)
                    it.utility.auxPedalPolarity     = getPartTempo(it)

                    it.utility.pedalState           = getChordSheet(it)
                    it.utility.dependsOnMainVoice   = getPartUse(it)

                    //録音設定
                    it.utility.audioRecFormat       = getPartLock(it)

                    //周辺機器設定
                    it.utility.autoPowerOff         = getPartProgram(it)
                    it.utility.controlCenterItems   = getPartNotes(it)
                    // Every model change clears the firmware update info and returns the download
                    // state to Idle, whatever it was before.
                    it.utility.firmwareUpdateInfo           = null
                    it.utility.firmwareUpdateStateAndProgress   = DownloadState.Idle

                    // Passing keepSpecialValues as false also resets language and optOut from
                    // initialValue; passing true leaves them as they are.
                    if (!keepSpecialValues) {
                        it.utility.language = getPartSlot(it)
                        it.utility.optOut   = getPartWindow(it)
                    }
                }
            }
        }
    }


    /**
     * The returned Completable does nothing until it is subscribed, so callers must subscribe for
     * the state to change.
     */
    override fun setSelected(instType: InstrumentType, keepSpecialValues: Boolean) : io.reactivex.Completable =
        stateFactory(instType, keepSpecialValues).enhance("InitializeUtilityStateOnModelChangeUC $instType, keepSpecialValues: $keepSpecialValues")
}
