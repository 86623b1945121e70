/*
 * Fetches the layer or left keyboard part data for an instrument, but only when the ability spec
 * allows that part. Otherwise it returns a Single of an empty Optional without calling the data
 * source. The get functions delegate directly to their find counterparts.
 */
package app.backup

import app.entity2.Voice as PartialSongData
import app.model3.InstrumentType
import app.settings7.AbilitySpec
import app.settings7.LayerOptionToggle
import app.settings7.LeftOptionToggle
import app.settings7.LeftSupportToggle
import app.settings7.TimbreToggle
import app.source.SongDataSource
import app.state.KeyboardPart
import java.util.Optional
import io.reactivex.Single

object KeyboardLayerHelper {
    fun getKeyboardLayer(
        songDataSource: SongDataSource,
        abilitySpec: AbilitySpec,
        instrumentType: InstrumentType
    ): Single<Optional<PartialSongData>> = findKeyboardLayer(songDataSource, abilitySpec, instrumentType)

    fun getKeyboardLeft(
        songDataSource: SongDataSource,
        abilitySpec: AbilitySpec,
        instrumentType: InstrumentType
    ): Single<Optional<PartialSongData>> = findKeyboardLeft(songDataSource, abilitySpec, instrumentType)

    /**
     * Either the timbre toggle or the layer option set to Yes is enough to fetch. For example, a
     * spec with timbreToggle No and layerSupportOption Yes still fetches KeyboardLayer.
     */
    fun findKeyboardLayer(
        songDataSource: SongDataSource,
        abilitySpec: AbilitySpec,
        instrumentType: InstrumentType
    ): Single<Optional<PartialSongData>> =
        if(abilitySpec.timbreToggle == TimbreToggle.Yes || abilitySpec.layerSupportOption == LayerOptionToggle.Yes)
            songDataSource.fetchData(instrumentType, KeyboardPart.KeyboardLayer)
        else
            Single.just(Optional.empty())


    /**
     * Uses the same rule as findKeyboardLayer, with leftSupport or leftSupportOption at Yes
     * enabling the KeyboardLeft fetch.
     */
    fun findKeyboardLeft(
        songDataSource: SongDataSource,
        abilitySpec: AbilitySpec,
        instrumentType: InstrumentType
    ): Single<Optional<PartialSongData>> =
        if(abilitySpec.leftSupport == LeftSupportToggle.Yes || abilitySpec.leftSupportOption == LeftOptionToggle.Yes)
            songDataSource.fetchData(instrumentType, KeyboardPart.KeyboardLeft)
        else
            Single.just(Optional.empty())
}
