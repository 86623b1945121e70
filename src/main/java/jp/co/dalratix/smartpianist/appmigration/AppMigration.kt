/*
 * Keeps the ordered list of migration steps, which now holds only 2.4.0.
 */
package jp.co.dalratix.smartpianist.appmigration

/**
 * Manage app migration instances.
 */
class AppMigration {
    companion object {
        val shared = AppMigration()
        val migrations = arrayOf(
            AppMigration_2_4_0.shared
        )
    }
}
