/*
 * Holds the process-wide application object: onCreate stores itself as the static instance, builds
 * the AppComponent from an AppModule wrapping this object, and then injects the manager field from
 * that graph. Other code reaches the graph through getInstance().getAppComponent(), which is null
 * until onCreate has run.
 */
package com.alralix.baihui;

import android.app.Application;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.di.component.AppComponent;
import com.alralix.baihui.di.component.DaggerAppComponent;
import com.alralix.baihui.di.module.AppModule;

import javax.inject.Inject;

/**
 * The Application: builds the app-wide Dagger graph once and keeps the few global flags.
 */
public class App extends Application {

    private static App instance;

    /**
     * Balance pay password last typed, kept for the pay requests that follow.
     */
    public static String psd;

    /**
     * True while a sign-in screen opened on session expiry is showing, so only one is opened.
     */
    public static boolean isInSign;

    @Inject
    DataManager manager;

    private AppComponent mAppComponent;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Only after this call is manager filled, so manager is read only after onCreate has
        // finished.
        mAppComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
