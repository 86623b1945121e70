/*
 * Supplies a fresh random UUID as its 36-character hyphenated text.
 */
package app.di

import java.util.UUID

class UuidGenerator : UuidMaker {
    override fun generate(): String = UUID.randomUUID().toString()
}
