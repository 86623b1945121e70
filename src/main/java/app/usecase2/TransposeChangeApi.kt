/*
 * A member-free interface that only marks its implementing types.
 */
package app.usecase2

interface TransposeChangeApi
