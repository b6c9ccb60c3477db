/*
 * Full-screen activity that hosts the guide. onCreate sets the layout, hides the status and
 * navigation bars on the content view, then places a GuideFragment into that same container.
 * onDestroy resets the system UI flags on the view. initViews must run first, because both system
 * UI methods act on mContentView.
 */
package com.milanix.screen.Guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.milanix.screen.R;

import info.hoang8f.widget.FButton;

public class UserGuide extends AppCompatActivity {
  private View mContentView;
  private FButton mFinishButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_guide);
    initViews();
    hideSystemUI();
    showGuidePictures();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    showSystemUI();
  }

  private void initViews() {
    mContentView = findViewById(R.id.fullscreen_content);
  }

  private void hideSystemUI() {
    if (mContentView != null) {
      // IMMERSIVE without STICKY lets the bars return on an edge swipe and keeps them until the
      // flags are set again. LAYOUT_STABLE with the layout flags keeps content sized as if the
      // bars were hidden, so it does not jump when they appear.
      mContentView.setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LOW_PROFILE
          | View.SYSTEM_UI_FLAG_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          | View.SYSTEM_UI_FLAG_IMMERSIVE
          | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
  }

  private void showSystemUI() {
    // Drops the hiding flags but keeps the layout extended behind the status and navigation bars.
    mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    );
  }

  private void showGuidePictures() {
    Fragment fragment =
        Fragment.instantiate(this, GuideFragment.class.getName());
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // replace removes any fragment already in fullscreen_content, so only the guide fragment is
    // shown there. commit() is applied later on the main thread, not immediately.
    fragmentTransaction.replace(R.id.fullscreen_content, fragment);
    fragmentTransaction.commit();
  }

}
