/*
 * Pager adapter with seven pages: six full-screen images from a fixed drawable table, then one
 * finishing page built by LastPage. Pages are created in instantiateItem and removed in
 * destroyItem. The view itself serves as the page key, so isViewFromObject compares by identity.
 */
package com.milanix.screen.Guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milanix.screen.R;

public class GuidePagerAdapter extends PagerAdapter {
  private int[] mImages;
  private final int mImgCount = 6;
  /**
   * 6 images plus 1 gives 7 pages, so the finish page is index 6.
   */
  final private int mSize = mImgCount + 1; // + 1 for last page
  private LastPage mLastPage;


  public GuidePagerAdapter() {
    super();
    init();
  }

  private void init() {
    // Array order is page order: position 0 shows mImages[0], and so on up to position 5.
    mImages = new int[mImgCount];
    mImages[0] = R.drawable.guide_page3;
    mImages[1] = R.drawable.guide_page6;
    mImages[2] = R.drawable.guide_page5;
    mImages[3] = R.drawable.guide_page4;
    mImages[4] = R.drawable.guide_page2;
    mImages[5] = R.drawable.guide_page1;
  }

  @Override
  public int getCount() {
    return mSize;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View)object);
  }

  /**
   * LastPage is built once and kept, so every later instantiation of the finish page reuses the
   * same view.
   */
  private View getLastPage() {
    if (mLastPage == null) {
      mLastPage = new LastPage();
    }
    return mLastPage.getPageView();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view;
    // With mSize 7 this is 6. Positions 0 to 5 index mImages directly, so mImages must hold mSize
    // - 1 entries.
    int finishPageIdx = mSize - 1;
    if (position == finishPageIdx) {
      view = getLastPage();
    } else {
      ImageView imgview = new ImageView(container.getContext());
      imgview.setImageResource(mImages[position]);
      view = imgview;
    }
    container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    return view;
  }

}
