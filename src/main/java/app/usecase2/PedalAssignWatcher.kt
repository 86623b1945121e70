/*
 * Declares nothing, so implementing it adds no methods, only the type.
 */
package app.usecase2

interface PedalAssignWatcher
