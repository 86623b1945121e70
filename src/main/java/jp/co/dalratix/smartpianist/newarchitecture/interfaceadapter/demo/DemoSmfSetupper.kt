/*
 * Contract for preparing a demo's SMF and building score data from a demo name, returned as a
 * ScoreCreatorResCode.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode

interface DemoSmfSetupper {
    /**
     * デモSMFを準備する
     */
    fun prepare()

    /**
     * SCOREデータを作成する
     *
     * @param demoName デモ曲名
     * @return 結果コード
     */
    fun createScore(demoName: String): ScoreCreatorResCode
}
