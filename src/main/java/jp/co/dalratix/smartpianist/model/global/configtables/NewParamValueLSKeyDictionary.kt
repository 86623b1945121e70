package jp.co.dalratix.smartpianist.model.global.configtables

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/// Maps each parameter value to the string resource id that labels it
val newParamValueLsKeys: Map<Pid, Map<Int, Int>> = mapOf(
    Pid.SOUND_COLLECTION_EQ to mapOf(
        0 to 2131821476,
        1 to 2131821474
    ),
    Pid.AUX_OUT_VOL_FIX to mapOf(
        1 to 2131821056,
        0 to 2131821057
    ),
    Pid.SOUND_BOOST_TYPE to mapOf(
        0 to 2131821578,
        1 to 2131821824,
        2 to 2131821825
    )
)
