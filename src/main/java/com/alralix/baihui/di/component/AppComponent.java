/*
 * Declares the singleton application graph built from AppModule and the few objects it exposes to
 * dependent components and to App.
 */
package com.alralix.baihui.di.component;

import android.app.Application;
import android.content.Context;

import com.alralix.baihui.App;
import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.data.remote.HostInterceptor;
import com.alralix.baihui.di.ApplicationContext;
import com.alralix.baihui.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    /**
     * Consumers must use the same qualifier to receive this Context binding.
     */
    @ApplicationContext
    Context context();

    Application application();

    DataManager dataManager();

    HostInterceptor hostInterceptor();

    void inject(App app);
}
