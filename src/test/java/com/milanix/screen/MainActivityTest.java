/*
 * Checks MainActivity, started the way the launcher starts it, under Robolectric. The tests cover
 * its logo text and shimmer, its two buttons, opening the guide only on first run, and the open
 * and copy actions for the official site URL. launch writes the first-run flag into AppConfig
 * before building the activity, so each test chooses which start path runs.
 */
package com.milanix.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.milanix.screen.Guide.UserGuide;

import info.hoang8f.widget.FButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /** Starts the manifest's launcher activity with the first-run flag as given. */
  static MainActivity launch(boolean firstRun) {
    AppConfig config = AppConfig.getInstance();
    config.setBoolVal(config.CONFIG_KEY_APP_FIRST_RUN, firstRun);
    Context app = RuntimeEnvironment.getApplication();
    // Taking the intent from the package manager also checks that the manifest names MainActivity
    // as the launcher entry.
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
    return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
  }

  @Test
  public void mainScreenShowsShimmeringLogoAndTwoButtons() {
    // Frames run only when the clock moves, so the endless shimmer is seen running.
    ShadowChoreographer.setPaused(true);
    MainActivity activity = launch(false);
    // Advancing the paused main looper by one frame delay lets a single animation frame run, so
    // the shimmer has started.
    shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    // Confirms that the manifest's application class is MyApplication and that its onCreate ran
    // before the activity.
    assertTrue(MyApplication.getAppContext() instanceof MyApplication);
    assertEquals(activity.getString(R.string.app_name), activity.mLogoTextView.getText().toString());
    assertTrue(activity.mShimmer.isAnimating());
    for (int id : new int[] {R.id.openurl_button, R.id.copyurl_button}) {
      FButton button = activity.findViewById(id);
      assertTrue(button.isShown() && button.getText().length() > 0);
    }
  }

  @Test
  public void guideOpensOnFirstRunOnly() {
    // Each call is a fresh launch: the first, with the flag true, must start UserGuide, and the
    // second, with it false, must start nothing.
    Intent next = shadowOf(launch(true)).getNextStartedActivity();
    assertEquals(UserGuide.class.getName(), next.getComponent().getClassName());
    assertNull(shadowOf(launch(false)).getNextStartedActivity());
  }

  @Test
  public void openUrlButtonViewsOfficialSite() {
    MainActivity activity = launch(false);
    activity.findViewById(R.id.openurl_button).performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, next.getAction());
    // The view intent's data must match the official_site string exactly.
    assertEquals(activity.getString(R.string.official_site), next.getDataString());
  }

  @Test
  public void copyUrlButtonCopiesOfficialSite() {
    MainActivity activity = launch(false);
    activity.findViewById(R.id.copyurl_button).performClick();
    ClipboardManager clipboard =
        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(activity.getString(R.string.official_site),
        clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    // Besides setting the clip, the click must show a toast with copy_url_hint.
    assertEquals(activity.getString(R.string.copy_url_hint), ShadowToast.getTextOfLatestToast());
  }
}
