package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

/**
 * 各パラメータの選択画面 (Fragmentバージョン) のコントローラインターフェース
 */
interface ParameterSelectFragmentControllable
