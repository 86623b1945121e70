/*
 * Implements DemoMidiSetup on a DemoSmfSetupper: unload calls prepare, and load creates a score
 * from the path, turning every result code other than success into setupFailed.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode

class DemoMidiSetupImpl(val smfSetupper: DemoSmfSetupper) : DemoMidiSetup {

    override fun unload() {
        smfSetupper.prepare()
    }

    @Throws(DemoMidiSetupError.setupFailed::class)
    override fun load(path: String) {
        val resCode = smfSetupper.createScore(path)
        if (resCode != ScoreCreatorResCode.success) {
            throw DemoMidiSetupError.setupFailed
        }
    }
}
