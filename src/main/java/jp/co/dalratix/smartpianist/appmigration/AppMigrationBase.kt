/*
 * Each migration step reports its version and does its work in migrate.
 */
package jp.co.dalratix.smartpianist.appmigration

abstract class AppMigrationBase {
    abstract fun getVersion(): AppVersion
    abstract fun migrate()
}
