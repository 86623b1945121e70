package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

enum class DemoPlayDevice {
    both,
    inst,
    smartdevice;

    /**
     * The empty companion lets other files attach companion extensions.
     */
    companion object
}
