/*
 * Supplies the model name by asking MidiIOManagerWrapper on each call; nothing is cached here.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper

// 機種名を返すクラス。
internal class ModelNameProvider : ModelNameProviding {

    override fun getModelName(): String {
        return MidiIOManagerWrapper.getModelName()
    }
}
