/*
 * Wraps one private SharedPreferences file for typed boolean, int and string reads and writes by
 * key. Every setter goes through the one shared editor and commits at once, so the value is on
 * disk before the setter returns. Getters return the caller's default when the key is absent.
 */
package com.milanix.screen;

import android.content.Context;
import android.content.SharedPreferences;

  /**
   * Process-wide store over the private "Milanix" preferences file; the instance is built when the
   * class loads, so the application context must already exist by then.
   */
  public class AppConfig {
  /**
   * Must stay declared above ourInstance. Static initializers run in text order, so this null is
   * assigned before the constructor sets the field; placed below ourInstance, it would wipe out
   * the constructor's value.
   */
  private static SharedPreferences settings = null;
  private static SharedPreferences.Editor settingEditor;
  private static AppConfig ourInstance = new AppConfig();

  /**
   * Instance field, so callers reach the key through getInstance().
   */
  public final String CONFIG_KEY_APP_FIRST_RUN =  "AppFirstRun";

  public static AppConfig getInstance() {
    return ourInstance;
  }

  private AppConfig() {
    settings = MyApplication.getAppContext().
        getSharedPreferences("Milanix", Context.MODE_PRIVATE);
    settingEditor = settings.edit();
  }

  /**
   * commit() writes synchronously on the calling thread; the same pattern repeats in every setter.
   */
  public void setBoolVal(String key, boolean val) {
    settingEditor.putBoolean(key, val);
    settingEditor.commit();
  }

  /**
   * For example, a default of true makes a missing key read as true.
   */
  public boolean getBoolVal(String key, boolean defVal) {
    return settings.getBoolean(key, defVal);
  }

  public void setIntVal(String key, int val) {
    settingEditor.putInt(key, val);
    settingEditor.commit();
  }

  public int getIntVal(String key, int defVal) {
    return settings.getInt(key, defVal);
  }

  public void setStringVal(String key, String val) {
    settingEditor.putString(key, val);
    settingEditor.commit();
  }

  public String getStringVal(String key, String defVal) {
    return settings.getString(key, defVal);
  }
}
