/*
 * Runs the UserGuide activity under Robolectric to check its pages and its finish button.
 * openGuide, which both tests use, builds the activity, asserts that it is fullscreen with no
 * action bar, and returns the ViewPager found as the first child of fullscreen_content.
 */
package com.milanix.screen.Guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.milanix.screen.AppConfig;
import com.milanix.screen.MainActivity;
import com.milanix.screen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserGuideTest {

  private static ViewPager openGuide() {
    UserGuide guide = Robolectric.buildActivity(UserGuide.class).setup().get();
    assertNull(guide.getSupportActionBar());
    assertTrue((guide.getWindow().getAttributes().flags
        & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    ViewGroup content = guide.findViewById(R.id.fullscreen_content);
    // The cast relies on the pager being the first child, so a view added before it would break
    // the cast.
    return (ViewPager) content.getChildAt(0);
  }

  @Test
  public void guideShowsSixPicturesThenFinishPage() {
    GuidePagerAdapter adapter = (GuidePagerAdapter) openGuide().getAdapter();
    assertEquals(7, adapter.getCount());
    // Index i must match adapter position i, and the pictures do not run in numeric order.
    int[] pictures = {R.drawable.guide_page3, R.drawable.guide_page6, R.drawable.guide_page5,
        R.drawable.guide_page4, R.drawable.guide_page2, R.drawable.guide_page1};
    FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
    for (int i = 0; i < pictures.length; i++) {
      ImageView page = (ImageView) adapter.instantiateItem(container, i);
      assertEquals(pictures[i], shadowOf(page.getDrawable()).getCreatedFromResId());
    }
    // Position 6, the last page, is not a picture but a view holding the finish button.
    View last = (View) adapter.instantiateItem(container, 6);
    assertNotNull(last.findViewById(R.id.finish_button));
  }

  @Test
  public void finishButtonEndsFirstRunAndOpensMainScreen() {
    AppConfig config = AppConfig.getInstance();
    // Setting the flag to true first lets the test see the click clear it.
    config.setBoolVal(config.CONFIG_KEY_APP_FIRST_RUN, true);
    ViewPager pager = openGuide();
    // Jumping without a smooth scroll makes the pager build the last page, so its button can be
    // found.
    pager.setCurrentItem(6, false);
    pager.findViewById(R.id.finish_button).performClick();

    assertFalse(config.getBoolVal(config.CONFIG_KEY_APP_FIRST_RUN, true));
    Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    // Comparing the masked flags with the mask checks that both flags are set, not just one.
    int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
    assertEquals(reuse, main.getFlags() & reuse);
    MainActivity after = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    // With the flag now cleared, MainActivity starts no further activity.
    assertNull(shadowOf(after).getNextStartedActivity());
  }
}
