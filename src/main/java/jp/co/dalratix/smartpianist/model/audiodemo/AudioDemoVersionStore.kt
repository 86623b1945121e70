/*
 * Implements AudioDemoVersionStoreable; its constructor accepts a UserDefaultsProtocol, by default
 * a new UserDefaultsStandard.
 */
package jp.co.dalratix.smartpianist.model.audiodemo

class AudioDemoVersionStore(userDefaults: UserDefaultsProtocol = UserDefaultsStandard())
    : AudioDemoVersionStoreable {
    companion object
}
