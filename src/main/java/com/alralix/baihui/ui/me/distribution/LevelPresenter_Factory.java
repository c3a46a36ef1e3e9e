/*
 * Builds a LevelPresenter on demand. Each get creates a new instance with the no-argument
 * constructor and runs the given members injector over it before returning it.
 */
package com.alralix.baihui.ui.me.distribution;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LevelPresenter_Factory implements Factory<LevelPresenter> {
  private final MembersInjector<LevelPresenter> levelPresenterMembersInjector;

  public LevelPresenter_Factory(MembersInjector<LevelPresenter> levelPresenterMembersInjector) {
    this.levelPresenterMembersInjector = levelPresenterMembersInjector;
  }

  @Override
  public LevelPresenter get() {
    // The returned presenter is the same new object the injector has just filled.
    return MembersInjectors.injectMembers(
        levelPresenterMembersInjector, new LevelPresenter());
  }

  public static Factory<LevelPresenter> create(
      MembersInjector<LevelPresenter> levelPresenterMembersInjector) {
    return new LevelPresenter_Factory(levelPresenterMembersInjector);
  }
}
