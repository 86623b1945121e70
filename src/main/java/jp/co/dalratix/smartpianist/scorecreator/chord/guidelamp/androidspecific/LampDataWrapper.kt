package jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.androidspecific

import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.GuideLampInfo

/**
 * ガイドランプ/ストリームライトのデータラッパークラス。
 *
 */
class LampDataWrapper {

    /**
     * LampDataWrapper のJNI共通メソッド。
     *
     * @param lampData LampData構造体。
     * @param startTime  演奏開始時間。
     * @param endTime   フレームウィンドウの終わり時間。
     * @return LampEvent配列。
     */
    external fun native_lampEvents(lampData: Long,startTime: Long, endTime: Long): Array<GuideLampInfo>?

}
