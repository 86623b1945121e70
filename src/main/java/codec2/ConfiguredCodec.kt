/*
 * A codec with a custom configuration that, when constructed, runs its serializers module action
 * on a ModuleBuilder unless the configuration disables modules.
 */
package codec2

import json.JsonConfiguration
import json.ModuleBuilder

internal class ConfiguredCodec(configuration: JsonConfiguration) : Codec(configuration) {

    init {
        installModule()
    }

    fun installModule() {
        if (configuration.isModuleDisabled()) return
        val moduleBuilder = ModuleBuilder(configuration.moduleSetting())
        serializersModule.perform(moduleBuilder)
    }
}
