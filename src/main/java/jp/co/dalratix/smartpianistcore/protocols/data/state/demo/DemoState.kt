/*
 * Demo settings: repeat mode, the auto-start choice and its enable flag, the selected demo, and
 * the full demo list.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

import jp.co.dalratix.smartpianistcore.spec.DemoRepeatModeValue

data class DemoState(
    var repeatMode: DemoRepeatModeValue = DemoRepeatModeValue.Single,
    var autoStart: DemoAutoStart = DemoAutoStart.off,
    var autoStartEnable: Boolean = true,
    var current: Demo? = null,
    var list: List<Demo> = emptyList()
) {
    // The names callers read and write these under.
    var enabled: Boolean
        get() = autoStartEnable
        set(value) { autoStartEnable = value }
    /**
     * Like enabled, this is an alias that reads and writes the same backing field. Being declared
     * in the body, both aliases are left out of equals and copy.
     */
    var currentDemo: Demo?
        get() = current
        set(value) { current = value }
}
