package jp.co.dalratix.smartpianist.parametercontroller.recording

/**
 * 録音モード
 */
enum class RecordingMode {
    overWrite,  // 上書き再録音
    newRec      // 新規録音
}
