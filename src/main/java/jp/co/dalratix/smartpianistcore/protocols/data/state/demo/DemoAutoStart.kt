package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

/**
 * Auto-start choices: off plus five others. The empty companion exists so extensions can hang on
 * it.
 */
enum class DemoAutoStart {
    off,
    sec30,
    min1,
    min5,
    min10,
    min15;

    companion object
}
