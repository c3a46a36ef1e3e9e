/*
 * Supplies AboutUsPresenter instances: each get call constructs a new presenter and runs it
 * through the members injector before returning it, so every caller gets a fresh presenter whose
 * inherited fields are already set.
 */
package com.alralix.baihui.ui.me.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
    private final MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector;


    public AboutUsPresenter_Factory(MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector
    ) {
        this.aboutUsPresenterMembersInjector = aboutUsPresenterMembersInjector;
    }

    @Override
    public AboutUsPresenter get() {
        return MembersInjectors.injectMembers(
                aboutUsPresenterMembersInjector, new AboutUsPresenter());
    }

    public static Factory<AboutUsPresenter> create(MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector
    ) {
        return new AboutUsPresenter_Factory(aboutUsPresenterMembersInjector);
    }
}
