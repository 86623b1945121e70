package jp.co.dalratix.smartpianist.model.instrumentdata.sclp_7350

import jp.co.dalratix.smartpianist.model.instrumentdata.commonParamAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.commonParamInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.commonDefaultValues

// This model's parameter tables: nothing in the code tells them apart from the common ones.
val paramAttrInfos = commonParamAttrInfos
val paramInfoMap = commonParamInfoMap
val defaultValues = commonDefaultValues
