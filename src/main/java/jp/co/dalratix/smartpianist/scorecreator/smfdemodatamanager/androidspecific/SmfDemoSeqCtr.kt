package jp.co.dalratix.smartpianist.scorecreator.smfdemodatamanager.androidspecific

import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfdataobj.androidspecific.SmfDataObjWrapper
import jp.co.dalratix.smartpianist.scorecreator.smfdemodatamanager.SmfDemoEventList.androidspecific.SmfDemoEventListWrapper

/**
 * デモ用SMFデータ保持用モデル.
 */
class SmfDemoSeqCtr  {
    // SMFファイルのpath
    var path: String? = null
    //Data
    var dataObj: SmfDataObjWrapper? = null // SMFデータ
    var eventList: SmfDemoEventListWrapper? = null // デモ演奏進行用イベントリスト
    var altEventList: SmfDemoEventListWrapper? = null // espファイル作成用イベントリスト
    var initializeEventList: SmfDemoEventListWrapper? = null // the list the native side starts the demo from; 0 (none) when unset

    /**
     * デモ用SMFデータを解放する.
     */
    fun clear() {
        // Only drops references; nothing is called on the old objects here.
        path = null
        dataObj = null
        eventList = null
        altEventList = null
    }

    /** Frees the native data and event lists, then drops them as clear() does. */
    fun release() {
        dataObj?.close()
        eventList?.let { it.native_DeleteSmfDemoEventListWrapper(it.nativeHandle) }
        altEventList?.let { it.native_DeleteSmfDemoEventListWrapper(it.nativeHandle) }
        clear()
    }

    //========================================
    // 生成
    //========================================
    init {
        // Leaves a new instance in the same all-null state as after clear().
        clear()
    }

    /**
     * デモモード時のSMFデータ処理のエラーコードに対応する列挙型.
     */
    enum class SMF_DEMO_DATA_CTR_RESULT(val resultCode: Int) {
        /**
         * These values must match the codes returned by native_createDemoEventList.
         */
        SMF_DEMO_DATA_CTR_RESULT_OK(        0), // 正常
        SMF_DEMO_DATA_CTR_RESULT_OTHER_ERR( 1), // その他エラー
        /** 本列挙型の全要素数(本要素は列挙型要素としては使用しない). */
        SMF_DEMO_DATA_CTR_RESULT_NUM(       2);

        companion object {
        }
    }
}
