package jp.co.dalratix.smartpianist.model.instrumentdata

/**
 * 各種パラメータを読み込むためのインターフェース
 */
interface ParameterGettable {
}
