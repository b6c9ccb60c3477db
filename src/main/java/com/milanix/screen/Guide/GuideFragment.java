/*
 * Supplies a fragment whose whole view is a ViewPager built in code, which pages through what
 * GuidePagerAdapter provides.
 */
package com.milanix.screen.Guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The guide's pages: a pager over GuidePagerAdapter.
 */
public class GuideFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ViewPager pager = new ViewPager(inflater.getContext());
    // Each call makes a new adapter, so the pages are rebuilt whenever the view is recreated.
    pager.setAdapter(new GuidePagerAdapter());
    return pager;
  }
}
