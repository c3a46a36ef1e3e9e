/*
 * Dagger factory that builds VoicePresenter through its no-argument constructor and then fills its
 * inherited fields through the members injector passed to create().
 */
package com.alralix.baihui.ui.goods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Makes a new VoicePresenter on every get() and injects its members before returning it.
 */
public final class VoicePresenter_Factory implements Factory<VoicePresenter> {
  private final MembersInjector<VoicePresenter> voicePresenterMembersInjector;

  public VoicePresenter_Factory(MembersInjector<VoicePresenter> voicePresenterMembersInjector) {
    this.voicePresenterMembersInjector = voicePresenterMembersInjector;
  }

  @Override
  public VoicePresenter get() {
    // The presenter is constructed first, so the manager field is still unset while its
    // constructor runs.
    return MembersInjectors.injectMembers(voicePresenterMembersInjector, new VoicePresenter());
  }

  public static Factory<VoicePresenter> create(MembersInjector<VoicePresenter> voicePresenterMembersInjector) {
    return new VoicePresenter_Factory(voicePresenterMembersInjector);
  }
}
