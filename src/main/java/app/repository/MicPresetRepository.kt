/*
 * Loads the mic presets stored in Realm and pairs each with its parameter set for a given
 * instrument type. loadTrack defers the work to subscription. loadMicPresets then opens a session,
 * derives each parameter-set id with buildPresetId, and turns every matched pair into a Mic
 * through toMicPreset.
 */
package app.repository

import app.entity.Mic
import app.firmware2.TrackLoader
import app.model3.InstrumentType
import app.util.Preconditions
import com.dalratix.sp_front.repository.realm.datamodel.CNPMicPresetModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPMicPresetParamSetModel
import io.reactivex.Single

/**
 * MicPreset 関連の Repository 実装です
 */
class MicPresetRepository(
    private val realmProvider: RealmProvider
) : TrackLoader {

    override fun loadTrack(instrumentType: InstrumentType): Single<List<Mic>> =
        Single.defer { loadMicPresets(instrumentType) }

    private fun loadMicPresets(instrumentType: InstrumentType): Single<List<Mic>> =
        realmProvider.openSession().use { realm ->
            val micPresets = realm.where(CNPMicPresetModel::class.java).findAll()
            val presetList = mutableListOf<Mic>()

            for (micPreset in micPresets) {
                val id = buildPresetId(
                    id = micPreset.id.toLong(),
                    instrumentType = instrumentType
                )
                // A preset with no parameter set under the derived id is skipped rather than
                // failing the load.
                realm.where(CNPMicPresetParamSetModel::class.java)
                    .equalTo("id", id)
                    .findFirst()?.let {
                        presetList.add(toMicPreset(micPreset, it))
                    }
            }

            return Single.just(presetList)
        }

    fun buildPresetId(
        id: Long,
        instrumentType: InstrumentType
    ): String {
        // Only Csp170 gets the prefix "1_"; every other type, listed or not, gets "0_". For
        // example, preset id 3 gives "1_3" for Csp170 and "0_3" for Csp255.
        return when (instrumentType) {
            InstrumentType.Csp150,
            InstrumentType.CspP,
            InstrumentType.Csp295,
            InstrumentType.Csp275,
            InstrumentType.Csp255 -> {
                "0_$id"
            }

            InstrumentType.Csp170 -> {
                "1_$id"
            }

            else -> {
                "0_$id"
            }
        }
    }

    fun toMicPreset(
        model: CNPMicPresetModel,
        paramSet: CNPMicPresetParamSetModel
    ): Mic {
        // A missing name, Japanese name or description key is reported, yet the Mic is still built
        // with an empty string in its place. The numeric parameters are widened to Long, and the
        // noise gate and compressor switches are copied as they are.
        Preconditions.assertCondition(model.name != null, "想定外@Repository")
        Preconditions.assertCondition(model.name_jp != null, "想定外@Repository")
        Preconditions.assertCondition(model.descriptKey != null, "想定外@Repository")
        return Mic(
            id = model.id.toLong(),
            name = model.name ?: "",
            localizedName = model.name_jp ?: "",
            descriptKey = model.descriptKey ?: "",
            volumeMic = paramSet.volumeMic.toLong(),
            micEQLowFreqVocal = paramSet.miceqLowFreqVocal.toLong(),
            micEQLowGainVocal = paramSet.miceqLowGainVocal.toLong(),
            micEQMidFreqVocal = paramSet.miceqMidFreqVocal.toLong(),
            micEQMidGainVocal = paramSet.miceqMidGainVocal.toLong(),
            micEQHighFreqVocal = paramSet.miceqHighFreqVocal.toLong(),
            micEQHighGainVocal = paramSet.miceqHighGainVocal.toLong(),
            micNoiseGateVocal = paramSet.micNoiseGateVocal,
            micNGateThresVocal = paramSet.micNGateThresVocal.toLong(),
            micCompOnOffVocal = paramSet.micCompOnOffVocal,
            micCompThresVocal = paramSet.micCompThresVocal.toLong(),
            micCompRatioVocal = paramSet.micCompRatioVocal.toLong(),
            micCompOutVocal = paramSet.micCompOutVocal.toLong(),
        )
    }
}
