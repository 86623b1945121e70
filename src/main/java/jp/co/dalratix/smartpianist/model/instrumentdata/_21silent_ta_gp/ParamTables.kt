package jp.co.dalratix.smartpianist.model.instrumentdata._21silent_ta_gp

import jp.co.dalratix.smartpianist.model.instrumentdata.commonParamAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.commonParamInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.commonDefaultValues

// This model's parameter tables: nothing in the code tells them apart from the common ones.
val paramAttrInfos = commonParamAttrInfos
val paramInfoMap = commonParamInfoMap
val defaultValues = commonDefaultValues
