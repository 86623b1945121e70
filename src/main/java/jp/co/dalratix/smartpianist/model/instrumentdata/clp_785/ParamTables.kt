package jp.co.dalratix.smartpianist.model.instrumentdata.clp_785

import jp.co.dalratix.smartpianist.model.global.configtables.ModelType
import jp.co.dalratix.smartpianist.model.instrumentdata.commonParamAttrInfos
import jp.co.dalratix.smartpianist.model.instrumentdata.commonParamInfoMap
import jp.co.dalratix.smartpianist.model.instrumentdata.commonDefaultValues

// This model's parameter tables: the common ones, less the style parameters (the model has no styles, its spec; the
// sync's send loop ends at a style select on a model whose spec doesn't take the app's style first).
val paramAttrInfos = commonParamAttrInfos.filterKeys { it.modelType != ModelType.STYLE }
val paramInfoMap = commonParamInfoMap
val defaultValues = commonDefaultValues
