package jp.co.dalratix.smartpianist.parametercontroller.voice

/**
 * 楽器未接続時に音色切り替えで掛かるパラメータの初期化
 */
interface VoiceSetParameterInitializable {
}
