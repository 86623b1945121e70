package jp.co.dalratix.smartpianist.viewcontrollers.mixer

import android.view.View
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

/**
 * MixerViewのDelegateインターフェイス。
 */
interface MixerViewDelegate {

    /**
     * 現在のPartの個数を返します。
     *
     * @return Partの個数
     */
    fun getPartCount(): Int

    /**
     * 指定したインデックス（左からのインデックス）のPartを返します。
     *
     * @param index インデックス
     * @return Partのインスタンス
     */
    fun getPartAt(index: Int): Part

    /**
     * マスターボリュームのパートがアサインされているのならそれを返します。
     * なければ　null を返します。
     *
     * @return パートのインスタンス
     */
    fun getMasterPart(): Part?

    /**
     * Viewの生成直後に各Partのパラメータを設定します。
     *
     * @param mixerPartView mixerPartView
     */
    fun configurePartView(mixerPartView: MixerPartView)

    /**
     * 指定したPartのボタンがタップされた時に通知を受け取ります。
     *
     * @param part タップされたPartのインスタンス
     */
    fun onPartButtonTapped(part: Part)

    /**
     * リバーブボタンがタップされた時に通知を受け取ります。
     *
     * @param button タップされたボタンのインスタンス
     */
    fun onButtonTapped(button: View)

    /**
     * PAN値の範囲を取得します。
     *
     * @param part PAN値の範囲を取得するPartのインスタンス
     * @return　PanのIntegerParamInfo
     */
    fun getPanParamInfo(part: Part): IntegerParamInfo?

    /**
     * PAN値を設定します。
     *
     * @param part PAN値を変更するPartのインスタンス
     * @param value 変更するパン値
     */
    fun setPanValue(part: Part, value: Int)

    /**
     * PAN値をリセットします。
     *
     * @param part PAN値を変更するPartのインスタンス
     */
    fun resetPan(part: Part)

    /**
     * リバーブの値の範囲を取得します。
     *
     * @param part リバーブ値の範囲を取得するPartのインスタンス
     * @return ReverbのIntegerParamInfo
     */
    fun getReverbDepthParamInfo(part: Part): IntegerParamInfo

    /**
     * リバーブ値を設定します。
     *
     * @param part リバーブ値を変更するPartのインスタンス
     * @param value リバーブの値
     */
    fun setReverbDepth(part: Part, value: Int)

    /**
     * リバーブ値をリセットします。
     *
     * @param part リバーブ値を変更するPartのインスタンス
     */
    fun resetReverbDepth(part: Part)

    /**
     * ボリューム値の範囲を取得します。
     *
     * @param part ボリューム値の範囲を取得するPartのインスタンス
     * @return ボリュームのIntegerParamInfo
     */
    fun getVolumeParamInfo(part: Part): IntegerParamInfo

    /**
     * ボリューム値を設定します。
     *
     * @param part ボリューム値を変更するPartのインスタンス
     * @param value ボリュームの値
     */
    fun setVolume(part: Part, value: Int)

    /**
     * ボリューム値をリセットします。
     *
     * @param part ボリューム値を変更するPartのインスタンス
     */
    fun resetVolume(part: Part)

    /**
     * 指定したPartの背景色を取得します。
     *
     * @param part 色を取得するPartのインスタンス
     * @param alternate 偶数番目のセルの色を変えるかどうかのフラグ
     * @return 背景色
     */
    fun getPartBackgroundColor(part: Part, alternate: Boolean): Int

    /**
     * 指定したPartのテキスト色を取得します。
     *
     * @param part 色を取得するPartのインスタンス
     * @param alternate 偶数番目のセルの色を変えるかどうかのフラグ
     * @return テキスト色
     */
    fun getPartTextColor(part: Part, alternate: Boolean): Int

    /**
     * 指定したPartのボーダー色を取得します。
     *
     * @param part 色を取得するPartのインスタンス
     * @param alternate 偶数番目のセルの色を変えるかどうかのフラグ
     * @return ボーダー色
     */
    fun getPartBorderColor(part: Part, alternate: Boolean): Int

    /**
     * 指定したPartのアイコン色を取得します。
     *
     * @param part 色を取得するPartのインスタンス
     * @return アイコン色
     */
    fun getPartIconColor(part: Part): Int
}
