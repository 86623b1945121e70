/*
 * Declares no members, so it only marks the types that implement it.
 */
package app.usecase2

interface OnAutoPowerOffUseCase
