package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

enum class DemoPlayDevice {
    both,
    inst,
    smartdevice;

    /**
     * The empty companion lets other files attach companion extensions.
     */
    companion object {
        /** The value of that name, as the demo list and the database hold it. */
        fun fromString(value: String): DemoPlayDevice = valueOf(value)
    }
}
