/*
 * Main screen: a shimmering logo and two buttons that open or copy the official site address taken
 * from a string resource. On creation it reads the first-run flag through AppConfig, defaulting to
 * true. While the flag is true it starts UserGuide on top of itself. The guide's finish button
 * clears the flag. The main screen completes its own setup underneath the guide either way.
 */
package com.milanix.screen;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.milanix.screen.Guide.UserGuide;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import info.hoang8f.widget.FButton;

public class MainActivity extends AppCompatActivity {

    ShimmerTextView mLogoTextView;
    Shimmer mShimmer;
    FButton mOpenUrlBtn;
    FButton mCopyUrlBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // startActivity only queues the guide, so init() below still runs and this activity is
        // fully built beneath it.
        if (isFirstRun()) {
            Intent intent = new Intent(this, UserGuide.class);
            startActivity(intent);
        }
        init();
    }

    private void init() {
        mLogoTextView = findViewById(R.id.logo_textview);
        // Started once per activity instance; a recreated activity begins with mShimmer null and
        // starts a new one.
        if (mShimmer == null) {
            mShimmer = new Shimmer();
            mShimmer.start(mLogoTextView);
        }
        initButtons();
    }

    private void initButtons() {
        mOpenUrlBtn = findViewById(R.id.openurl_button);
        mCopyUrlBtn = findViewById(R.id.copyurl_button);
        mOpenUrlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUrl();
            }

            private void openUrl() {
                String url = getResources().getString(R.string.official_site);
                Uri uri = Uri.parse(url);
                // ACTION_VIEW on the parsed URI lets the system pick an app, such as a browser, to
                // show the site.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        mCopyUrlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyUrl();
            }

            private void copyUrl() {

                ClipboardManager cmb = (ClipboardManager)getSystemService(
                        CLIPBOARD_SERVICE);
                String url = getResources().getString(R.string.official_site);
                // The first argument is the clip's user-visible label; the address itself is the
                // copied text.
                ClipData clipData = ClipData.newPlainText("Official Site", url);
                cmb.setPrimaryClip(clipData);
                Toast.makeText(MyApplication.getAppContext(), R.string.copy_url_hint,
                        Toast.LENGTH_LONG).show();
            }
        });
    }


    private boolean isFirstRun() {
        AppConfig appConfig = AppConfig.getInstance();
        // A missing key counts as a first run. On a fresh install or after data is cleared, the
        // guide opens on every launch until LastPage stores false.
        return appConfig.getBoolVal(appConfig.CONFIG_KEY_APP_FIRST_RUN, true);
    }
}
