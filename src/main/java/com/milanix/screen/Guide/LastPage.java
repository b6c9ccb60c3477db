/*
 * Builds the guide's final page from a layout and wires its finish button. A click first stores
 * false under the first-run key, then opens the main screen. The view is inflated once in the
 * constructor and handed out by getPageView. Clearing the flag before the start means any main
 * screen that checks it on creation will not open the guide again.
 */
package com.milanix.screen.Guide;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.milanix.screen.AppConfig;
import com.milanix.screen.MainActivity;
import com.milanix.screen.MyApplication;
import com.milanix.screen.R;

import info.hoang8f.widget.FButton;

public class LastPage {
  private View mLastPage;
  private FButton mFinishButton;

  public LastPage() {

    init();
  }

  /**
   * Returns true once inflation has run and false when there is no inflater. The constructor
   * ignores the result, so in that case getPageView returns null.
   */
  private boolean init() {
    boolean bRet = false;
    LayoutInflater inflater = LayoutInflater.from(MyApplication.getAppContext());
    if (inflater != null) {
      // No parent and no attach: the view stays detached, so the pager adapter can add it to its
      // own container.
      mLastPage = inflater.inflate(R.layout.user_guide_last_page, null,
          false);
      mFinishButton = mLastPage.findViewById(R.id.finish_button);
      // Without the button the page still shows, but it has no way to finish the guide.
      if (mFinishButton != null) {
        mFinishButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            disableFirstRun();
            startMainActivity();
          }

          private void startMainActivity() {
            Context context = MyApplication.getAppContext();
            Intent intent = new Intent(context, MainActivity.class);
            // Starting from a non-activity context requires a new task; clearing to the main screen
            // below closes the guide instead of pushing a second main screen over it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
          }

          private void disableFirstRun() {
            AppConfig appConfig = AppConfig.getInstance();
            appConfig.setBoolVal(appConfig.CONFIG_KEY_APP_FIRST_RUN, false);
          }
        });
      }
      bRet = true;
    }
    return bRet;
  }

  public View getPageView() {
    return mLastPage;
  }
}
