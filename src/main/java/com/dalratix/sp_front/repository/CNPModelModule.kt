/*
 * Defines a Realm schema module: the annotated class lists every model type, parameter models and
 * data models alike, that a Realm configured with this module may store. Two of them,
 * RealmAudioAnalysisData and DemoObject, live in this same package, and CNPStyleMixerModel comes
 * from another package. All the others come from the realm datamodel and parammodel packages. Only
 * the annotation carries meaning here.
 */
package com.dalratix.sp_front.repository

import com.dalratix.sp_front.repository.realm.datamodel.CNPDemoDataModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPFavAudioModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPMEQModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPMicPresetModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPMicPresetParamSetModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceDefaults
import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPReverbModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPSongModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleMixerModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPStyleModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPUserSongModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPVHarmonyModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPVIconModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPVoiceModel
import com.dalratix.sp_front.repository.realm.datamodel.RegistrationModel
import com.dalratix.sp_front.repository.realm.datamodel.RhythmModel
import com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel
import com.dalratix.sp_front.repository.realm.datamodel.VoiceInfoModel
import com.dalratix.sp_front.repository.realm.datamodel.VoiceSetModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPCommonParamModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPMEQParamModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPMasterParamModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPStyleParamModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPSystemParamModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPVoiceParamModel

import io.realm.annotations.RealmModule

/**
 * A model class left out of this array is outside the schema of any Realm configured with only
 * this module, so a new persisted model must be added here too. GlobalBackupModel is declared in
 * GlobalBackupModule instead.
 */
@RealmModule(classes = [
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
    VoiceInfoModel::class,
    RealmAudioAnalysisData::class,
    DemoObject::class,
    RegistrationModel::class,
    SerializedRegistrationDataModel::class
])
/**
 * The class has no members; Realm reads only its annotation, and an instance of it is what a Realm
 * configuration accepts as a module.
 */
class CNPModelModule(
)
