package jp.co.dalratix.smartpianist.model.instrumentdata._17csp

import jp.co.dalratix.smartpianist.model.instrumentdata.commonParamAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.commonParamInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.commonDefaultValues
import jp.co.dalratix.smartpianistcore.spec.SecChangeSensitivityValue
import app.settings2.SectionThresholds
import app.settings7.Sensitivity

// This model's parameter tables: nothing in the code tells them apart from the common ones.
val paramAttrInfos = commonParamAttrInfos
val paramInfoMap = commonParamInfoMap
val defaultValues = commonDefaultValues

// The other tables of the arrangers that callers read from this package. The code holds no data
// for them: the parameter information is this model's table, the key-off sampling steps are every
// raw value, and the voice category icons are the ones ImageManager falls back to.
val paramInfos = paramInfoMap
val steps: List<Int> = (0..127).toList()
const val defaultIconId = "T100"
const val specialIconId = "T201"

// The dynamics points of auto section change per sensitivity, from the section thresholds of the
// four main sections: (start of a section's range, start of the next one), the last ending at the
// top of the range. E.g. Low: (0, 60), (60, 80), (80, 95), (95, 127).
val sensitivityPoints: Map<SecChangeSensitivityValue, List<Pair<Int, Int>>> =
    SecChangeSensitivityValue.values().associateWith { sensitivity ->
        val ranges = SectionThresholds().getRanges(Sensitivity.fromCode(sensitivity.value.toLong())!!)
        ranges.mapIndexed { i, range -> range.first.toInt() to (ranges.getOrNull(i + 1)?.first ?: range.last).toInt() }
    }

// The names of the firmware update files the instrument reads, one per CSP model.
const val updateFileNameCSPH = "CSP-170UPDATE.DAT"
const val updateFileNameCSPM = "CSP-150UPDATE.DAT"
const val updateFileNameCSPP = "P-S500UPDATE.DAT"
const val updateFileNameCSP295 = "CSP-295UPDATE.DAT"
const val updateFileNameCSP275 = "CSP-275UPDATE.DAT"
const val updateFileNameCSP255 = "CSP-255UPDATE.DAT"

// The mic input level above which the level meter turns from green to red. The code holds no value
// for it: this is the meter's own default threshold (MicInputLevelView).
const val micInputLevelThreshold = 90
