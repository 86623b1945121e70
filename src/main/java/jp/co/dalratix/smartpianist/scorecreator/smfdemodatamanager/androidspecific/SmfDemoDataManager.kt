/*
 * Converts a demo SMF file into demo event lists through a process-wide singleton implementing
 * DemoSmfSetupper. createScore resets the shared seqCtr and parses the file into a new
 * SmfDataObjWrapper via SmfDataEngineIf. It then has SmfDemoDataCtrWrapper build two event list
 * wrappers using the negated keyboard transpose, and maps the native status to
 * ScoreCreatorResCode. prepare only clears seqCtr.
 */
package jp.co.dalratix.smartpianist.scorecreator.smfdemodatamanager.androidspecific

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoSmfSetupper
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorParamMngLib
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.androidspecific.SmfDataEngineIf
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfdataobj.androidspecific.SmfDataObjWrapper
import jp.co.dalratix.smartpianist.scorecreator.smfdemodatamanager.SmfDemoDataCtr.androidspecific.SmfDemoDataCtrWrapper
import jp.co.dalratix.smartpianist.scorecreator.smfdemodatamanager.SmfDemoEventList.androidspecific.SmfDemoEventListWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

/**
 * デモ用SMFシーケンスのデータ変換を管理するクラス.
 *
 * <br></br><br></br>
 *  SMFデータとデモ用イベントリストデータの保持を行う.<br></br>
 *  SMFデータをデモ用イベントリストデータに変換する.<br></br>
 *  SMFデータとデモ用イベントリストデータの解放を行う.<br></br>
 */
object SmfDemoDataManager : GCAvoider, DemoSmfSetupper{

    //------------------------
    // デフォルトのインスタンスを保持するプロパティ
    //------------------------
    val defaultInstance: SmfDemoDataManager = SmfDemoDataManager
    //------------------------
    // プロパティ
    //------------------------
    var seqCtr: SmfDemoSeqCtr = SmfDemoSeqCtr()

    /**
     * デモSMFをセットアップ.
     *
     * @param tgPath    対象デモSMFファイルのパス
     * @return セットアップ結果
     */
    override fun createScore(tgPath: String): ScoreCreatorResCode {
        // defaultInstance is this object itself, so instance.seqCtr is the singleton's own seqCtr.
        val instance = SmfDemoDataManager.defaultInstance
        val result:ScoreCreatorResCode = ScoreCreatorResCode.success
        // Starts as otherErr, so a path that never reassigns it, such as a null transpose, returns
        // an error.
        var resCode = ScoreCreatorResCode.otherErr

        //SMF解放
        instance.seqCtr.clear()

        //SmfDataObjWrapperインスタンス生成
        instance.seqCtr.path = tgPath
        instance.seqCtr.dataObj = SmfDataObjWrapper()
        //SMF解析、SmfDataObjWrapperインスタンスへの値セット
        var smfResCode :ScoreCreatorResCode = SmfDataEngineIf().analyzeSmfFile( instance.seqCtr.path!!, instance.seqCtr.dataObj!! )
        //SMF解析チェック
        if ( smfResCode.isSuccess() ){

            //SmfDemoEventListWrapperインスタンス生成
            instance.seqCtr.eventList = SmfDemoEventListWrapper()
            instance.seqCtr.altEventList = SmfDemoEventListWrapper()

            //SmfDemoEventListWrapperインスタンスを生成（変換）、ファイルパスをセット
            val smfDemoDataCtr: SmfDemoDataCtrWrapper = SmfDemoDataCtrWrapper()
            // A keyboard transpose of +3 reaches the native conversion as -3 after the negation
            // below.
            var transNum :Int? = ScoreCreatorParamMngLib.getIntParamOrZero( Pid.KEYBOARD_TRANSPOSE.ordinal )

            // On null, conversion is skipped and otherErr is returned, while the new event lists
            // stay in seqCtr.
            if( transNum != null ) {
                //transNumの値を反転
                transNum = -transNum
                // Hands the handles of the converter, the parsed SMF and both new event lists,
                // plus the negated transpose, to native code.
                val createResult = smfDemoDataCtr.native_createDemoEventList ( smfDemoDataCtr.nativeHandle, instance.seqCtr.dataObj!!.nativeHandle,
                        instance.seqCtr.eventList!!.nativeHandle, instance.seqCtr.altEventList!!.nativeHandle, transNum)
                // The integer status must equal an enum resultCode of 0, 1 or 2; any other value
                // makes find return null and !! throw.
                val resultCode: SmfDemoSeqCtr.SMF_DEMO_DATA_CTR_RESULT = SmfDemoSeqCtr.SMF_DEMO_DATA_CTR_RESULT
                        .values()
                        .find { it.resultCode == createResult }!!

                // Only status 0 is success; 1 and the count entry 2 both become otherErr.
                when (resultCode) {
                    SmfDemoSeqCtr.SMF_DEMO_DATA_CTR_RESULT.SMF_DEMO_DATA_CTR_RESULT_OK -> {
                        resCode = result
                    }
                    SmfDemoSeqCtr.SMF_DEMO_DATA_CTR_RESULT.SMF_DEMO_DATA_CTR_RESULT_OTHER_ERR -> {
                        resCode = ScoreCreatorResCode.otherErr
                    }
                    else -> {
                        resCode = ScoreCreatorResCode.otherErr
                    }
                }
            }
        }
        //SMF解析失敗時
        else {
            // Analysis errors are returned unchanged, while path and the new dataObj remain stored
            // in seqCtr.
            resCode = smfResCode
        }

        return if ( resCode.isSuccess() ) { result } else  { resCode }
    }

    /**
     * デモモード時の処理を準備する.
     */
    override fun prepare(){
        // SMFデータを解放。
        seqCtr.clear()
    }

    init {
        val defaultInstance = this.defaultInstance
        // シングルトンなので、アプリケーションライフサイクルを抜けるまで手離さない。
        MediaSessionCompat.I(defaultInstance)
    }

}
