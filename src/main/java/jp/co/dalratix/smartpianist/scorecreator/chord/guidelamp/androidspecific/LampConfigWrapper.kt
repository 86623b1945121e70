package jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.androidspecific

/**
 * ガイドランプ/ストリームライトの発光位置情報ラッパークラス。
 *
 */
class LampConfigWrapper {
    /**
     * LampConfigWrapper のJNI共通メソッド。
     *
     * @param lampConfig LampConfig構造体。
     *
     * @return ハンドル。
     */
    external fun native_initLampConfigWrapper(lampConfig: Long, type: Int, splitEighth: Int, stage: Int, timing: Int): Long
    /**
     * LampConfigWrapper のJNI共通メソッド。
     *
     * @param instance インスタンスのポインタ。
     *
     */
    external fun native_deleteLampConfigWrapper(instance: Long)

}
