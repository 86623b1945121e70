package jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.model.global.configtables.ModelType
import android.support.v4.media.session.MediaSessionCompat
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterGettable
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterSettable

/**
 * The parameters of the current settings (id 00000000-0000-0000-0000-000000000000) or of one
 * registration: its name, order, date, categories (comma-separated RegistCategory ordinals) and
 * app, the six parameter groups, and the audio arrangement (-1 for none). The fields are those of
 * the Realm schema of CNPMasterParamModel (its generated proxy lists them).
 */
open class CNPMasterParamModel(
    @PrimaryKey
    var id: String = "00000000-0000-0000-0000-000000000000",
    var name: String = "",
    var order: Int = 0,
    var createdDate: Date = Date(),
    var categories: String = "",
    var selectedApp: Int = 0,
    var canSelectPianoApp: Boolean = true,
    var voiceParam: CNPVoiceParamModel = CNPVoiceParamModel(),
    var songParam: CNPSongParamModel = CNPSongParamModel(),
    var styleParam: CNPStyleParamModel = CNPStyleParamModel(),
    var systemParam: CNPSystemParamModel = CNPSystemParamModel(),
    var commonParam: CNPCommonParamModel = CNPCommonParamModel(),
    var meqParam: CNPMEQParamModel = CNPMEQParamModel(),
    var audioArrangePattern: Int = 0,
    var audioArrangeType: Int = 0,
    var audioArrangeVariation: Int = 0
) : RealmObject(), ParameterGettable, ParameterSettable {
    /** The group of this model that keeps the parameter (its modelType's), or this model itself. */
    private fun groupOf(pid: Pid): Any = when (pid.modelType) {
        ModelType.VOICE -> voiceParam
        ModelType.SONG -> songParam
        ModelType.STYLE -> styleParam
        ModelType.SYSTEM -> systemParam
        ModelType.COMMON -> commonParam
        ModelType.MEQ -> meqParam
        else -> this
    }

    override fun value(pid: Pid): Any? = groupOf(pid).let { if (it === this) MediaSessionCompat.W5(this, pid) else (it as ParameterGettable).value(pid) }

    override fun setValue(value: Any?, pid: Pid) = groupOf(pid).let { if (it === this) MediaSessionCompat.F4(this, value, pid) else (it as ParameterSettable).setValue(value, pid) }
}
