package jp.co.dalratix.smartpianist.model.instrumentdata.standalone

import jp.co.dalratix.smartpianist.model.instrumentdata.commonParamAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.commonParamInfoMap

// This model's parameter tables: nothing in the code tells them apart from the common ones.
val paramAttrInfos = commonParamAttrInfos
val paramInfoMap = commonParamInfoMap
