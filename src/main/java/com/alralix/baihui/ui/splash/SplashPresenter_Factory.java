/*
 * Dagger factory for SplashPresenter: get creates a new instance on every call and runs the
 * members injector on it, so the manager is set before the presenter is returned.
 */
package com.alralix.baihui.ui.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

    public SplashPresenter_Factory(MembersInjector<SplashPresenter> splashPresenterMembersInjector) {
        this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    }

    @Override
    public SplashPresenter get() {
        // The package-private constructor is reachable because this class shares its package.
        return MembersInjectors.injectMembers(splashPresenterMembersInjector, new SplashPresenter());
    }

    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> splashPresenterMembersInjector) {
        return new SplashPresenter_Factory(splashPresenterMembersInjector);
    }
}
