/*
 * Dagger module for one activity: it exposes the activity it was built with and makes a
 * CmdPagerAdapter on that activity's support fragment manager.
 */
package com.alralix.baihui.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.alralix.baihui.CmdPagerAdapter;

import dagger.Module;
import dagger.Provides;

/**
 * Per-screen bindings; one instance is made for each activity that builds an ActivityComponent.
 */
@Module
public class ActivityModule {

    private AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    @Provides
    CmdPagerAdapter provideCmdPagerAdapter(AppCompatActivity activity) {
        // Unscoped, so each injection point gets a new adapter.
        return new CmdPagerAdapter(activity.getSupportFragmentManager());
    }
}
