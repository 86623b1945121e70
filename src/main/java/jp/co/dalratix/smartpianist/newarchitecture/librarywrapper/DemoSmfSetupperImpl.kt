/*
 * Adapts the demo setup interface to the shared default SmfDemoDataManager, so every call here
 * acts on that one instance rather than on state held by this class.
 */
package jp.co.dalratix.smartpianist.newarchitecture.librarywrapper

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.DemoSmfSetupper
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.scorecreator.smfdemodatamanager.androidspecific.SmfDemoDataManager

/**
 * SmfDemoDataManager をラップして DemoSmfSetupper インターフェースを実装。
 * - prepare(): SmfDemoDataManager.defaultInstance.seqCtr.release() を呼ぶ
 * - createScore(tgPath): defaultInstance.createScore() の結果を返す
 */
class DemoSmfSetupperImpl : DemoSmfSetupper {

    override fun prepare() {
        SmfDemoDataManager.defaultInstance.seqCtr.release()
    }

    /**
     * The manager's result code is returned unchanged, with no path check or error mapping here.
     */
    override fun createScore(tgPath: String): ScoreCreatorResCode {
        // defaultInstance.createScore()を使用
        return SmfDemoDataManager.defaultInstance.createScore(tgPath)
    }
}
