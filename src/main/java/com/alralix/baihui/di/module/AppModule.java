/*
 * Builds the application-wide graph: the Application and its Context, an OkHttp client with
 * logging and host interceptors, a Gson-backed Retrofit NodeosApi, one Room AppDatabase, and
 * repositories built on it. Dagger calls these methods in dependency order, so the interceptor
 * exists before the client, and the client and Gson exist before the Retrofit service. @Singleton
 * providers run at most once per component, which is what lets every repository share one
 * database.
 */
package com.alralix.baihui.di.module;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;
import com.alralix.baihui.data.local.db.AppDatabase;
import com.alralix.baihui.data.local.repository.CityRepository;
import com.alralix.baihui.data.local.repository.CityRepositoryImpl;
import com.alralix.baihui.data.local.repository.PersonRepository;
import com.alralix.baihui.data.local.repository.PersonRepositoryImpl;
import com.alralix.baihui.data.local.repository.ProductRepository;
import com.alralix.baihui.data.local.repository.ProductRepositoryImpl;
import com.alralix.baihui.data.local.repository.SearchRepository;
import com.alralix.baihui.data.local.repository.SearchRepositoryImpl;
import com.alralix.baihui.data.local.repository.SupplierRepository;
import com.alralix.baihui.data.local.repository.SupplierRepositoryImpl;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.data.remote.HostInterceptor;
import com.alralix.baihui.data.remote.NodeosApi;
import com.alralix.baihui.di.ApplicationContext;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    /**
     * Retrofit requires a base URL that ends in a slash, as this one does. Relative endpoint paths
     * declared in NodeosApi resolve against it.
     */
    public static final String baseUrl = "http://www.app-server.example/app.php/";
    public static final String DIAL = "http://www.app-server.example/dial.php?";
    public static final String WAY = "http://www.app-server.example";
    public static final String agreement = "http://www.app-server.example/home/index/agreement";
    public static final String privacy = "http://www.app-server.example/home/index/privacy";
    OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    /**
     * BODY records headers and full request and response bodies for every call. It is applied to
     * the interceptor only when the client is built.
     */
    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;

    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
        }
    });


    private final Application mApp;

    public AppModule(Application application) {
        mApp = application;
    }

    @Provides
    Application provideApp() {
        return mApp;
    }

    @ApplicationContext
    @Provides
    Context provideAppContext() {
        return mApp;
    }


    @Provides
    @Singleton
    HostInterceptor providesHostInterceptor() {
        return new HostInterceptor();
    }

    @Provides
    @Singleton
    OkHttpClient providesOkHttpClient(HostInterceptor hostInterceptor) {
        // Application interceptors run in the order added, so the logging interceptor sees each
        // request before HostInterceptor handles it. Connects time out after 10 seconds, and
        // writes and reads after 20 seconds each.
        return httpClientBuilder.addInterceptor(loggingInterceptor.setLevel(level))
                .addInterceptor(hostInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    @Provides
    @Singleton
    Gson providesGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    NodeosApi providesHttpService(Gson gson, OkHttpClient okHttpClient, PreferencesHelper
            preferencesHelper) {
        // Gson turns JSON bodies into NodeosApi result types, and the RxJava2 adapter lets its
        // methods return Rx types. Every call goes through the client above.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit.create(NodeosApi.class);
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(@ApplicationContext Context context) {
        // Passing the application context keeps the database from holding a shorter-lived context.
        // build() does not open the file; Room opens it on first access.
        return Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase.class, "pp.db")
                .build();
    }


    @Provides
    @Singleton
    PersonRepository provideAccountRepository(AppDatabase AppDatabase) {
        // Every repository receives the same singleton AppDatabase, so they all read and write one
        // database.
        return new PersonRepositoryImpl(AppDatabase);
    }

    @Provides
    @Singleton
    ProductRepository provideProuductRepository(AppDatabase AppDatabase) {
        return new ProductRepositoryImpl(AppDatabase);
    }

    @Provides
    @Singleton
    SupplierRepository provideSupplierRepository(AppDatabase AppDatabase) {
        return new SupplierRepositoryImpl(AppDatabase);
    }

    @Provides
    @Singleton
    CityRepository provideCityRepository(AppDatabase AppDatabase) {
        return new CityRepositoryImpl(AppDatabase);
    }

    @Provides
    @Singleton
    SearchRepository provideSearchRepository(AppDatabase AppDatabase) {
        return new SearchRepositoryImpl(AppDatabase);
    }


}
