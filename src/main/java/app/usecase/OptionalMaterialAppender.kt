/*
 * Reducer for scan that appends a present optional material to the accumulated list and returns
 * the list unchanged when the optional is empty.
 */
package app.usecase

import app.connection3.ConnectionMaterial
import io.reactivex.functions.BiFunction
import java.util.Optional

object OptionalMaterialAppender : BiFunction<List<ConnectionMaterial>, Optional<ConnectionMaterial>, List<ConnectionMaterial>> {
    override fun apply(a: List<ConnectionMaterial>, b: Optional<ConnectionMaterial>): List<ConnectionMaterial> {
        return appendMaterial(a, b)
    }

    fun appendMaterial(array: List<ConnectionMaterial>, materialOrNil: Optional<ConnectionMaterial>): List<ConnectionMaterial> {
        return when (materialOrNil.isPresent) {
            // The plus operator builds a new list and leaves array unchanged.
            true -> array + materialOrNil.get()
            false -> array
        }
    }
}
