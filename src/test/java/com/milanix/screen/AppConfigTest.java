/*
 * Checks that AppConfig values carry over into a new instance and are kept in the private
 * SharedPreferences file named Milanix. Instances are made by reflection on the no-argument
 * constructor, so each newInstance acts as a fresh start.
 */
package com.milanix.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

  @Test
  public void valuesAreKeptInMilanixPreferencesAcrossStarts() throws Exception {
    // Builds the store as the class's loading does at each start of the app.
    Constructor<AppConfig> start = AppConfig.class.getDeclaredConstructor();
    start.setAccessible(true);
    AppConfig first = start.newInstance();
    first.setBoolVal("bool", true);
    first.setIntVal("int", 42);
    first.setStringVal("string", "kept");

    // A separate instance must read back all three value types: bool, int and string.
    AppConfig again = start.newInstance();
    assertTrue(again.getBoolVal("bool", false));
    assertEquals(42, again.getIntVal("int", 0));
    assertEquals("kept", again.getStringVal("string", null));
    // Reading the file directly shows that the int is stored under the same key in Milanix.
    SharedPreferences file = RuntimeEnvironment.getApplication()
        .getSharedPreferences("Milanix", Context.MODE_PRIVATE);
    assertEquals(42, file.getInt("int", 0));
  }
}
