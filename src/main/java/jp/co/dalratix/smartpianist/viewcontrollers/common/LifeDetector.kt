/*
 * Prints a line with its name when created and again when finalized.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

class LifeDetector(val name: String = "name") {
    init {
        println("\uD83C\uDD7E\uFE0Finit: $name")
    }

    protected fun finalize() {
        println("\u274Edeinit: $name")
    }
}
