package app.midi.parameter

/**
 * Either no target, or a target with targetSize. toString labels the sized case "Integer".
 */
sealed class TargetSpec {
    object TargetSpecNone : TargetSpec()

    data class TargetSpecSized(
        val targetSize: ULong
    ) : TargetSpec() {
        override fun toString(): String = "Integer(targetSize=$targetSize)"
    }
}
