/*
 * Shows the About screen and turns leaving it into a chance to show a rewarded ad. onCreate sets
 * up the layout and sends both the back gesture and the close button through closeAndShowAd. It
 * also wires the contact and link buttons to outside apps, applies one asset typeface to the text
 * and button views, and starts loading the ad. The ad arrives later through the load callback,
 * which stores it in rewardedAd, or null on failure. closeAndShowAd reads that field 700 ms after
 * finish(), so the ad appears only if loading completed by then.
 */
package com.calrorel.Squranfultxt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Activity_About extends AppCompatActivity {

    /**
     * Used only as the log tag when the ad is not ready.
     */
    private final String title = "About";

    /**
     * Written only by the load callback in onCreate. It stays null until loading succeeds and is
     * set back to null on failure, and closeAndShowAd treats null as "not ready".
     */
    private RewardedAd rewardedAd;

    private void registerBackHandler() {
        // Registered enabled and bound to this activity's lifecycle, so it takes over the default
        // back behaviour; without it, back would close the screen with no attempt to show the ad.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeAndShowAd();
            }
        });
    }

    /**
     * Shared exit path for back and the close button. finish() runs first so the closing
     * transition starts at once. The Runnable is posted to the main looper, so it runs on the UI
     * thread 700 ms later and checks rewardedAd at that moment, not at click time.
     */
    private void closeAndShowAd() {
        // يغلق الواجهة الحالية بحركتها المعتادة
        finish();

        // بعد إغلاق الواجهة بقليل، نعرض الإعلان
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rewardedAd != null) {
                    rewardedAd.show(Activity_About.this);
                } else {
                    Log.d(title, "The rewarded ad wasn't ready yet.");
                }
            }
        }, 700);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_about);

        // زر الرجوع/إغلاق يمر عبر دالة واحدة
        registerBackHandler();

        // scroll
        ScrollView scrollView = findViewById(ViewIds.scroll_view);
        // Posting defers scrollTo until after layout, so the content opens at its top edge.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });

        // === زر الإغلاق X (يغلق الواجهة ثم يعرض إعلانًا) ===
        Button closeButton = findViewById(ViewIds.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeAndShowAd();
            }
        });

        // --- زر اتصل بنا ---
        Button contactButton = findViewById(ViewIds.contact_button);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] to = {getString(StringIds.contact_email)};
                String subject = getString(StringIds.contact_subject);

                Intent email = new Intent(Intent.ACTION_SENDTO);
                // The address goes into a mailto URI with ACTION_SENDTO, so only email apps can
                // handle it. With no mail app installed, the same toast as the link buttons is
                // shown instead of letting startActivity throw.
                email.setData(Uri.parse("mailto:" + to[0])); // فلترة الإيميل فقط
                email.putExtra(Intent.EXTRA_SUBJECT, subject);

                try {
                    startActivity(email);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "لا يوجد تطبيق لفتح الرابط", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // --- زر فيسبوك ---
        Button facebookButton = findViewById(ViewIds.facebook_button);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.page"));
                // resolveActivity returns null when no installed app can handle the intent.
                // Checking first keeps startActivity from throwing ActivityNotFoundException,
                // which the contact button instead catches with try/catch; both paths end in the
                // same toast.
                if (appIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(appIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد تطبيق لفتح الرابط", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // --- زر واتساب ---
        Button whatsappButton = findViewById(ViewIds.whatsapp_button);
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.whatsapp.com/EXAMPLE_INVITE_CODE"));
                if (appIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(appIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد تطبيق لفتح الرابط", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // --- زر تلجرام ---
        Button telegramButton = findViewById(ViewIds.telegram_button);
        telegramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"));
                if (appIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(appIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "لا يوجد تطبيق لفتح الرابط", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The views are gathered into fixed-size arrays only so that a loop can apply one typeface
        // to each. Adding a view means raising the array size and adding an index, or the new slot
        // is missed or overflows.
        TextView[] textViews = new TextView[5];
        textViews[0] = findViewById(ViewIds.title_text);
        textViews[1] = findViewById(ViewIds.subtitle_text);
        textViews[2] = findViewById(ViewIds.description_text);
        textViews[3] = findViewById(ViewIds.credits_text);
        textViews[4] = findViewById(ViewIds.footer_text);

        Button[] buttons = new Button[4];
        buttons[0] = facebookButton;
        buttons[1] = contactButton;
        buttons[2] = telegramButton;
        buttons[3] = whatsappButton;
        // Loaded once from the app's assets and shared by all nine views. createFromAsset throws
        // when the asset is absent, so renaming it breaks onCreate.
        Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "font_text_v.arc");
        for (int j = 0; j < textViews.length; j++)
            textViews[j].setTypeface(font);

        for (int t = 0; t < buttons.length; t++)
            buttons[t].setTypeface(font);

        // loadAd
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous and the callbacks arrive later. If the user closes the screen
        // within 700 ms of the result, or before it, closeAndShowAd finds rewardedAd still null
        // and only logs.
        RewardedAd.load(this, getResources().getString(StringIds.ad_unit_id), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error.
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(@androidx.annotation.NonNull RewardedAd ad) {
                rewardedAd = ad;
            }
        });

    } // onCreate
} // Activity_About
