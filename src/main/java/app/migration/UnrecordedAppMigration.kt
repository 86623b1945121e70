package app.migration

import io.reactivex.Completable

/**
 * The app version migrations 3.0.0, 3.1.0, 3.3.0 and 3.3.2 of the chain: what they change is not in
 * this code base, so they change nothing and complete.
 */
class UnrecordedAppMigration : AppMigration300, AppMigration310, AppMigration330, AppMigration332 {
    override fun migrate(): Completable = Completable.complete()
}
