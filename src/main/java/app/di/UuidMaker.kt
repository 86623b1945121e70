/*
 * Declares an id string source; newId simply returns generate's result.
 */
package app.di

interface UuidMaker {
    fun generate(): String

    fun newId(): String = generate()
}
