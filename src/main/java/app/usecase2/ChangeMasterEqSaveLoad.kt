/*
 * Turns master-EQ preset actions into Rx Completables that update the AppStore, persist presets
 * through the PlaylistSource, and push band settings to the MIDI control surface. Saving with an
 * empty id stores a new preset built from the live bands. Saving with a non-empty id rewrites that
 * preset's name. Either way the preset list is then reread into state. Loading copies a stored
 * preset's values into the live band objects, then replays them band by band through
 * ChangeMasterEqUseCase, between calls that set the surface's EQ frequency, gain and Q flags to
 * false and then back to true. The checked map drives multi-delete and holds only user presets
 * (isPreset false).
 */
package app.usecase2

import app.di.FileNameMaker
import app.di.InjectorHolder
import app.di.UuidMaker
import app.dialog.MidiControlSurface
import app.entity.CenterFrequency
import app.entity.EqBand
import app.entity.MEQ as EqPreset
import app.entity.MasterEQBandValues as MasterEqBandValues
import app.firmware2.PlaylistSource
import app.holder.flatMapTasks
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Every collaborator defaults to the global injector, so tests can pass their own; instrument is a
 * var.
 */
class ChangeMasterEqSaveLoad(
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val fileNameMaker: FileNameMaker = InjectorHolder.injector.fileNameMaker,
    private val meqRepo: PlaylistSource = InjectorHolder.injector.playlistSource,
    private val uuidMaker: UuidMaker = InjectorHolder.injector.uuidMaker,
    private val changeMasterEQUC: ChangeMasterEqUseCase = InjectorHolder.injector.changeMasterEqUseCase,
    private var instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
) : ChangeMasterEqActions {
    /**
     * The flag is read when selectItem is called, not at subscription. The !! throws for an id
     * missing from checked, and buildCheckMap puts only user presets there.
     */
    override fun selectItem(id: String): Completable {
        val checked = !store.state.utility.masterEq.checked[id]!!
        val b = store.dispatchUpdate { it.utility.masterEq.checked[id] = checked }
        return b.enhanceCompletable("ChangeMasterEQSaveLoadSS.toggleCheck")
    }

    /**
     * Deferring moves the state snapshot and the preset lookup to subscription time. A lookup
     * failure inside save then becomes an onError instead of a thrown exception.
     */
    override fun removeItem(id: String): Completable {
        return Completable.defer { save(id) }
            .enhanceCompletable("ChangeMasterEQSaveLoadSS.save id $id")
    }

    /**
     * The deferral lets a missing id, which hits the !! in load, surface as an error on the
     * returned Completable.
     */
    override fun addItem(id: String): Completable {
        return Completable.defer { load(id) }
            .enhanceCompletable("ChangeMasterEQSaveLoadSS.load id $id")
    }

    /**
     * Flips editMode and resets every user preset to unchecked, so each switch starts with nothing
     * selected. Both values are captured at call time.
     */
    override fun clearItems(): Completable {
        val value = store.state.utility.masterEq.presets
        val editMode = !store.state.utility.masterEq.editMode
        val checkedMap = buildCheckMap(value)
        val b = store.dispatchUpdate {
            it.utility.masterEq.editMode = editMode
            it.utility.masterEq.checked = checkedMap.toMutableMap()
        }

        return b.enhanceCompletable("ChangeMasterEQSaveLoadSS.changeEditMode")
    }

    /**
     * The preset lookup and its !! run at subscription, so an unknown id fails the Completable.
     */
    override fun renameItem(id: String): Completable {
        return Completable.defer { setInitialTitleBody(id) }
    }

    override fun deleteCheckedItem(): Completable {
        return Completable.defer { deleteCheckedBody() }
    }

    /**
     * The generated name is computed inside the update lambda, so it is made when the Completable
     * runs.
     */
    override fun syncItems(): Completable {
        val b = store.dispatchUpdate { it.utility.masterEq.title = fileNameMaker.makeFileName() }
        return b.enhanceCompletable("ChangeMasterEQSaveLoadSS.setInitialDayTime")
    }

    override fun openItem(value: String): Completable {
        val b = store.dispatchUpdate { it.utility.masterEq.title = value }
        return b.enhanceCompletable("ChangeMasterEQSaveLoadSS.changeTitle value $value")
    }

    /**
     * Saves the current master EQ settings as a preset.
     */
    private fun save(id: String): Completable {
        // This snapshot is read once; the band objects reached through it are mutated later by
        // configureBand.
        val masterEq = store.state.utility.masterEq
        // A new preset's order is the current count. With three presets the new one gets order 3.
        val preset =
            if (id.isNotEmpty()) masterEq.presets.find { it.id == id }!!
            else createChangeMaster(
                id = uuidMaker.newId(),
                order = masterEq.presets.size.toLong(),
                name = masterEq.name,
                nameJp = masterEq.name,
                bands = masterEq.bands
            )

        // With a non-empty id (the rename dialog), the saved preset keeps its stored band values,
        // its id and its order, and takes only the current name. The live bands are left as they
        // are.
        val p = if (id.isNotEmpty()) {
            // The copy forces isPreset to false and descriptKey to empty, so a factory preset
            // rewritten here comes back as a user preset.
            preset.copy(name = masterEq.name, name_jp = masterEq.name, isPreset = false, descriptKey = "")
        } else {
            preset
        }
        // p is persisted first. The list emitted by openSource afterwards replaces checkedPresets
        // in both branches.
        return meqRepo.fromPlaylist(p)
            .andThen(
                meqRepo.openSource().flatMapCompletable { list ->
                    if (id.isNotEmpty()) {
                        // Clears the selectedId that renameItem set, and leaves the selected
                        // preset and band values unchanged.
                        store.dispatchUpdate {
                            it.utility.masterEq.checkedPresets = list.toMutableList()
                            it.utility.masterEq.dirty = false
                            it.utility.masterEq.selectedId = ""
                        }
                    } else {
                        // These calls write the new preset's gain, frequency and Q (the current
                        // ones) into masterEq.bands.
                        val band1 = configureBand(EqBand.Band1, p.gainBand1, p.freqBand1, null)
                        // Bands 1 and 5 pass a null Q, so configureBand leaves their Q as it is;
                        // only bands 2 to 4 carry a stored Q.
                        val band2 = configureBand(EqBand.Band2, p.gainBand2, p.freqBand2, p.qBand2)
                        val band3 = configureBand(EqBand.Band3, p.gainBand3, p.freqBand3, p.qBand3)
                        val band4 = configureBand(EqBand.Band4, p.gainBand4, p.freqBand4, p.qBand4)
                        val band5 = configureBand(EqBand.Band5, p.gainBand5, p.freqBand5, null)
                        // configureBand returns the same objects held in masterEq.bands, so these
                        // bandValues entries share those instances.
                        store.dispatchUpdate {
                            it.utility.masterEq.checkedPresets = list.toMutableList()
                            it.utility.masterEq.selectedPreset = p
                            it.utility.masterEq.bandValues[EqBand.Band1] = band1
                            it.utility.masterEq.bandValues[EqBand.Band2] = band2
                            it.utility.masterEq.bandValues[EqBand.Band3] = band3
                            it.utility.masterEq.bandValues[EqBand.Band4] = band4
                            it.utility.masterEq.bandValues[EqBand.Band5] = band5
                            it.utility.masterEq.dirty = false
                            // Resets selectedOrder to -1.
                            it.utility.masterEq.selectedOrder = -1
                        }
                    }
                }
            )
    }

    /**
     * Loads a master EQ preset and applies it.
     */
    private fun load(id: String): CompletableSource {
        // Runs at subscription because addItem defers it; a missing id throws on the !!.
        val masterEq = store.state.utility.masterEq
        val preset = masterEq.presets.find { it.id == id }!!
        // These calls mutate the live band objects before anything is sent. A frequency code
        // unknown to CenterFrequency throws here, before the store update.
        val band1 = configureBand(EqBand.Band1, preset.gainBand1, preset.freqBand1, null)
        val band2 = configureBand(EqBand.Band2, preset.gainBand2, preset.freqBand2, preset.qBand2)
        val band3 = configureBand(EqBand.Band3, preset.gainBand3, preset.freqBand3, preset.qBand3)
        val band4 = configureBand(EqBand.Band4, preset.gainBand4, preset.freqBand4, preset.qBand4)
        val band5 = configureBand(EqBand.Band5, preset.gainBand5, preset.freqBand5, null)
        // The steps run in order: mark the preset selected and clean, set the three surface flags
        // to false, then send frequency and gain for all five bands and Q for bands 2 to 4, then
        // set the flags back to true. The band arguments are built when the chain is assembled.
        // The deferEq calls check the connection only when the chain reaches them.
        return store.dispatchUpdate {
            it.utility.masterEq.selectedPreset = preset
            it.utility.masterEq.dirty = false
        }
            .andThen(deferEqFrequency(value = false))
            .andThen(deferEqGain(value = false))
            .andThen(deferEqQ(value = false))
            .andThen(setBandType(band1, EqBand.Band1))
            .andThen(setBandType(band2, EqBand.Band2))
            .andThen(setBandType(band3, EqBand.Band3))
            .andThen(setBandType(band4, EqBand.Band4))
            .andThen(setBandType(band5, EqBand.Band5))
            .andThen(setBandGain(band1, EqBand.Band1))
            .andThen(setBandGain(band2, EqBand.Band2))
            .andThen(setBandGain(band3, EqBand.Band3))
            .andThen(setBandGain(band4, EqBand.Band4))
            .andThen(setBandGain(band5, EqBand.Band5))
            .andThen(setBandQ(band2, EqBand.Band2))
            .andThen(setBandQ(band3, EqBand.Band3))
            .andThen(setBandQ(band4, EqBand.Band4))
            .andThen(deferEqFrequency(value = true))
            .andThen(deferEqGain(value = true))
            .andThen(deferEqQ(value = true))
    }

    /**
     * Writes into the band object already stored in state rather than a copy; the !! throws if the
     * band is absent.
     */
    private fun configureBand(
        bd: EqBand,
        gain: Long,
        freq: Long,
        q: Long?
    ): MasterEqBandValues {
        val masterEq = store.state.utility.masterEq
        val band1 = masterEq.bands[bd]!!
        // fromCode(freq)!! throws for a code that matches no CenterFrequency.
        band1.centerFrequency = CenterFrequency.fromCode(freq)!!
        q?.let {
            band1.q.value = q
        }
        band1.gain.value = gain
        return band1
    }

    private fun setBandType(
        band: MasterEqBandValues,
        bd: EqBand
    ): Completable {
        // Index of the band's center frequency in CenterFrequency.values(), or -1 if none matches.
        val code = CenterFrequency.values().indexOfFirst { it.code == band.centerFrequency.code }
        // The enum position is sent, not the code. A frequency equal to the third entry gives 2,
        // and -1 is passed on unchanged.
        return changeMasterEQUC.changeFrequency(code, bd, constraint = false, dirty = false)
    }

    private fun setBandGain(
        band: MasterEqBandValues,
        bd: EqBand
    ): Completable {
        // Sends the band's gain with constraint and dirty both false, as every replay call in load
        // does.
        return changeMasterEQUC.changeGain(band.gain.value, bd, constraint = false, dirty = false)
    }

    private fun setBandQ(
        b: MasterEqBandValues,
        bd: EqBand
    ): Completable {
        // Only load calls this, and only for bands 2, 3 and 4.
        return changeMasterEQUC.changeQ(b.q.value, bd, constraint = false, dirty = false)
    }

    /**
     * The defer delays the connection check until subscription, so inside load's chain it reflects
     * the state at that point.
     */
    fun deferEqFrequency(value: Boolean): Completable {
        return Completable.defer { applyEqFrequency(value) }
    }

    private fun applyEqFrequency(value: Boolean): CompletableSource {
        // When the connection is not ready the step completes without touching the instrument, so
        // load can still finish.
        if (!store.state.connection.isReady) {
            return Completable.complete()
        }
        return instrument.setEqFrequency(value)
    }


    /**
     * Same deferred connection check as deferEqFrequency, applied to the gain flag.
     */
    fun deferEqGain(value: Boolean): Completable {
        return Completable.defer { applyEqGain(value) }
    }

    private fun applyEqGain(value: Boolean): CompletableSource {
        if (!store.state.connection.isReady) {
            return Completable.complete()
        }
        return instrument.setEqGain(value)
    }


    /**
     * Same deferred connection check, applied to the Q flag.
     */
    fun deferEqQ(value: Boolean): Completable {
        return Completable.defer { applyEqQ(value) }
    }

    private fun applyEqQ(value: Boolean): CompletableSource {
        if (!store.state.connection.isReady) {
            return Completable.complete()
        }
        return instrument.setEqQ(value)
    }


    private fun deleteCheckedBody(): Completable {
        val masterEq = store.state.utility.masterEq
        val map = masterEq.checked
        // Keeps only the ids whose flag is true. For {A:true, B:false} this gives [A].
        val deleteIds = map
            .filter {
                it.value
            }
            .keys.toList()

        // The checked ids go to meqRepo.fromList, and the list is then reread from openSource. An
        // empty selection still goes through both calls.
        val b = meqRepo.fromList(deleteIds)
            .andThen(
                meqRepo.openSource()
                    .flatMapTasks { list ->
                        store.dispatch { state ->
                            state.utility.masterEq.checkedPresets = list.toMutableList()
                            // If the selected preset is no longer in the reread list, it is
                            // replaced with a blank EqPreset and the dirty flag is cleared. The ?.
                            // treats a null selection as missing.
                            if (list.none { it.id == state.utility.masterEq.selectedPreset?.id }) {
                                state.utility.masterEq.selectedPreset = EqPreset()
                                state.utility.masterEq.dirty = false
                            }
                            // Rebuilding from the reread list drops the ids just removed and
                            // unchecks everything else.
                            state.utility.masterEq.checked = buildCheckMap(list).toMutableMap()
                        }
                    }
            )

        return b.enhanceCompletable("ChangeMasterEQSaveLoadSS.deleteCheckedItem")
    }

    private fun setInitialTitleBody(id :String): CompletableSource {
        val value = store.state.utility.masterEq.presets
        // The !! throws for an unknown id; renameItem's defer turns that into an error.
        val preset = value.find { it.id == id }!!
        val b = store.dispatchUpdate {
            it.utility.masterEq.title = preset.name
            it.utility.masterEq.selectedOrder = preset.order
            it.utility.masterEq.selectedId = id
        }
        return b.enhanceCompletable("ChangeMasterEQSaveLoadSS.setInitialTitle id $id")
    }

    /**
     * Factory presets are excluded and every entry starts false. Presets [A(isPreset true), B, C]
     * give {B:false, C:false}.
     */
    private fun buildCheckMap(list: List<EqPreset>): Map<String, Boolean> {
        return list.filter {
            !it.isPreset
        }.map { it.id to false }
            .toMap()
    }

    private fun createChangeMaster(
        id: String,
        order: Long,
        name: String,
        nameJp: String,
        bands: Map<EqBand, MasterEqBandValues>
    ): EqPreset {

        // Each !! throws if a band is missing from the map; all five must be present.
        val b1code = bands[EqBand.Band1]!!.centerFrequency.code
        val b2code = bands[EqBand.Band2]!!.centerFrequency.code
        val b3code = bands[EqBand.Band3]!!.centerFrequency.code
        val b4code = bands[EqBand.Band4]!!.centerFrequency.code
        val b5code = bands[EqBand.Band5]!!.centerFrequency.code
        // Q is stored only for bands 2 to 4, which matches load sending Q only for those bands.
        val q2 = bands[EqBand.Band2]!!.q.value
        val q3 = bands[EqBand.Band3]!!.q.value
        val q4 = bands[EqBand.Band4]!!.q.value
        val gain1 = bands[EqBand.Band1]!!.gain.value
        val gain2 = bands[EqBand.Band2]!!.gain.value
        val gain3 = bands[EqBand.Band3]!!.gain.value
        val gain4 = bands[EqBand.Band4]!!.gain.value
        val gain5 = bands[EqBand.Band5]!!.gain.value
        // The unnamed empty string fills the sixth constructor parameter by position, between the
        // named isPreset and freqBand1.
        return EqPreset(
            id = id,
            order = order,
            name = name,
            jpName = nameJp,
            isPreset = false,
            "",
            freqBand1 = b1code,
            freqBand2 = b2code,
            freqBand3 = b3code,
            freqBand4 = b4code,
            freqBand5 = b5code,
            qBand2 = q2,
            qBand3 = q3,
            qBand4 = q4,
            gainBand1 = gain1,
            gainBand2 = gain2,
            gainBand3 = gain3,
            gainBand4 = gain4,
            gainBand5 = gain5,
        )
    }

}
