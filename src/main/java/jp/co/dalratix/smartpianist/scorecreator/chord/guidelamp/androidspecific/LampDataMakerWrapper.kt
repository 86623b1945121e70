package jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.androidspecific

/**
 * ガイドランプ/ストリームライトのデータ作成クラス。
 *
 */
class LampDataMakerWrapper {

    /**
     * LampDataMakerWrapper のJNI共通メソッド。
     *
     * @param instance インスタンスのポインタ。
     */
    external fun native_deleteLampDataMakerWrapper(instance: Long)

    /**
     * LampDataMakerWrapper のJNI共通メソッド。
     *
     * @param externalInfo  ガイドランプ/ストリームライト用外部情報構造体のポインタ。
     * @return ハンドル。
     */
    external fun native_initLampDataMakerWrapper(externalInfo: Long): Long

    /**
     * LampDataMakerWrapper のJNI共通メソッド。
     *
     * @param handle インスタンスのポインタ。
     * @return ハンドル。
     */
    external fun native_makeData(handle: Long): Long

    /**
     * LampDataMakerWrapper のJNI共通メソッド。
     *
     * @param lampData LampData構造体。
     * @param instance インスタンスのポインタ。
     */
    external fun native_destroyMakeData(instance: Long, lampData: Long)

}
