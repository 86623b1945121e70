package jp.co.dalratix.smartpianist.parametercontroller.recording

interface RecordingPartControllerDelegate {
    // Int型のパラメータを変更（パラメータID指定）
    //
    // Params:
    //     partIndex – パートのインデックス
    //     paramId – 変更するパラメータID
    //     value – 変更する値
    fun recordingVoiceNumParameterUpdated(index: Int, recParamID: RecParamID, value: Int) {}
    /**
     * Takes a partIndex, although it sets a song-channel parameter.
     */
    fun recordingVoiceSongChParameterUpdated(index: Int, recParamID: RecParamID, value: Int) {}
    /**
     * Addressed by channelIndex, unlike the other setters, which all take a partIndex.
     */
    fun recordingPartSongChParameterUpdated(index: Int, recParamID: RecParamID, value: Boolean) {}
    // int型のパラメータを変更
    //
    // Params:
    //     partIndex – パートのインデックス
    //     paramId – 変更するパラメータID
    //     value – 変更する値
    fun recordingVoiceStyleChParameterUpdated(index: Int, recParamID: RecParamID, value: Int) {}
    // Int型のパラメータを変更
    //
    // Params:
    //     partIndex – パートのインデックス
    //     paramId – 変更するパラメータID
    //     value – 変更する値
    fun recordingRecPartParameterUpdated(index: Int, recParamID: RecParamID, value: Int) {}
    /**
     * These are the Boolean counterparts of the Int setters above, with the same partIndex and
     * paramId arguments.
     */
    fun recordingPartParameterUpdated(index: Int, recParamID: RecParamID, value: Boolean) {}
    fun recordingPartStyleChParameterUpdated(index: Int, recParamID: RecParamID, value: Boolean) {}
    fun recordingDataExistParameterUpdated(index: Int, recParamID: RecParamID, value: Boolean) {}
}
