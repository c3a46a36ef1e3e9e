/*
 * Dagger module that supplies MainModel instances and switches the app's language. changeLocal
 * maps a type code to a locale, sets it with its layout direction on the application resources'
 * configuration, then writes the configuration back.
 */
package com.alralix.baihui.model;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.alralix.baihui.App;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

@Module
public class MainModel {

    @Provides
    MainModel provideMode() {
        return new MainModel();
    }

    /**
     * 多语言切换
     */
  public void changeLocal(int type) {
      //设置应用语言类
      Resources resources = App.getInstance().getResources();
      Configuration configuration = resources.getConfiguration();
      DisplayMetrics dm = resources.getDisplayMetrics();

      // A type other than 1, 2 or 3 matches no case, so the configuration is written back
      // unchanged.
      switch (type) {
          case 1:
              //英语
              configuration.locale = Locale.ENGLISH;
              configuration.setLayoutDirection(Locale.ENGLISH);
              break;
          case 2:
              //简体中文
              configuration.locale = Locale.SIMPLIFIED_CHINESE;
              configuration.setLayoutDirection(Locale.SIMPLIFIED_CHINESE);
              break;
          case 3:
              //俄语
              configuration.locale = new Locale("RU");
              configuration.setLayoutDirection(configuration.locale);
              break;
      }
      resources.updateConfiguration(configuration, dm);
  }


}
