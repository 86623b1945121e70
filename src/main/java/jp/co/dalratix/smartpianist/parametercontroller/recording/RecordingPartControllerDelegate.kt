package jp.co.dalratix.smartpianist.parametercontroller.recording

interface RecordingPartControllerDelegate {
    // Int型のパラメータを変更（パラメータID指定）
    //
    // Params:
    //     partIndex – パートのインデックス
    //     paramId – 変更するパラメータID
    //     value – 変更する値
    fun setIntParam(partIndex: Int, paramId: RecParamID, value: Int)
    /**
     * Takes a partIndex, although it sets a song-channel parameter.
     */
    fun setSongChannelIntParam(partIndex: Int, paramId: RecParamID, value: Int)
    /**
     * Addressed by channelIndex, unlike the other setters, which all take a partIndex.
     */
    fun setSongChannelFlagParam(channelIndex: Int, paramId: RecParamID, value: Boolean)
    // int型のパラメータを変更
    //
    // Params:
    //     partIndex – パートのインデックス
    //     paramId – 変更するパラメータID
    //     value – 変更する値
    fun setIntStateParam(partIndex: Int, paramId: RecParamID, value: Int)
    // Int型のパラメータを変更
    //
    // Params:
    //     partIndex – パートのインデックス
    //     paramId – 変更するパラメータID
    //     value – 変更する値
    fun setPartIntParam(partIndex: Int, paramId: RecParamID, value: Int)
    /**
     * These are the Boolean counterparts of the Int setters above, with the same partIndex and
     * paramId arguments.
     */
    fun setFlagParam(partIndex: Int, paramId: RecParamID, value: Boolean)
    fun setPartFlagParam(partIndex: Int, paramId: RecParamID, value: Boolean)
    fun setStateFlagParam(partIndex: Int, paramId: RecParamID, value: Boolean)
}
