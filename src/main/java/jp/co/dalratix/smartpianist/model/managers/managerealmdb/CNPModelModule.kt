/*
 * Declares a Realm module naming the model classes that make up one Realm schema: seven parameter
 * models from the parammodel package and eighteen data models from the datamodel package. A Realm
 * configuration given this module builds its schema from exactly these classes rather than from
 * every model class in the app. A RealmObject subclass left out of the list cannot be queried or
 * written through a Realm opened with that configuration.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import io.realm.annotations.RealmModule

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPDemoDataModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPFavAudioModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMEQModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMicPresetModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMicPresetParamSetModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceDefaults
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPPianoVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPReverbModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPSongModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleMixerModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPUserSongModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVHarmonyModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVIconModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.RhythmModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.VoiceInfoModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.VoiceSetModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPCommonParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMEQParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMasterParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPSongParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPStyleParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPSystemParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPVoiceParamModel

/**
 * Adding, removing or renaming a class here changes the schema Realm expects in every file opened
 * with this module. Realm refuses to open an existing file whose stored schema differs, unless the
 * configuration supplies a migration or allows the file to be deleted.
 */
@RealmModule(
        classes = [
            CNPMasterParamModel::class,
            CNPVoiceParamModel::class,
            CNPStyleParamModel::class,
            CNPSongParamModel::class,
            CNPCommonParamModel::class,
            CNPSystemParamModel::class,
            CNPMEQParamModel::class,
            CNPPianoVoiceModel::class,
            CNPVoiceModel::class,
            CNPStyleModel::class,
            CNPPianoVoiceDefaults::class,
            CNPStyleMixerModel::class,
            CNPSongModel::class,
            CNPUserSongModel::class,
            CNPFavAudioModel::class,
            CNPMEQModel::class,
            CNPReverbModel::class,
            CNPMicPresetModel::class,
            CNPVHarmonyModel::class,
            CNPVIconModel::class,
            CNPDemoDataModel::class,
            CNPMicPresetParamSetModel::class,
            RhythmModel::class,
            VoiceSetModel::class,
            VoiceInfoModel::class]
)
/**
 * The body stays empty because Realm reads only the annotation; being internal, the module can be
 * referenced only from inside this Kotlin module.
 */
internal class CNPModelModule
