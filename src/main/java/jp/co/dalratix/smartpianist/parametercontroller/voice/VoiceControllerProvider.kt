/*
 * Holds one shared VoiceController: it is made on first request and replaced by a fresh one each
 * time dbManagerProvider runs its handlers, so callers should fetch it again rather than keep an
 * old one.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianistcore.InstrumentType

class VoiceControllerProvider private constructor() {
    companion object {
        val shared: VoiceControllerProvider = VoiceControllerProvider()
    }

    private var voiceController: VoiceController? = null

    init {
        // The provider registers itself as the owner of this handler.
        dbManagerProvider.handlers.addHandler(this) {
            this.voiceController = VoiceController()
        }
    }

    fun getVoiceController(instType: InstrumentType = dbManagerProvider.getCurrentInstType()): VoiceController {
        if (voiceController == null) {
            voiceController = VoiceController()
        }
        return voiceController!!
    }
}
