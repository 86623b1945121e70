package jp.co.dalratix.smartpianist.newarchitecture.di

/**
 * Creating an instance has no other effect than initialising DependencySetup.shared.
 */
class DependencyStart {

    init {
        // Touch the shared setup so that it gets created
        val dependencySetup = DependencySetup.shared
    }

}
