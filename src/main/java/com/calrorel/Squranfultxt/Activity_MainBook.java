/*
 * Runs the app's main list screen and the tools reached from it. A screen name held on the
 * application-wide GlobalVar object (index, Sup_index, search, favorite or Marker) decides which
 * rows refreshList and onResume load into one ListView through PageListAdapter. Rows come from
 * XmlDataReader, FavoritesRepository or MarkerDatabaseHelper. Tapping a row either goes down from
 * index to sub-index or opens Activity_WebView with the row's page id. Font, size and colour
 * settings are read from SharedPreferences in onCreate into fields that getView reads for each
 * row, so every settings change saves the value and then calls refreshList.
 */
package com.calrorel.Squranfultxt;


import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.calrorel.Squranfultxt.Search.SearchActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The activity keeps all of its UI state in instance fields, so the inner PageListAdapter and the
 * many listeners read and change the same values. The lint suppressions cover the text built by
 * string concatenation and passed to setText throughout the class.
 */
@SuppressLint({"AppCompatCustomView", "SetTextI18n"})
public class Activity_MainBook extends AppCompatActivity {


    // One tag is used for every Log call here, including the ad load callbacks and the "ad not
    // ready" messages.
    private final String logTag = "MainActivity";
    // Holds the MarkerItem rows of the index or sub-index screen; the raw type means
    // PageListAdapter casts each element to MarkerItem when it reads it.
    ArrayList pageList = new ArrayList<>();
    boolean nightMode;
    // The three repositories are built with this activity as their context while the field
    // initialisers run, before onCreate, and the list-building methods then query them on the main
    // thread.
    XmlDataReader pageRepository = new XmlDataReader(this);
    FavoritesRepository favoritesRepository = new FavoritesRepository(this);
    MarkerDatabaseHelper markersRepository = new MarkerDatabaseHelper(this);
    // This instance is replaced in onCreate by the application object cast to GlobalVar, so the
    // screen name, search query and titles live on the application and outlive this activity
    // instance.
    GlobalVar appState = new GlobalVar();
    // Assigned in onCreate from the "user_preferences" file; isNightMode, the theme methods, the
    // colour picker and the font size buttons all read it, so none of them may run before
    // onCreate.
    SharedPreferences prefs;
    // Colours are kept as "#RRGGBB" strings because getView passes them to Color.parseColor for
    // each row, so any value stored here must stay in a form that parseColor accepts.
    String fontPath, fontColor, borderColor;
    String fontColorNight, borderColorNight;
    // Set by pickBorderColor or pickBodyColor just before the colour picker opens, and read in its
    // callback to choose whether the border (text shadow) colour or the text colour changes.
    boolean borderMode;
    // Size in scaled pixels given to TextView.setTextSize for each list row; onCreate replaces
    // this initial value with the saved one, which defaults to the same 24.
    float fontSize = 24.0F;
    Typeface fontTypeface;
    private int scrollPosition = 0; // scroll position of the font picker
    // Saved scroll state per screen: the position is the adapter index of the first visible row
    // and the offset is that row's top in pixels below the list's top padding. -1 means nothing
    // has been saved yet, so the restore methods leave the scroll alone.
    private int indexPosition = -1;
    private int markerPosition = -1;
    private int subIndexPosition = -1;
    private int indexOffset = -1;
    private int markerOffset = -1;
    private int subIndexOffset = -1;
    private WebView webView;
    // Filled asynchronously by loadRewardedAd and shown 500 ms after each load request; it stays
    // null if a load fails.
    private RewardedAd rewardedAd;
    // Loaded once in onCreate and shown only from handleBack when the activity closes; it stays
    // null if that load failed or has not finished.
    private RewardedAd exitRewardedAd;

    protected static RewardedAd preloadedAd = null;
    private AdView adView;
    private FrameLayout adContainer;
    // markerCard is the card that holds the delete-all button, and several methods look it up
    // again by id before hiding or showing it.
    CardView searchResultCard, markerCard, mainCard, itemCard;
    TextView headerText, subtitleView;
    TextView fontSampleView, deleteAllButton, counterView, hintView;
    EditText searchInput;
    TextView clearTextButton, searchCancelButton;
    TextView toggleButton, settingsButton, markerMenuButton, favoriteButton;
    TextView ageButton, tasbihButton, exitButton, helpButton, notificationButton, calendarButton,exitButtonAlt;
    LinearLayout calendarLayout, rootLayout;
    TextView searchModeButton, popupMenuButton, loadNotRespondButton;
    ImageView toggleIcon;
    ListView resultList;
    // Matches the DialogInterface.OnClickListener signature so the negative button of
    // confirmDeleteAll can just close its dialog.
    private static void cancelDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    // Each azkar page opener swaps the dialog's list of page buttons (the ScrollView) for the
    // WebView and loads one bundled HTML page from the assets folder; handleAzkarBack swaps them
    // back. The View argument is the clicked button and is not used.
    private static void openAzkarPage10(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_10.htm");
    }

    private static void openAzkarPage11(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_11.htm");
    }

    private static void openAzkarPage12(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_12.htm");
    }

    private static void openAzkarPage13(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_13.htm");
    }

    private static void openAzkarPage14(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_14.htm");
    }

    // Shown by the counter dialog's save button: it asks whether to open the store page of the
    // package named by Activity_Favorits.packageName. Choosing no just closes the dialog.
    private void showNoColorsDialog(View view) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("لا يوجد الوان اخرى")
                .setMessage("المزايا متاحة في التطبيق المنفصل \n هل تريد الذهاب للتطبيق؟")
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The market: scheme opens an installed store app directly; when no
                            // app handles it, startActivity throws ActivityNotFoundException and
                            // the catch opens the same listing as a web page instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Activity_Favorits.packageName)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Activity_Favorits.packageName)));
                        }
                    }
                })
                .setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    private static void dismissAlert(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    // Closes the counter dialog from its exit button; the dialog's dismiss listener then stops the
    // timer.
    private static void dismissAlertDialogView(androidx.appcompat.app.AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    // Resets only the per-session count, both on screen and under "tasbih_number" in tasbih_prefs.
    // The running total under "tasbih_number_Total" is kept, and the shared editor is the one the
    // increment button also writes with.
    private static void resetTasbih(AtomicInteger sessionCount, TextView countText, SharedPreferences.Editor editor, View view) {
        sessionCount.set(0);
        countText.setText(String.valueOf(sessionCount.get()));
        editor.putInt("tasbih_number", 0);
        editor.apply();
    }

    // Zeroes the shared one-element seconds counter without stopping the handler, so if the timer
    // is running its next tick shows 0 seconds and counting continues from there.
    private static void resetTimer(int[] seconds, TextView textView, View v) {
        seconds[0] = 0;
        textView.setText("0 ثانية");
    }

    // Acts only once the timer has been started by the first count tap: running and not paused
    // stops all posted ticks, while running and paused posts the tick again. Before the first tap
    // both branches are skipped and the button does nothing.
    private static void toggleTimer(boolean[] isRunning, boolean[] isPaused, Handler handler, Runnable timerRunnable, View v) {
        if (isRunning[0] && !isPaused[0]) {
            isPaused[0] = true;
            handler.removeCallbacksAndMessages(null); // Stop the timer
        } else if (isRunning[0] && isPaused[0]) {
            isPaused[0] = false;
            handler.post(timerRunnable); // Resume the timer
        }
    }


    // Night mode is stored under "isNightModeEnabledMain" and is false when the key is absent,
    // which is also the case right after the restore-defaults menu action clears the file.
    private boolean isNightMode() {
        return this.prefs.getBoolean("isNightModeEnabledMain", false);
    }

    // The back button and the in-screen exit button share this path. On any list other than the
    // top index it clears the search state and returns to index; on the index it closes the
    // activity.
    private void handleBack() {
        if (appState.getScreen().equals("Sup_index")
                || appState.getScreen().equals("favorite")
                || appState.getScreen().equals("search")
                || appState.getScreen().equals("Marker")) {
            // Clearing the results and the text first ensures that returning to the index does not
            // show stale matches or leave text that would start a new search.
            searchResults.clear();
            if (!searchInput.getText().toString().isEmpty()) {
                searchInput.setText("");
            }
            appState.setScreen("index");
            // A null query makes highlightMatches draw index rows as plain text with no red marks.
            appState.setSearchQuery(null);
            refreshList();
        } else {
            // The activity finishes first and the exit rewarded ad is shown 700 ms later with this
            // activity as the host; if the ad has not loaded, only a log line is written.
            finish();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (exitRewardedAd != null) {
                        exitRewardedAd.show(Activity_MainBook.this);
                    } else {
                        Log.d(logTag, "The rewarded ad wasn't ready yet.");
                    }
                }
            }, 700);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appState.getScreen().equals("index")) {
            showIndex();
            restoreIndexScroll();
            headerText.setText(getString(R.string.main_title));
        } else if (appState.getScreen().equals("Sup_index")) {
            showSubIndex(appState.getMainTitle());
            restoreSubIndexScroll();
        } else if (appState.getScreen().equals("favorite")) {
            // Favorites and markers show the delete-all card, while showIndex and showSubIndex
            // hide it again.
            markerCard = findViewById(R.id.grip_handle_top_marker);
            markerCard.setVisibility(View.VISIBLE);
            showFavorites();
            restoreMarkerScroll();
        } else if (appState.getScreen().equals("Marker")) {
            markerCard = findViewById(R.id.grip_handle_top_marker);
            markerCard.setVisibility(View.VISIBLE);
            showMarkers();
            restoreMarkerScroll();
        } else if (appState.getScreen().equals("search")) {
            // The search branch shows whatever searchResults still holds; no new search is run.
            showSearchResults();
        }
    }

    // Redraws the list for the current screen
    private void refreshList() {
        // Called after every appearance change (theme, font, size, colour, defaults) so a new
        // adapter rebuilds all rows with the new values. It also restores the saved scroll
        // position for the screen, so changing settings does not jump the list to the top.
        if (appState.getScreen().equals("index")) {
            showIndex();
            restoreIndexScroll();
            headerText.setText(getString(R.string.main_title));
        } else if (appState.getScreen().equals("Sup_index")) {
            showSubIndex(appState.getMainTitle());
            restoreSubIndexScroll();
        } else if (appState.getScreen().equals("favorite")) {
            markerCard = findViewById(R.id.grip_handle_top_marker);
            markerCard.setVisibility(View.VISIBLE);
            showFavorites();
            restoreMarkerScroll();
        } else if (appState.getScreen().equals("Marker")) {
            markerCard = findViewById(R.id.grip_handle_top_marker);
            markerCard.setVisibility(View.VISIBLE);
            showMarkers();
            restoreMarkerScroll();
        } else if (appState.getScreen().equals("search")) {
            showSearchResults();
        }
    }

    // Shares a text with the app name and its store link built from this package name.
    // resolveActivity checks that some app accepts text/plain; if none does, nothing happens
    // instead of an exception.
    private static void shareApp(Activity_MainBook activity, View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String packageName = activity.getPackageName();
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "تطبيق " + activity.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + packageName);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intent, "مشاركة التطبيق"));
        }
    }

    // Opens this app's own store listing, trying the market: scheme first and falling back to the
    // web listing when no store app can handle it.
    private static void rateApp(Activity_MainBook activity, View view) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }

    }

    // The message/rfc822 type limits the chooser to apps that send email, and the recipient,
    // subject (the app name) and greeting are filled in beforehand. The resolveActivity check
    // skips the chooser when no such app exists.
    private static void contactUs(Activity_MainBook activity, View view) {
        String[] TO = {"developer@mail.example"};
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, TO);
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "السلام عليكم ورحمة الله وبركاته :");
        intent.setType("message/rfc822");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intent, "Send Email"));
        }

    }

    // Opens a fixed web page with an ACTION_VIEW intent, and the system picks the browser or app
    // that handles the link. The page, group, channel and community openers below work the same
    // way.
    private static void visitPage1(Activity_MainBook activity, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.facebook.com/example.developer"));
        activity.startActivity(intent);

    }

    private static void visitPage2(Activity_MainBook activity, View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.community/"));
        activity.startActivity(browserIntent);

    }

    private static void joinWhatsAppGroup(Activity_MainBook activity, View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.whatsapp.com/EXAMPLE_INVITE_CODE"));
        activity.startActivity(browserIntent);
    }

    private static void joinTelegram(Activity_MainBook activity, View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_developer"));
        activity.startActivity(browserIntent);

    }

    // Closes a plain Dialog; used by the close button of the colour theme dialog.
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void dailyRemember(Activity_MainBook activity, View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID?sub_confirmation=1?"));
        activity.startActivity(browserIntent);

    }

    // Opens the developer's store listing only when some app resolves the intent, so devices
    // without a store or browser do nothing.
    private static void visitDevPage(Activity_MainBook activity, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    // Builds the overflow menu from R.menu.menu each time it is opened, so the dark mode check
    // mark and the custom font are set fresh from the current preferences.
    private void showPopupMenu(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu, popup.getMenu());

        // The check mark mirrors the saved preference and not the nightMode field, so it stays
        // right even if the field was changed elsewhere.
        nightMode = isNightMode();
        MenuItem darkModeItem = popup.getMenu().findItem(R.id.dark_mode);
        darkModeItem.setChecked(nightMode);


        // Applies the asset font to each item title through spans; createFromAsset throws if that
        // asset is missing.
        Typeface customtypeface = Typeface.createFromAsset(this.getAssets(), "font_text_v.arc");
        applyFontToMenu(popup.getMenu(), customtypeface);
        // Try to enable icons if available
        try {
            // PopupMenu does not show item icons by default. This looks for the private mPopup
            // field by name, reads the helper object inside it and calls its
            // setForceShowIcon(true) method through reflection. If the field, class or method is
            // not found, the exception is only printed and the menu is shown without icons.
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Objects.requireNonNull(menuPopupHelper);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean.TYPE);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets right-to-left layout on the anchor button, matching the Arabic menu text.
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Set the item click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                // The font settings item opens the font picker and also asks for a rewarded ad,
                // which is shown about half a second later if it has loaded by then.
                if (id == R.id.show_azkar) {
                    showFontPicker();
                    loadRewardedAd();

                    return true;
                } else if (id == R.id.show_calendar) {
                    Calendar_Activity.showCalendar(Activity_MainBook.this);
                    return true;
                } else if (id == R.id.dark_mode) {
                    // The new state is the opposite of the current check mark. The theme is
                    // applied at once, saved under the same key isNightModeEnabledMain reads, and
                    // refreshList then redraws the rows with that mode's colours.
                    boolean isChecked = !item.isChecked();
                    item.setChecked(isChecked);
                    if (isChecked) {
                        applyDarkTheme();


                    } else {
                        applyLightTheme();
                    }

                    saveNightMode(isChecked);
                    refreshList();
                    return true;
                } else if (id == R.id.action_restore_defaults) {
                    // Clearing and applying before the new values are written empties the whole
                    // "user_preferences" file, including the night mode key, so the light theme is
                    // the right one to apply next. The fields are then set to the same defaults
                    // that onCreate falls back to, so the list redraws without a restart.
                    SharedPreferences.Editor PrefsEdit = prefs.edit();
                    PrefsEdit.clear();
                    PrefsEdit.apply();
                    applyLightTheme();
                    PrefsEdit.putString("font_path", "fontmain/font2.arc");
                    PrefsEdit.putFloat("font_size", 24);
                    PrefsEdit.putString("font_color", "#000000");
                    PrefsEdit.putString("font_color_night", "#FFFFFF");
                    PrefsEdit.putString("border_color", "#FFFFFF");
                    PrefsEdit.putString("border_color_night", "#000000");
                    PrefsEdit.putBoolean("NightModeEnabled", false);
                    PrefsEdit.apply();
                    // The default font goes through loadTypefaceSafe, so a missing asset falls
                    // back to the system font instead of throwing.
                    fontTypeface = loadTypefaceSafe("fontmain/font2.arc");
                    fontSize = 24;
                    fontColor = "#000000";
                    borderColor = "#FFFFFF";
                    fontColorNight = "#FFFFFF";
                    borderColorNight = "#000000";
                    refreshList();
                    return true;
                }else if (id == R.id.visit_dev_page) {
                    visitDevPage(Activity_MainBook.this, view);
                    return true;
                } else if (id == R.id.rate_app) {
                    rateApp(Activity_MainBook.this, view);
                    return true;
                } else if (id == R.id.share_app) {
                    shareApp(Activity_MainBook.this, view);
                    return true;
                } else if (id == R.id.contact_us) {
                    contactUs(Activity_MainBook.this, view);
                    return true;
                } else if (id == R.id.visit_page1) {
                    visitPage1(Activity_MainBook.this, view);
                    return true;
                } else if (id == R.id.visit_page2) {
                    visitPage2(Activity_MainBook.this, view);
                    return true;
                } else if (id == R.id.join_whatsapp_group) {
                    joinWhatsAppGroup(Activity_MainBook.this, view);
                    return true;
                } else if (id == R.id.join_telegram) {
                    joinTelegram(Activity_MainBook.this, view);
                    return true;
                } else if (id == R.id.daily_remember) {
                    dailyRemember(Activity_MainBook.this, view);
                    return true;
                } else {
                    // Returning false for unknown ids lets the menu handle them in its default
                    // way.
                    return false;
                }
            }
        });
        popup.show();
    }

    // Registers the back handling with the activity's dispatcher. The callback is tied to this
    // activity's lifecycle and is enabled from the start, so every back press goes to handleBack.
    private void registerBackCallback() {
         getOnBackPressedDispatcher()
                 .addCallback(this, new OnBackPressedCallback(true) {
                     @Override
                     public void handleOnBackPressed() {
                         handleBack();
                     }
                 });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: preferences and the typeface load first, then the views are found,
        // and only then do the theme methods run, because they write to rootLayout, mainCard and
        // headerText.
        super.onCreate(savedInstanceState);
        Log.d(logTag, "onCreate called");
        setContentView(R.layout.activity_main);
        prefs = getSharedPreferences("user_preferences", Context.MODE_PRIVATE);

        fontPath = prefs.getString("font_path", "fontmain/font2.arc");
        fontTypeface = loadTypefaceSafe(fontPath);
        // The saved size is restored here; if nothing was saved the default is 24, the same as the
        // field's initial value.
        fontSize = prefs.getFloat("font_size", 24);

        webView = findViewById(R.id.WebView_AboutUs);
        // JavaScript is turned on for the activity's own WebView; the pages it shows are not
        // loaded in this class.
        webView.getSettings().setJavaScriptEnabled(true);
        mainCard = findViewById(R.id.grip_handle_top);
        rootLayout = findViewById(R.id.rootLayout);
        resultList = findViewById(R.id.SubTitleList);
        // From this point the screen name and titles are read from and written to the application
        // object, so a recreated activity returns to the same screen in onResume.
        appState = (GlobalVar) this.getApplicationContext();


        registerBackCallback();

        headerText = findViewById(R.id.headerText);
        subtitleView = findViewById(R.id.LastPageTitle);
        hintView = findViewById(R.id.searchHintText);
        fontSampleView = findViewById(R.id.fontSample);
        counterView = findViewById(R.id.searchResultText);
        deleteAllButton = findViewById(R.id.deleteAllTextMarker);
        searchInput = findViewById(R.id.searchInput);
        // A second, fixed font is used for the header, hint, search box and counters, apart from
        // the user-chosen list font in fontTypeface.
        Typeface customtypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "font_text_v.arc");
        headerText.setTypeface(customtypeface);
        subtitleView.setTypeface(customtypeface);
        searchInput.setTypeface(customtypeface);
        hintView.setTypeface(customtypeface);
        fontSampleView.setTypeface(customtypeface);
        counterView.setTypeface(customtypeface);
        deleteAllButton.setTypeface(customtypeface);


        // The colour fields of both modes are loaded here, so the colour picker, which saves all
        // four keys, keeps the other mode's colours. Each theme method reloads its own pair.
        fontColor = prefs.getString("font_color", "#000000");
        borderColor = prefs.getString("border_color", "#FFFFFF");
        fontColorNight = prefs.getString("font_color_night", "#FFFFFF");
        borderColorNight = prefs.getString("border_color_night", "#000000");
        // The theme methods set the background colours and reload the colour pair for their own
        // mode, so the rows drawn afterwards use matching colours.
        nightMode = isNightMode();
        if (nightMode) {
            applyDarkTheme();

        } else applyLightTheme();

        // Create notification channel for Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReminderNotificationService manager = new ReminderNotificationService();
            manager.loadReminders(this);
            NotificationChannel channel = NotificationChannels.createNotificationChannel(
                    "channel_id",
                    "تذكير القراءة",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // The calendar view setup is used only from API 26 on; older devices hide the calendar
        // section.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Calendar_Activity.initCalendarView(this);
        } else {
            calendarLayout = findViewById(R.id.grip_handle);
            calendarLayout.setVisibility(View.GONE);
        }

// Initialize the ad banner
        adContainer = findViewById(R.id.ad_container);
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
// Preload a rewarded ad to be displayed when the app closes.
        RewardedAd.load(this, getResources().getString(R.string.exit_rewarded_id), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(logTag, loadAdError.getMessage());
                        exitRewardedAd = null;
                    }

                    // Without an @Override annotation this still overrides the load callback,
                    // because the name and the parameter type match.
                    public void onAdLoaded(RewardedAd ad) {
                        exitRewardedAd = ad;
                        Log.i(logTag, "onAdLoaded");
                    }
                });


        // Hides the search bar and, on any screen other than index, drops the results and query
        // and goes back to the index. On the index itself only the bar is hidden.
        loadNotRespondButton = findViewById(R.id.notRespond);
        loadNotRespondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.search_bar_section).setVisibility(View.GONE);
                if (appState.getScreen().equals("Sup_index")
                        || appState.getScreen().equals("favorite")
                        || appState.getScreen().equals("Marker")
                        || appState.getScreen().equals("search")) {
                    searchResults.clear();
                    appState.setScreen("index");
                    appState.setSearchQuery(null);
                    refreshList();
                }
            }
        });

        exitButton = findViewById(R.id.exitButton);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The screen is set to index and redrawn before opening the last page, so coming
                // back from the page lands on the index.
                appState.setScreen("index");
                refreshList();
                openLastPage();

            }
        });


        searchModeButton = findViewById(R.id.markerMen);
        searchModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks which search to use. A choice of titles only opens the search bar on this
                // screen, while a full search opens SearchActivity.
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_MainBook.this);
                builder.setTitle("اختر طريقة البحث");
                final RadioGroup group = new RadioGroup(Activity_MainBook.this);
                RadioButton titlesOnly = new RadioButton(Activity_MainBook.this);
                titlesOnly.setText("بحث في العناوين فقط");
                RadioButton fullSearch = new RadioButton(Activity_MainBook.this);
                fullSearch.setText("بحث شامل");
                group.addView(titlesOnly);
                group.addView(fullSearch);
                builder.setView(group);
                builder.setPositiveButton("موافق", null); // Set null to handle the click manually later
                builder.setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog dialog = builder.create();
                // The dialog's content is laid out right to left, so the radio buttons line up
                // with the Arabic text.
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                dialog.show();

// Get the positive button and set a custom onClickListener
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int selectedId = group.getCheckedRadioButtonId();
                        // getCheckedRadioButtonId returns -1 when no radio button is selected;
                        // that case shows a prompt and leaves the dialog open.
                        if (selectedId == -1) {
                            Toast.makeText(Activity_MainBook.this,
                                            "يرجى تحديد طريقة البحث",
                                            Toast.LENGTH_SHORT)
                                    .show();
                        } else if (selectedId == titlesOnly.getId()) {
                            // The radio buttons were created in code, so the ids compared here are
                            // the ones the RadioGroup assigned when they were added.
                            setupSearch();
                            dialog.dismiss();

                        } else if (selectedId == fullSearch.getId()) {
                            loadRewardedAd();
                            Intent intent = new Intent(Activity_MainBook.this, SearchActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                });
            }
        });


        markerMenuButton = findViewById(R.id.bookmarksMenu);
        markerMenuButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                // The screen name is set first so the adapter rows built by showMarkers treat taps
                // and long presses as marker actions. If there are no markers, showMarkers changes
                // the name back to index.
                appState.setScreen("Marker");
                showMarkers();

            }
        });

        notificationButton = findViewById(R.id.alarmMenu);
        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either asks the user to enable notifications or opens the reminder dialog,
                // depending on whether notifications are currently allowed.
                checkNotificationPermission();
            }
        });


        LinearLayout buttonBar = findViewById(R.id.buttonBar);
        toggleIcon = findViewById(R.id.topHandle);

// Restore state
        SharedPreferences prefs = getSharedPreferences("ButtonPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        boolean isVisible = prefs.getBoolean("isVisible", false);

// Set initial visibility and icon without animation
        if (isVisible) {
            buttonBar.setVisibility(View.VISIBLE);
            Drawable upIcon = AppCompatResources.getDrawable(this, R.drawable.keyboard_double_arrow_up_24);
            toggleIcon.setImageDrawable(upIcon);
            buttonBar.setAlpha(1f);
        } else {
            buttonBar.setVisibility(View.GONE);
            Drawable resizeIcon = AppCompatResources.getDrawable(this, R.drawable.baseline_search_24);
            toggleIcon.setImageDrawable(resizeIcon);
        }

        toggleButton = findViewById(R.id.closeTxt);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // To expand, the bar is made visible but transparent first, because its height is
                // known only after layout. The one-time layout listener then starts it one
                // bar-height above its place and slides and fades it into position over 400 ms.
                if (buttonBar.getVisibility() == View.GONE) {
                    Drawable upDrawable = AppCompatResources.getDrawable(v.getContext(), R.drawable.keyboard_double_arrow_up_24);
                    toggleIcon.setImageDrawable(upDrawable);

                    // Expand animation
                    buttonBar.setVisibility(View.VISIBLE);
                    buttonBar.setAlpha(0f);


                    buttonBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself on its first call, so later layout
                            // passes do not restart the animation.
                            buttonBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            buttonBar.setTranslationY(-buttonBar.getHeight());
                            buttonBar.animate()
                                    .translationY(0)
                                    .alpha(1f)
                                    .setDuration(400)
                                    .setListener(null);
                        }
                    });
                    // The new state is saved at once, even before the animation ends, so it comes
                    // back the same on the next launch.
                    editor.putBoolean("isVisible", true);

                    editor.apply();

                } else {
                    Drawable searchDrawable = AppCompatResources.getDrawable(v.getContext(), R.drawable.baseline_search_24);
                    toggleIcon.setImageDrawable(searchDrawable);


                    // To collapse, the bar slides up by its own height and fades out, and it is
                    // set to GONE only when the animation ends, so it keeps its space until then.
                    buttonBar.animate()
                            .translationY(-buttonBar.getHeight())
                            .alpha(0f)
                            .setDuration(400)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    buttonBar.setVisibility(View.GONE);
                                }
                            });
                    editor.putBoolean("isVisible", false);

                    editor.apply();
                }
            }
        });


        favoriteButton = findViewById(R.id.FavorateLinear);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                {
                    // Set before showFavorites so the rows act on favorites; an empty favorites
                    // list switches back to the index.
                    appState.setScreen("favorite");
                    showFavorites();
                }


            }
        });


        calendarButton = findViewById(R.id.ShowCalendar);
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar screen is opened only when the device language is Arabic or
                // English; any other language gets a long toast instead.
                String language = Locale.getDefault().getLanguage();
                if (language.equals("ar") || language.equals("en")) {
                    loadRewardedAd();
                    Intent intent = new Intent(Activity_MainBook.this, Calendar_Activity.class);
                    // The correction value comes from this activity's own private preferences file
                    // (getPreferences), defaulting to 0. It is set both on a static field of
                    // Calendar_Activity and as an intent extra.
                    int correctionValue = getPreferences(MODE_PRIVATE).getInt("correctionValue", 0);
                    Calendar_Activity.correctionValue = correctionValue;
                    intent.putExtra("correctionData", Calendar_Activity.correctionValue);
                    startActivity(intent);
                } else {
                    // Show a toast if the language is not Arabic or English
                    Toast.makeText(Activity_MainBook.this,
                                    "يجب أن تكون لغة الجهاز عربي أو إنجليزي",
                                    Toast.LENGTH_LONG)
                            .show();
                }


            }
        });


        ageButton = findViewById(R.id.calculateAge);
        ageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rewarded ad is requested and the age calculator opens right away; the ad shows
                // on top of it after about half a second if it loaded.
                loadRewardedAd();
                Intent intent = new Intent(Activity_MainBook.this, calcut_age.class);
                startActivity(intent);

            }
        });


        tasbihButton = findViewById(R.id.Zaker);
        tasbihButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTasbihDialog();

            }
        });

        popupMenuButton = findViewById(R.id.popupMenuBtn);

        popupMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(v);
            }
        });

        settingsButton = findViewById(R.id.settingsButton);

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-width dialog of azkar page buttons with its built-in WebView.
                showAzkarDialog();

            }
        });


        exitButtonAlt = findViewById(R.id.exit);
        exitButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves like the system back button: on a nested list it returns to the index,
                // and on the index it closes the activity.
                handleBack();
            }
        });


        helpButton = findViewById(R.id.help_btn);

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpDialog();


            }
        });


    }


    // Reads help_main.txt from assets as HTML and shows it enlarged by a factor of 1.2 in a
    // dialog. If the asset cannot be read, no dialog appears and only a stack trace is printed.
    // The asset is closed either way.
    private void showHelpDialog() {
        try (InputStream inputStream = this.getAssets().open("help_main.txt");
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Lines are joined with newlines, but Html.fromHtml treats those as whitespace, so
            // breaks in the help text must come from HTML tags.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            String dialogText = stringBuilder.toString();
            Spanned styledText = Html.fromHtml(dialogText , Html.FROM_HTML_MODE_LEGACY);
            SpannableString spannable = new SpannableString(styledText);
            // The size span covers the whole message, from 0 to its length, so every part of the
            // help text is enlarged the same.
            spannable.setSpan(new RelativeSizeSpan(1.2f), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.help); // Set a title.
            builder.setIcon(R.mipmap.ic_help_outline_black_24dp); // Set the icon.
            builder.setMessage(spannable); // Use the styled text.
            builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            androidx.appcompat.app.AlertDialog dialog = builder.show();
            // The negative button is styled after the dialog is shown, because the button exists
            // only then.
            TextView textView = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            textView.setTextSize(18.0f);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(Color.parseColor("#ec4f00"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }




    // Starts a new rewarded ad load and schedules a check 500 ms later on the main thread. At that
    // moment the ad is shown if the field holds one; otherwise only a log line is written. A
    // failed load sets the field to null.
    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getResources().getString(R.string.rewarded_id), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(logTag, loadAdError.getMessage());
                        rewardedAd = null;
                    }

                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        Log.i(logTag, "onAdLoaded");
                    }
                });
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rewardedAd != null) {
                    rewardedAd.show(Activity_MainBook.this);
                } else {
                    Log.d(logTag, "The rewarded ad wasn't ready yet.");
                }
            }
        }, 500);
    }


    // Anchored adaptive banners need the width in density-independent pixels, so the window width
    // in pixels is divided by the density. For example, 1080 px at density 2.625 gives 411.4, cut
    // to 411.
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize;
        // From API 30 on, the width comes from the current window bounds; older versions read the
        // default display's metrics instead, whose getMetrics call is deprecated on newer
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = this.getWindowManager().getCurrentWindowMetrics();

            Rect bounds = windowMetrics.getBounds();

            float adWidthPixels = bounds.width();

            float density = getResources().getDisplayMetrics().density;

            int adWidth = (int) (adWidthPixels / density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        } else {
            // For older devices >>
            Display display = getWindowManager().getDefaultDisplay();

            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }
        return adSize;
    }



    // Builds the counter dialog. Each tap adds one to the session count and to the running total,
    // saving both at once, and the first tap also starts a seconds timer. The reset buttons clear
    // only the session count or the timer.
    private void showTasbihDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Activity_MainBook.this);
        View dialogView =LayoutInflater.from(Activity_MainBook.this).inflate(R.layout.dialog_tasbih, null);
        builder.setView(dialogView);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        // A transparent window background lets the rounded layout of the dialog show without the
        // default dialog frame behind it.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not close the counter, so a stray tap does not end a session; it
        // closes through its exit button or back.
        dialog.setCanceledOnTouchOutside(false);

  // The rewarded ad request is sent as the dialog opens, and the ad appears over it after about
  // half a second if it loaded.
  loadRewardedAd();
        dialog.show();
        TextView topBar = dialogView.findViewById(R.id.topBar);
        TextView centerBar = dialogView.findViewById(R.id.centerBar);
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "digtal_text.ttf");
        topBar.setTypeface(typeface);
        centerBar.setTypeface(typeface);
        TextView bottomBar = dialogView.findViewById(R.id.bottomBar);
        TextView countText = dialogView.findViewById(R.id.outText);
        TextView totalText = dialogView.findViewById(R.id.tasbih_number_Total);
        TextView timerText = dialogView.findViewById(R.id.sec_text);
        Typeface digitalTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "digital.otf");
        countText.setTypeface(digitalTypeface);
        timerText.setTypeface(digitalTypeface);
        totalText.setTypeface(digitalTypeface);
        bottomBar.setTypeface(digitalTypeface);

        // Timer setup
        final boolean[] running = {false};
        final int[] seconds = {0};
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable timerRunnable = new Runnable() {
            @Override
            public void run() {
                // The value shown is the count before this tick. For example, at 125 the text
                // reads 2 minutes and 5 seconds; below 60 only the seconds are shown.
                int minutes = seconds[0] / 60; // Calculate minutes
                int secondsRemaining = seconds[0] % 60; // Calculate remaining seconds

                if (minutes > 0) {
                    timerText.setText(minutes + " دقيقة " + secondsRemaining + " ثانية");
                } else {
                    timerText.setText(seconds[0] + " ثانية");
                }
                seconds[0]++;
                // Each tick posts the next one a second later on the same handler, so
                // removeCallbacksAndMessages(null) on that handler is what stops the chain.
                handler.postDelayed(this, 1000);
            }
        };
        // Closing the dialog, by its exit button or by back, stops the timer with it.
        dialog.setOnDismissListener(d -> handler.removeCallbacksAndMessages(null));
        SharedPreferences prefs = getSharedPreferences("tasbih_prefs", MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        // The counts live in a separate "tasbih_prefs" file, so they survive closing the dialog
        // and restarting the app, and reopening shows where the last session ended.
        int SP_Count = prefs.getInt("tasbih_number", 0);
        int SP_Count_Total = prefs.getInt("tasbih_number_Total", 0);

        final AtomicInteger sessionCount = new AtomicInteger();
        AtomicInteger totalCount = new AtomicInteger();
        sessionCount.set(SP_Count);
        totalCount.set(SP_Count_Total);
        countText.setText(String.valueOf(SP_Count));
        totalText.setText(String.valueOf(SP_Count_Total));
        // The buttons are found through the dialog, which works because the dialog is already
        // shown and holds the inflated view; requireNonNull stops early if a layout id is missing.
        ImageButton button = dialog.findViewById(R.id.btn_decrement_images);
        Objects.requireNonNull(button);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sessionCount.getAndIncrement();
                countText.setText(String.valueOf(sessionCount.get()));
                totalCount.getAndIncrement();
                totalText.setText(String.valueOf(totalCount.get()));
                editor.putInt("tasbih_number", sessionCount.get());
                editor.putInt("tasbih_number_Total", totalCount.get());
                editor.apply();
                // The running flag is set only once, so later taps do not post extra ticks that
                // would make the timer count faster.
                if (!running[0]) {
                    running[0] = true;
                    handler.post(timerRunnable);
                }
            }
        });
        ImageButton resetCountButton = dialog.findViewById(R.id.RESET_tasbih_btn);
        Objects.requireNonNull(resetCountButton);
        resetCountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTasbih(sessionCount, countText, editor, v);
            }
        });

        ImageButton resetTimerButton = dialog.findViewById(R.id.RESET_timer_btn);
        Objects.requireNonNull(resetTimerButton);
        resetTimerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTimer(seconds, timerText, v);
            }
        });
        // Toggle Timer button
        final boolean[] isPaused = {false};
        ImageButton toggleTimerButton = dialog.findViewById(R.id.TOGAL_timer_btn);
        Objects.requireNonNull(toggleTimerButton);
        toggleTimerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTimer(running, isPaused, handler, timerRunnable, v);
            }
        });
        // Save result button
        ImageButton saveButton = dialog.findViewById(R.id.save_btn);
        Objects.requireNonNull(saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_MainBook.this.showNoColorsDialog(v);
            }
        });
        // Exit button
        ImageButton closeButton = dialog.findViewById(R.id.exit_btn);
        Objects.requireNonNull(closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlertDialogView(dialog, v);
            }
        });
    }



    // Reads the last page id from GlobalVar and opens it in Activity_WebView. A null, empty or "0"
    // id counts as no page read yet, and only a toast is shown.
    private void openLastPage() {
        String pageId = appState.getLastPageId();
        if (pageId != null && !pageId.isEmpty() && !pageId.equals("0")) {
            Intent intent = new Intent(Activity_MainBook.this, Activity_WebView.class);
            intent.putExtra("page_id", pageId);
            startActivity(intent);
        } else {
            Toast.makeText(this, "لا يوجد صفحة تمت قراءتها مؤخراً", Toast.LENGTH_SHORT).show();
        }
    }

    // Holds the MarkerItem matches of the current title search; runSearch replaces the list with
    // the repository's result, and the back and cancel paths clear it.
    ArrayList searchResults = new ArrayList<>();
    // NFD splits accented letters into a base letter plus combining marks, and \p{M} removes every
    // mark. For example, "é" becomes "e", and Arabic vowel marks, which are combining marks, are
    // removed the same way.
    private String removeDiacritics(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
    // Searches only when the query is longer than two characters; shorter input keeps the old
    // results and the delete-all card is hidden either way. The query is stored on GlobalVar
    // first, because highlightMatches reads it from there when the rows are drawn.
    public void runSearch(String query) {
        markerCard = findViewById(R.id.grip_handle_top_marker);
        markerCard.setVisibility(View.GONE);
        if (query.length() > 2) {
            searchResults.clear();
            appState.setSearchQuery(query);
            searchResults = pageRepository.searchItems(query);
            showSearchResults();
        }
    }

    // Sets the screen to search and puts a count line in the header. The count of matches is taken
    // by running highlightMatches on each title, with its subtitle after " | " when there is one,
    // into a throwaway TextView, and adding up the returned counts.
    public void showSearchResults() {
        appState.setScreen("search");
        if (searchResults.isEmpty()) {
            headerText.setText("لا توجد نتائج مطابقة للبحث");
        } else {
            int totalCount = 0;
            for (Object obj : searchResults) {
                // Create and call highlightMatches on a new TextView to avoid duplicate highlights
                TextView tempTextView = new TextView(Activity_MainBook.this);
                MarkerItem marker = (MarkerItem) obj;
                String fullText = marker.getTitle();

                if (marker.getSubTitle() != null) {
                    fullText += " | " + marker.getSubTitle();
                }

                int wordCount = highlightMatches(fullText, tempTextView);
                totalCount += wordCount;
            }

            String resultText = "مجموع العناوين المطابقة للبحث: " + searchResults.size() +
                    "   |   " + "مجموع الكلمات المطابقة: " + totalCount;
            headerText.setText(resultText);
        }
        // The adapter holds the same list object as searchResults, so clearing that list also
        // empties what this adapter reports.
        PageListAdapter adapter = new PageListAdapter(searchResults);
        resultList.setAdapter(adapter);

    }

    // Marks every match of the stored query in red, ignoring case and diacritics, and returns how
    // many matches it found. With no query, the text is shown plain and 0 is returned.
    public int highlightMatches(String text, TextView textView) {
        int wordCount = 0;
        String query = appState.getSearchQuery();

        if (query == null || query.isEmpty()) {
            textView.setText(text);
            return wordCount;
        }

        SpannableString spannableString = new SpannableString(text);

        // Convert the query to lowercase for case-insensitive search; the text is lowered below
        String lowerQuery = query.toLowerCase();

        // Remove diacritics from both the text and query for search normalization. Each character
        // of text is normalized alone, so origins holds, for every character of normalizedText,
        // the index in text that it came from, and one more entry for the end of text.
        StringBuilder normalizedBuilder = new StringBuilder();
        ArrayList<Integer> origins = new ArrayList<>();
        // For example, text "ab" + combining mark + "c" (length 4) normalises to "abc" with
        // origins [0, 1, 3, 4]. A match of "bc" at normalised start 1, end 3 maps to the span from
        // 1 to 4 in the original text, so the removed mark inside the match is coloured too.
        for (int i = 0; i < text.length(); i++) {
            String part = removeDiacritics(text.substring(i, i + 1).toLowerCase());
            normalizedBuilder.append(part);
            for (int k = 0; k < part.length(); k++) {
                origins.add(i);
            }
        }
        // This extra entry maps a match that ends at the end of the normalised text to the end of
        // the original text, so origins.get(end) stays within range.
        origins.add(text.length());
        String normalizedText = normalizedBuilder.toString();
        String normalizedQuery = removeDiacritics(lowerQuery);

        int start = normalizedText.indexOf(normalizedQuery);
        while (start != -1) {
            int end = start + normalizedQuery.length();
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), origins.get(start), origins.get(end), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordCount++;
            // The next search starts at the end of the previous match, so matches never overlap:
            // in "aaa" the query "aa" counts once.
            start = normalizedText.indexOf(normalizedQuery, end);
        }

        // Highlight the separator
        String separator = " | ";
        // Only the first " | " separator is coloured; it is the one added between title and
        // subtitle on search rows.
        int index = text.indexOf(separator);
        if (index != -1) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#03DAC5")), index, index + separator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
        return wordCount;
    }

    // Loads all main titles and shows them. The delete-all card is hidden, since index rows cannot
    // be bulk deleted.
    public void showIndex() {
        pageList = pageRepository.getAllMainTitles();
        PageListAdapter adapter = new PageListAdapter(pageList);
        resultList.setAdapter(adapter);
        markerCard = findViewById(R.id.grip_handle_top_marker);
        markerCard.setVisibility(View.GONE);
    }

    // The header shows the main title stored on GlobalVar and not the title argument; callers set
    // that stored title before calling.
    public void showSubIndex(String title) {
        headerText.setText(appState.getMainTitle());
        pageList = pageRepository.getAllSubTitles(title);
        PageListAdapter adapter = new PageListAdapter(pageList);
        resultList.setAdapter(adapter);
        markerCard = findViewById(R.id.grip_handle_top_marker);
        markerCard.setVisibility(View.GONE);

    }

    // setSelectionFromTop puts the saved row at the saved pixel offset from the top, so the view
    // returns to exactly where it was and not only to the right row.
    public void restoreIndexScroll() {
        if (indexPosition != -1) {
            resultList.setSelectionFromTop(indexPosition, indexOffset);
        }
    }

    public void restoreMarkerScroll() {
        if (markerPosition != -1) {
            resultList.setSelectionFromTop(markerPosition, markerOffset);
        }
    }

    public void restoreSubIndexScroll() {
        if (subIndexPosition != -1) {
            resultList.setSelectionFromTop(subIndexPosition, subIndexOffset);
        }
    }

    // Favorites and markers share one saved position, so leaving one of those lists and later
    // opening the other restores the same row index there.
    public void saveMarkerScroll() {
        markerPosition = resultList.getFirstVisiblePosition();
        View v = resultList.getChildAt(0);
        // When the list has no child views, for example when it is empty, the offset is saved as
        // 0.
        markerOffset = (v == null) ? 0 : (v.getTop() - resultList.getPaddingTop());
    }

    public void saveIndexScroll() {
        indexPosition = resultList.getFirstVisiblePosition();
        View v = resultList.getChildAt(0);
        indexOffset = (v == null) ? 0 : (v.getTop() - resultList.getPaddingTop());
    }

    public void saveSubIndexScroll() {
        subIndexPosition = resultList.getFirstVisiblePosition();
        View v = resultList.getChildAt(0);
        subIndexOffset = (v == null) ? 0 : (v.getTop() - resultList.getPaddingTop());
    }

    // Opens the search bar on the index and wires its buttons and text box. Results update on
    // every text change once the input is three or more characters long.
    private void setupSearch() {
        // Show the search container layout
        LinearLayout searchContainer = findViewById(R.id.search_bar_section);
        searchContainer.setVisibility(View.VISIBLE);

        // The search always starts from the index, so a search made from favorites or markers
        // shows its results in place of the index.
        appState.setScreen("index");
        refreshList();

        // Set up the clear text button
        clearTextButton = findViewById(R.id.clearBtn);
        clearTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the text watcher below, which hides the result card
                // and returns to the index.
                searchInput.setText(""); // Clear the text field
                searchResults.clear(); // Clear the search results
            }
        });

        // Set up the search cancel button
        searchCancelButton = findViewById(R.id.closeBtn);
        searchCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the text and results and hides the bar. The screen goes back to
                // the index only if it was not already there.
                if (!searchInput.getText().toString().isEmpty()) {
                    searchInput.setText("");
                }
                searchResults.clear();
                findViewById(R.id.search_bar_section).setVisibility(View.GONE);
                if (appState.getScreen().equals("Sup_index")
                        || appState.getScreen().equals("favorite")
                        || appState.getScreen().equals("Marker")
                        || appState.getScreen().equals("search")) {

                    appState.setScreen("index");
                    appState.setSearchQuery(null);
                    refreshList();
                }
            }
        });


        // Set focus to the search input field
        searchInput.requestFocus();
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // Set up the search input with a TextWatcher
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                searchResultCard = findViewById(R.id.grip_handle_bottom);

                // The result card is toggled only when it crosses the three-character mark.
                // Dropping to two or fewer characters also clears the query and results and
                // redraws the index without red marks.
                if (s.length() <= 2 && searchResultCard.getVisibility() == View.VISIBLE) {
                    searchResultCard.setVisibility(View.GONE); // Hide the result card if input is too short
                    searchResults.clear(); // Clear the results
                    appState.setSearchQuery(null);
                    appState.setScreen("index");
                    refreshList();
                } else if (s.length() > 2 && searchResultCard.getVisibility() == View.GONE) {
                    searchResultCard.setVisibility(View.VISIBLE); // Show the result card if input length is sufficient
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not needed for this use case
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // runSearch itself ignores queries of two characters or fewer, so this call is
                // safe for every keystroke.
                runSearch(s.toString()); // Perform search when the text changes
            }
        });

        // Set up the action listener for the keyboard's "Search" button or Enter key
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the keyboard's search action and a hardware Enter key. The Enter check
            // needs a non-null event, because soft keyboard actions can arrive with a null event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                String text = searchInput.getText().toString().trim();
                // Since results already update as the user types, a long enough query only hides
                // the keyboard here; a short one puts an error on the field. The event is consumed
                // either way.
                if (text.isEmpty() || text.length() < 3) {
                    searchInput.setError(
                            Html.fromHtml(
                                    "<font color=\"#03DAC5\">الرجاء إدخال ثلاثة أحرف على الأقل</font>",
                                    Html.FROM_HTML_MODE_LEGACY
                            )
                    );
                } else {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    }
                }
                return true; // Consume the event
            }
            return false; // Do not consume other actions
        });
    }

    // Adapter over a raw list of MarkerItem rows, shared by every screen. How a row is labelled
    // and what a tap or long press does depends on the GlobalVar screen name when the row is built
    // or touched.
    class PageListAdapter extends BaseAdapter {

        ArrayList items = new ArrayList<>();

        PageListAdapter(ArrayList itemList) {
            items = itemList;
        }

        /**
         * Removes the saved marker coordinates of one page from "MarkerPrefs"; the key is
         * "marker_coordinates" + "page_" + id, so page "12" uses "marker_coordinatespage_12". The
         * marker list is then reloaded.
         */
        final void removeMarker(String pageNumber) {
            String keyToRemove = "page_" + pageNumber;
            SharedPreferences.Editor editor = getSharedPreferences("MarkerPrefs", Context.MODE_PRIVATE).edit();
            editor.remove("marker_coordinates" + keyToRemove);
            editor.apply();

            // Refresh the marker list
            showMarkers();
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        /**
         * The position is used as the row id, so ids are stable only while the list stays
         * unchanged.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row view every time. Colours, shadow, font and size are taken from the
         * activity's current fields, so a new adapter after refreshList is enough to apply
         * settings changes.
         */
        public View getView(final int position, View view, ViewGroup viewGroup) {

            View v = View.inflate(Activity_MainBook.this.getApplicationContext(), R.layout.container_item, null);
            TextView textView = v.findViewById(R.id.containertext);

            itemCard = v.findViewById(R.id.CardLinear);
            // Night mode is read again from preferences for each row, so rows always match the
            // saved mode even if the nightMode field is out of date.
            nightMode = isNightMode();
            if (nightMode) {
                itemCard.setCardBackgroundColor(Color.parseColor("#000000"));
                textView.setTextColor(Color.parseColor(fontColorNight));
                // The shadow acts as the text border. In night mode it is drawn unless the border
                // colour is white; in light mode it is drawn unless the border colour is black;
                // otherwise it is turned off with a transparent layer.
                if (!borderColorNight.equals("#FFFFFF")) {
                    textView.setShadowLayer(2.5f, -3f, 5f, Color.parseColor(borderColorNight));
                } else {
                    textView.setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT);
                }
                // Coloured outline shadows exist only from API 28 on, so older versions keep the
                // card's default shadow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) itemCard.setOutlineSpotShadowColor(Color.parseColor("#FFFFFF"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) itemCard.setOutlineAmbientShadowColor(Color.parseColor("#FFFFFF"));

            } else {

                itemCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                textView.setTextColor(Color.parseColor(fontColor));
                if (!borderColor.equals("#000000")) {
                    textView.setShadowLayer(2.5f, -3f, 5f, Color.parseColor(borderColor));
                } else {
                    textView.setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT);

                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) itemCard.setOutlineSpotShadowColor(Color.parseColor("#000000"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) itemCard.setOutlineAmbientShadowColor(Color.parseColor("#000000"));
            }
            textView.setTypeface(fontTypeface);
            textView.setTextSize(fontSize);

            String title = ((MarkerItem) (items.get(position))).getTitle();
            String subTitle = ((MarkerItem) (items.get(position))).getSubTitle();

            // Called for each row built, so on the favorite and marker screens the delete-all card
            // is shown and its click handler is set as soon as any row appears.
            setupDeleteAllButton();
            // Check the current screen and combine title with subtitle if needed
            switch (appState.getScreen()) {
                case "search":
                    if (subTitle != null && !subTitle.isEmpty()) {
                        title += " | " + subTitle;
                    }
                    break;
                case "Sup_index", "favorite", "Marker":
                    title = subTitle;
                    break;
                default:
                    break;
            }

            // Sets the row text, with red marks for the current query when one is stored, and so
            // also on lists shown while a query is still kept.
            highlightMatches(title, textView);
            String pageId = (((MarkerItem) (items.get(position))).getPageId());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The screen is read at tap time. On the index a tap saves the scroll and
                    // shows the sub-index for that title; on the other screens it saves that
                    // screen's scroll, stores the subtitle and opens the page.
                    if (appState.getScreen().equals("index")) {
                        saveIndexScroll();
                        appState.setScreen("Sup_index");
                        headerText.setText(((MarkerItem) (items.get(position))).getTitle());
                        appState.setMainTitle(((MarkerItem) (items.get(position))).getTitle());
                        showSubIndex(((MarkerItem) (items.get(position))).getTitle());
                    } else if (appState.getScreen().equals("Sup_index")) {
                        saveSubIndexScroll();
                        appState.setSubTitle(((MarkerItem) (items.get(position))).getSubTitle());
                        Intent intent = new Intent(Activity_MainBook.this, Activity_WebView.class);
                        intent.putExtra("page_id", pageId);
                        startActivity(intent);
                    } else if (appState.getScreen().equals("favorite")) {
                        saveMarkerScroll();
                        appState.setSubTitle(((MarkerItem) (items.get(position))).getSubTitle());
                        Intent intent = new Intent(Activity_MainBook.this, Activity_WebView.class);
                        intent.putExtra("page_id", pageId);
                        startActivity(intent);
                    } else if (appState.getScreen().equals("Marker")) {
                        saveMarkerScroll();
                        appState.setSubTitle(((MarkerItem) (items.get(position))).getSubTitle());
                        Intent intent = new Intent(Activity_MainBook.this, Activity_WebView.class);
                        intent.putExtra("page_id", pageId);
                        startActivity(intent);
                    } else if (appState.getScreen().equals("search")) {
                        // Search hits store both titles, because the page opened from a search may
                        // belong to any main title, not the one stored last.
                        appState.setSubTitle(((MarkerItem) (items.get(position))).getSubTitle());
                        appState.setMainTitle(((MarkerItem) (items.get(position))).getTitle());
                        Intent intent = new Intent(Activity_MainBook.this, Activity_WebView.class);
                        intent.putExtra("page_id", pageId);
                        startActivity(intent);
                    }
                }
            });


            // Set long click listener for the list item
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {


                    // A long press offers remove and rename for every row, but ItemOptionsListener
                    // acts only on the favorite and marker screens, so on other screens choosing
                    // an option does nothing.
                    final AlertDialog.Builder MyBuilder = new AlertDialog.Builder(Activity_MainBook.this);
                    final String[] options = {"إزالة", "إعادة تسمية"};

                    MyBuilder.setItems(options, new ItemOptionsListener(position));

                    MyBuilder.show();
                    return true;
                }
            });

            return v;

        }

        // Handles the long-click options of a list item.
        class ItemOptionsListener implements DialogInterface.OnClickListener {
            /**
             * The position is captured when the dialog is built and used to read the row again
             * when the user confirms.
             */
            final int position;

            ItemOptionsListener(int i) {
                position = i;
            }

            /**
             * Option 0 asks for confirmation and then deletes; option 1 opens the rename dialog.
             * Each acts on the favorites or markers store to match the current screen.
             */
            public void onClick(DialogInterface di, int i) {
                switch (i) {

                    case 0:
                        if (appState.getScreen().equals("favorite")) {
                            new AlertDialog.Builder(Activity_MainBook.this)
                                    .setTitle("تأكيد الحذف")
                                    .setMessage("هل أنت متأكد أنك تريد حذف " + ((MarkerItem) (items.get(position))).getSubTitle() + "؟")
                                    .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The row's database id picks the favorite to delete,
                                            // and the list is reloaded at once; if it was the last
                                            // one, showFavorites falls back to the index.
                                            long code = ((MarkerItem) (items.get(position))).getId();
                                            favoritesRepository.deleteById(code);
                                            showFavorites();
                                            Toast.makeText(Activity_MainBook.this,
                                                    " تم حذف العنوان من المفضلة ",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    })
                                    .setNegativeButton("لا", null) // null just dismisses the dialog
                                    .show();
                        } else if (appState.getScreen().equals("Marker")) {
                            new AlertDialog.Builder(Activity_MainBook.this)
                                    .setTitle("تأكيد الحذف")
                                    .setMessage("هل أنت متأكد أنك تريد حذف " + ((MarkerItem) (items.get(position))).getSubTitle() + "؟")
                                    .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Proceed with the deletion
                                            long code = ((MarkerItem) (items.get(position))).getId();
                                            // A marker is removed from the database and its saved
                                            // coordinates from "MarkerPrefs"; removeMarker then
                                            // reloads the list.
                                            markersRepository.deleteById(code);
                                            removeMarker(((MarkerItem) items.get(position)).getPageId());
                                            Toast.makeText(Activity_MainBook.this,
                                                    "تم حذف العلامة",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    })
                                    .setNegativeButton("لا", null) // null just dismisses the dialog
                                    .show();
                        }
                        break;
                    case 1:
                        if (appState.getScreen().equals("favorite")) {
                            showEditTitleDialog(((MarkerItem) (items.get(position))), "favorite");
                        } else if (appState.getScreen().equals("Marker")) {
                            showEditTitleDialog(((MarkerItem) (items.get(position))), "Marker");
                        }
                        break;
                }
            }


        }


    }

    // Opens a rename dialog filled with the current subtitle. The three buttons get their
    // listeners after show(), since only then do they exist and only then can they replace the
    // default ones that would close the dialog. Confirm and Clear therefore leave the dialog open
    // until the input is valid.
    final void showEditTitleDialog(MarkerItem markerItem, String mode) {
        androidx.appcompat.app.AlertDialog.Builder editBuilder = new androidx.appcompat.app.AlertDialog.Builder(Activity_MainBook.this);
        editBuilder.setTitle("تعديل العنوان")
                .setCancelable(false);
        final EditText editText = new EditText(Activity_MainBook.this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setText(markerItem.getSubTitle()); // Pre-fill with existing subtitle
        editBuilder.setView(editText);
        editBuilder.setPositiveButton("تأكيد", null);
        editBuilder.setNegativeButton("إلغاء", null);
        editBuilder.setNeutralButton("تفريغ الحقل", null);

        final androidx.appcompat.app.AlertDialog dialogInterface = editBuilder.create();
        dialogInterface.show();

        dialogInterface.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newTitle = editText.getText().toString();
                // An empty title is refused with an error on the field and the dialog stays open;
                // a non-empty one updates the store chosen by mode and reloads that list.
                if (!newTitle.isEmpty()) {
                    if (mode.equals("favorite")) {
                        favoritesRepository.updateTitle(markerItem.getId(), newTitle); // Update favorites
                        showFavorites(); // Refresh the favorite list
                    } else if (mode.equals("Marker")) {
                        markersRepository.updateSubTitle(markerItem.getId(), newTitle); // Update markers
                        showMarkers(); // Refresh the marker list
                    }
                    dialogInterface.dismiss(); // Dismiss the dialog
                } else {
                    editText.setError(Html.fromHtml("<font color=\"#ffffff\">العنوان لا يمكن أن يكون فارغًا</font>", Html.FROM_HTML_MODE_LEGACY));
                }
            }
        });


        // Cancel button closes the dialog
        dialogInterface.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogInterface.cancel();
            }
        });

        // Override the "Clear Field" button to clear the EditText field without dismissing the dialog
        dialogInterface.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText(""); // Clear the text field
            }
        });
    }

    // Shows all favorites. When there are none, it shows a toast and switches to the index,
    // because an empty favorites screen would offer nothing to select.
    final void showFavorites() {
        headerText.setText("قائمة المفضلة \n اضغط مطولاً على العنوان لحذفه او تعديل اسمه");
        ArrayList allFavorites = favoritesRepository.getAllFavorites();

        if (!allFavorites.isEmpty()) {
            // Create the adapter with the list of favorite items
            PageListAdapter adapter = new PageListAdapter(allFavorites);
            resultList.setAdapter(adapter);
        } else {

            Toast.makeText(Activity_MainBook.this, R.string.log_add_to_favorite_not, Toast.LENGTH_SHORT).show();
            appState.setScreen("index");
            showIndex();
            headerText.setText(getString(R.string.main_title));
        }
    }

    // Shows all markers, with the same fallback as favorites: no markers means a toast and a
    // return to the index.
    private void showMarkers() {
        headerText.setText("قائمة العلامات المرجعية\n" +
                "اضغط مطولاً على العنوان لحذفه او تعديل اسمه");

        ArrayList allMarkers = markersRepository.getAllMarkers();

        if (!allMarkers.isEmpty()) {
            // Create the adapter with the list of marker items
            PageListAdapter adapter = new PageListAdapter(allMarkers);
            resultList.setAdapter(adapter);
        } else {

            Toast.makeText(Activity_MainBook.this, "لا يوجد علامات مرجعية", Toast.LENGTH_SHORT).show();
            appState.setScreen("index");
            showIndex();
            headerText.setText(getString(R.string.main_title));
        }
    }

    // Shows the delete-all card on the favorite and marker screens
    private void setupDeleteAllButton() {
        // The card is only ever shown here; showIndex and showSubIndex hide it again.
        markerCard = findViewById(R.id.grip_handle_top_marker);
        if (appState.getScreen().equals("Marker") || appState.getScreen().equals("favorite")) {
            markerCard.setVisibility(View.VISIBLE);
        }
        deleteAllButton.setOnClickListener(v -> confirmDeleteAll(v));
    }

    // Asks before the bulk delete; only "yes" calls clearMarkersAndFavorites, which picks the
    // store from the current screen.
    private void confirmDeleteAll(View view) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("تأكيد الحذف")
                .setMessage("هل تريد حذف كل العناوين الموجودة؟")
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        clearMarkersAndFavorites(dialog, which);
                    }
                })
                .setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        cancelDialog(dialog, which);
                    }
                })
                .show();
    }

    // On the marker screen it empties the marker table and the whole "MarkerPrefs" file; on the
    // favorite screen it removes the "favorite" category. Each then reloads its list, which falls
    // back to the index now that it is empty.
    private void clearMarkersAndFavorites(DialogInterface dialog, int which) {
        if (appState.getScreen().equals("Marker")) {
            markersRepository.clearTable("Marker");
            // Open the SharedPreferences
            SharedPreferences sp = getSharedPreferences("MarkerPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            // Remove all entries in the SharedPreferences
            editor.clear();
            editor.apply();
            Toast.makeText(Activity_MainBook.this, "تمت إزالة كل العناوين والعلامات من جميع الصفحات", Toast.LENGTH_SHORT).show();
            showMarkers();
        }
        if (appState.getScreen().equals("favorite")) {
            favoritesRepository.clearByCategory("favorite");

            Toast.makeText(Activity_MainBook.this, "تمت إزالة كل العناوين من المفضلة", Toast.LENGTH_SHORT).show();
            showFavorites();
        }

    }

    // Writes the key that isNightMode reads, so the choice holds for each later row and after a
    // restart.
    private void saveNightMode(boolean nightMode) {

        SharedPreferences.Editor PrefsEdit = this.prefs.edit();
        PrefsEdit.putBoolean("isNightModeEnabledMain", nightMode);
        PrefsEdit.apply();
    }

    // Paints the dark backgrounds and white header and reloads only the night colours, which
    // getView uses while night mode is on. Outline shadow colours are set only on API 29 and
    // later.
    private void applyDarkTheme() {
        rootLayout.setBackgroundColor(Color.BLACK);
        mainCard.setCardBackgroundColor(Color.parseColor("#1D1D1D"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            mainCard.setOutlineAmbientShadowColor(Color.parseColor("#FFFFFF"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            mainCard.setOutlineSpotShadowColor(Color.parseColor("#FFFFFF"));
        headerText.setTextColor(Color.parseColor("#FFFFFF"));
        fontColorNight = prefs.getString("font_color_night", "#FFFFFF");
        borderColorNight = prefs.getString("border_color_night", "#000000");


    }

    // The light counterpart: white backgrounds, black header and the day colour pair reloaded from
    // preferences. Outline shadow colours are set from API 28 on.
    private void applyLightTheme() {
        rootLayout.setBackgroundColor(Color.WHITE);
        mainCard.setCardBackgroundColor(Color.parseColor("#FAFAFA"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            mainCard.setOutlineAmbientShadowColor(Color.parseColor("#000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            mainCard.setOutlineSpotShadowColor(Color.parseColor("#000000"));
        headerText.setTextColor(Color.parseColor("#000000"));
        fontColor = prefs.getString("font_color", "#000000");
        borderColor = prefs.getString("border_color", "#FFFFFF");

    }

    // Wraps the button's normal background in a red ripple, so a tap on a font button shows
    // feedback; the null mask lets the ripple cover the whole button.
    private void setRippleBackground(View button) {
        Drawable originalDrawable = ContextCompat.getDrawable(this, R.drawable.button_background);
        int rippleColor = Color.parseColor("#FF0000");
        button.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), originalDrawable, null));
    }

    // createFromAsset throws a RuntimeException when the asset cannot be read, so a missing or
    // broken font gives the system default instead of a crash.
    private Typeface loadTypefaceSafe(String fontPath) {
        try {
            return Typeface.createFromAsset(this.getAssets(), fontPath);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    // Saves the path and size together; the callers that change only one re-read the other first
    // so that it is kept.
    private void saveFontSettings(String fontPath, float fontSize) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("font_path", fontPath);
        prefsEditor.putFloat("font_size", fontSize);
        prefsEditor.apply();
    }

    // Back in the azkar dialog has two levels. While a page is shown it returns to the button
    // list; from the list it blanks the WebView, clears its history and cache, and closes the
    // dialog.
    private static void handleAzkarBack(WebView webView, ScrollView scrollView, Dialog dialog, View view) {
        // If WebView is visible, go back to the ScrollView
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE); // Hide WebView
            scrollView.setVisibility(View.VISIBLE); // Show ScrollView
        } else {
            // If WebView is not visible, stop its loading and close the dialog
            webView.loadUrl("about:blank"); // Stops WebView content
            webView.clearHistory(); // Clears navigation history
            webView.clearCache(true); // Clears the WebView cache
            dialog.dismiss();
        }
    }

    // Pages 1 to 22 each have an opener with the same steps; page 4 also has a second part in its
    // own file.
    private static void openAzkarPage1(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_1.htm");
    }

    private static void openAzkarPage2(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_2.htm");
    }

    private static void openAzkarPage3(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_3.htm");
    }

    private static void openAzkarPage4(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_4.htm");
    }

    private static void openAzkarPage4Sub(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_4_2.htm");  // Load the second sub-section of page 4
    }


    private static void openAzkarPage5(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_5.htm");
    }

    private static void openAzkarPage6(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_6.htm");
    }

    private static void openAzkarPage7(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_7.htm");
    }

    private static void openAzkarPage8(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_8.htm");
    }

    private static void openAzkarPage9(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_9.htm");
    }

    private static void openAzkarPage15(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_15.htm");
    }

    private static void openAzkarPage15Alt(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_15.htm");
    }

    private static void openAzkarPage16(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_16.htm");
    }

    private static void openAzkarPage17(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_17.htm");
    }

    private static void openAzkarPage18(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_18.htm");
    }

    private static void openAzkarPage19(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_19.htm");
    }

    private static void openAzkarPage20(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_20.htm");
    }

    private static void openAzkarPage21(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_21.htm");
    }

    private static void openAzkarPage22(WebView webView, ScrollView scrollView, View view) {
        webView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/azkar/page_22.htm");
    }



    // On API 33 and later the compat check is used; below that the platform NotificationManager is
    // asked. If notifications are off the user is sent towards settings, and otherwise the
    // reminder dialog opens. A null manager also leads to the reminder dialog.
    private void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                showNotificationPermissionDialog();
            } else {
                ReminderNotificationService dialogHelper = new ReminderNotificationService();
                dialogHelper.showReminderDialog(this);
            }
        } else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null && !notificationManager.areNotificationsEnabled()) {
                showNotificationPermissionDialog();
            } else {
                ReminderNotificationService reminderDialogHelper = new ReminderNotificationService();
                reminderDialogHelper.showReminderDialog(this);
            }
        }
    }

    // Offers to open the system settings where the user can turn this app's notifications on;
    // cancel just closes the prompt.
    private void showNotificationPermissionDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("تمكين الإشعارات")
                .setMessage("يرجى السماح للتطبيق بإرسال الإشعارات.")
                .setPositiveButton("اذهب للإعدادات", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openNotificationSettings(dialogInterface, i);
                    }
                })
                .setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dismissAlert(dialogInterface, i);
                    }
                })
                .show();
    }

    // From API 26 on, the intent opens this app's notification settings page, with the package
    // name as the required extra.
    private void openNotificationSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        }
        startActivity(intent);
    }


    // Builds a full-width dialog at the top of the screen with a ScrollView of page buttons and a
    // WebView. Each button shows one bundled page in the WebView, and the last button steps back
    // to the list or closes the dialog.
    private void showAzkarDialog() {
// Create a new Dialog
        final Dialog dialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_fullscreen, null);
        dialog.setContentView(dialogView);

// Set the background of the dialog window to be transparent
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
// Keep the dialog open when touched outside
        dialog.setCanceledOnTouchOutside(false);

// Set the layout parameters for the dialog window
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The current window attributes are copied first so that only width, height and gravity
        // change and the other dialog settings are kept.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP; // Position at the top
        dialog.getWindow().setAttributes(layoutParams);
// Show the dialog
        dialog.show();

// Initialize the WebView in the dialog
        WebView webView = dialog.findViewById(R.id.azkarWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The text zoom is shared with Activity_WebView through its static field and the "MyPrefs"
        // file. The default, used when nothing was saved, is eight steps above its minimum.
        Activity_WebView.textZoom = prefs.getInt("textSize", Activity_WebView.minTextZoom + Activity_WebView.textZoomStep * 8);
        webView.getSettings().setTextZoom(Activity_WebView.textZoom);

        // Forced and algorithmic darkening are turned off wherever the WebView supports them, so
        // the pages keep their own colours.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            webView.getSettings().setAlgorithmicDarkeningAllowed(false);
        }
// Find the ScrollView container
        final ScrollView scrollView = dialog.findViewById(R.id.Mainscroll);

// Initialize the buttons and set click listeners
        TextView[] buttons = new TextView[25];


// Page 1
        buttons[1] = dialog.findViewById(R.id.Azkar_Page_1);
        buttons[1].setOnClickListener(v -> openAzkarPage1(webView, scrollView, v));

// Page 4, second part
        buttons[2] = dialog.findViewById(R.id.Azkar_Page_4_2);
        buttons[2].setOnClickListener(v -> openAzkarPage4Sub(webView, scrollView, v));

// Page 2
        buttons[3] = dialog.findViewById(R.id.Azkar_Page_2);
        buttons[3].setOnClickListener(v -> openAzkarPage2(webView, scrollView, v));

// Page 3
        buttons[4] = dialog.findViewById(R.id.Azkar_Page_3);
        buttons[4].setOnClickListener(v -> openAzkarPage3(webView, scrollView, v));


// Page 4
        buttons[5] = dialog.findViewById(R.id.Azkar_Page_4);
        buttons[5].setOnClickListener(v -> openAzkarPage4(webView, scrollView, v));


// Page 5
        buttons[6] = dialog.findViewById(R.id.Azkar_Page_5);
        buttons[6].setOnClickListener(v -> openAzkarPage5(webView, scrollView, v));

// Page 6
        buttons[7] = dialog.findViewById(R.id.Azkar_Page_6);
        buttons[7].setOnClickListener(v -> openAzkarPage6(webView, scrollView, v));

// Page 7
        buttons[8] = dialog.findViewById(R.id.Azkar_Page_7);
        buttons[8].setOnClickListener(v -> openAzkarPage7(webView, scrollView, v));

// Page 8
        buttons[9] = dialog.findViewById(R.id.Azkar_Page_8);
        buttons[9].setOnClickListener(v -> openAzkarPage8(webView, scrollView, v));

// Page 9
        buttons[10] = dialog.findViewById(R.id.Azkar_Page_9);
        buttons[10].setOnClickListener(v -> openAzkarPage9(webView, scrollView, v));

// Page 10
        buttons[11] = dialog.findViewById(R.id.Azkar_Page_10);
        buttons[11].setOnClickListener(v -> openAzkarPage10(webView, scrollView, v));

// Page 11
        buttons[12] = dialog.findViewById(R.id.Azkar_Page_11);
        buttons[12].setOnClickListener(v -> openAzkarPage11(webView, scrollView, v));

// Page 12
        buttons[13] = dialog.findViewById(R.id.Azkar_Page_12);
        buttons[13].setOnClickListener(v -> openAzkarPage12(webView, scrollView, v));

// Page 13
        buttons[14] = dialog.findViewById(R.id.Azkar_Page_13);
        buttons[14].setOnClickListener(v -> openAzkarPage13(webView, scrollView, v));

// Page 14
        buttons[15] = dialog.findViewById(R.id.Azkar_Page_14);
        buttons[15].setOnClickListener(v -> openAzkarPage14(webView, scrollView, v));

// Page 15
        buttons[16] = dialog.findViewById(R.id.Azkar_Page_15);
        buttons[16].setOnClickListener(v -> openAzkarPage15(webView, scrollView, v));
        buttons[16] = dialog.findViewById(R.id.Azkar_Page_15);
        buttons[16].setOnClickListener(v -> openAzkarPage15Alt(webView, scrollView, v));

// Page 16
        buttons[17] = dialog.findViewById(R.id.Azkar_Page_16);
        buttons[17].setOnClickListener(v -> openAzkarPage16(webView, scrollView, v));

// Page 17
        buttons[18] = dialog.findViewById(R.id.Azkar_Page_17);
        buttons[18].setOnClickListener(v -> openAzkarPage17(webView, scrollView, v));

// Page 18
        buttons[19] = dialog.findViewById(R.id.Azkar_Page_18);
        buttons[19].setOnClickListener(v -> openAzkarPage18(webView, scrollView, v));

// Page 19
        buttons[20] = dialog.findViewById(R.id.Azkar_Page_19);
        buttons[20].setOnClickListener(v -> openAzkarPage19(webView, scrollView, v));

// Page 20
        buttons[21] = dialog.findViewById(R.id.Azkar_Page_20);
        buttons[21].setOnClickListener(v -> openAzkarPage20(webView, scrollView, v));

// Page 21
        buttons[22] = dialog.findViewById(R.id.Azkar_Page_21);
        buttons[22].setOnClickListener(v -> openAzkarPage21(webView, scrollView, v));

// Page 22
        buttons[23] = dialog.findViewById(R.id.Azkar_Page_22);
        buttons[23].setOnClickListener(v -> openAzkarPage22(webView, scrollView, v));

// Back / close button
        buttons[0] = dialog.findViewById(R.id.Azkar_Page_23);
        buttons[0].setOnClickListener(v -> handleAzkarBack(webView, scrollView, dialog, v));

        buttons[24] = dialog.findViewById(R.id.edit_screen_btn);
        buttons[24].setOnClickListener(v -> showColorThemeDialog(v));

        // Set up the typeface and text size for all buttons
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "font_text_v.arc");
        // 16 times the density in pixels equals 16 density-independent pixels. For example, at
        // density 3 the size is 48 px, set in px units so it is not scaled a second time.
        float textSize = 16 * getResources().getDisplayMetrics().density;

        for (int i = 0; i < buttons.length; i++) {
            TextView buttonNum = buttons[i];
            buttonNum.setTypeface(typeface);
            buttonNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    // Shows a centred dialog with five slot buttons that start disabled and grey; ticking the
    // checkbox enables them and turns them blue, and unticking greys them again.
    private void showColorThemeDialog(View view) {
        final Dialog dialog = new Dialog(this);

        // Inflate the dialog layout
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_change_color_previu, null);
        dialog.setContentView(dialogView);

        // Make the dialog background transparent
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Disable canceling the dialog by touching outside
        dialog.setCanceledOnTouchOutside(false);

        // Set layout parameters for the dialog
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER; // Center the dialog on the screen
        dialog.getWindow().setAttributes(lp);

        // Show the dialog
        dialog.show();

        // Find buttons and set click listeners
        final Button slot1 = dialog.findViewById(R.id.slot1);
        slot1.setOnClickListener(v -> {

        });

        final Button slot2 = dialog.findViewById(R.id.slot2);
        slot2.setOnClickListener(v -> {

        });

        final Button slot3 = dialog.findViewById(R.id.slot3);
        slot3.setOnClickListener(v -> {

        });
        final Button slot4 = dialog.findViewById(R.id.slot4);
        slot4.setOnClickListener(v -> {

        });

        final Button slot5 = dialog.findViewById(R.id.slot5);
        slot5.setOnClickListener(v -> {

        });

        TextView button = dialog.findViewById(R.id.close_btn);
        button.setOnClickListener(v -> dismissDialog(dialog, v));

        // Initially disable all slot buttons
        slot1.setEnabled(false);
        slot1.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
        slot2.setEnabled(false);
        slot2.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
        slot3.setEnabled(false);
        slot3.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
        slot4.setEnabled(false);
        slot4.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
        slot5.setEnabled(false);
        slot5.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));

        // Find the checkbox in the dialog and set its listener
        CheckBox checkBox = dialog.findViewById(R.id.CustomColors);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->

                setButtonsEnabled(slot1, slot2, slot3, slot4, slot5, buttonView, isChecked));
    }

    // Enables and tints all five slots together, so they always share the same state; the checkbox
    // argument is not used.
    private static void setButtonsEnabled(Button slot1, Button slot2, Button slot3, Button slot4, Button slot5, CompoundButton checkBox, boolean isChecked) {
        if (isChecked) {
            // Enable buttons when checkbox is checked
            slot1.setEnabled(true);
            slot1.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#71B6F1")));
            slot2.setEnabled(true);
            slot2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#71B6F1")));
            slot3.setEnabled(true);
            slot3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#71B6F1")));
            slot4.setEnabled(true);
            slot4.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#71B6F1")));
            slot5.setEnabled(true);
            slot5.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#71B6F1")));
        } else {
            // Disable buttons when checkbox is not checked
            slot1.setEnabled(false);
            slot1.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
            slot2.setEnabled(false);
            slot2.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
            slot3.setEnabled(false);
            slot3.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
            slot4.setEnabled(false);
            slot4.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
            slot5.setEnabled(false);
            slot5.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));

        }
    }
    // Switches the list font, saves the path together with the current size, and redraws the list
    // at once.
    private void applyFont(String fontPath, View v) {
        fontTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), fontPath);
        saveFontSettings(fontPath, fontSize);
        refreshList();

    }
    // Helper method to apply font to MenuItems
    final void applyFontToMenu(Menu menu, Typeface typeface) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            applyFontToMenuItem(item, typeface);
            // Apply to submenu items if the menu item has a submenu
            if (item.hasSubMenu()) {
                SubMenu subMenu = item.getSubMenu();
                for (int k = 0; k < Objects.requireNonNull(subMenu).size(); k++) {
                    MenuItem subMenuItem = subMenu.getItem(k);
                    applyFontToMenuItem(subMenuItem, typeface);
                }
            }
        }
    }
    // Apply custom font to each MenuItem
    private void applyFontToMenuItem(MenuItem menuItem, Typeface newType) {
        SpannableString spannableString = new SpannableString(menuItem.getTitle());
        FontMenu customTypefaceSpan = new FontMenu
                ("", newType, 4.0f);
        spannableString.setSpan(customTypefaceSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        menuItem.setTitle(spannableString);
    }
    // Opens the font picker at the top of the screen. Each of the 22 image buttons is linked to
    // the font path at the same index, and the dialog also has colour and size buttons. The scroll
    // position of the button list is restored on opening and saved when it is closed with cancel.
    private void showFontPicker() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        // Inflate the dialog layout
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_all_word_font, null);
        builder.setView(dialogView);

        // Create the dialog instance
        final androidx.appcompat.app.AlertDialog dialog = builder.create();

        // Set layout parameters for the dialog
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        dialog.getWindow().setAttributes(lp);

        // Make the dialog's background transparent
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Disable canceling the dialog by touching outside
        dialog.setCanceledOnTouchOutside(false);

        // Show the dialog to allow findViewById() to work
        dialog.show();

        // Initialize order for IDs and file paths
        int[] imageButtonIds = {
                R.id.font_1, R.id.font_2, R.id.font_3, R.id.font_4, R.id.font_5,
                R.id.font_6, R.id.font_7, R.id.font_8, R.id.font_9, R.id.font_10,
                R.id.font_11, R.id.font_12, R.id.font_13, R.id.font_14, R.id.font_15,
                R.id.font_16, R.id.font_17, R.id.font_18, R.id.font_19, R.id.font_20,
                R.id.font_21, R.id.font_22
        };

        String[] fontPaths = {
                "fontmain/font1.arc", "fontmain/font2.arc", "fontmain/font3.arc",
                "fontmain/font4.arc", "fontmain/font5.arc", "fontmain/font6.arc",
                "fontmain/font7.arc", "fontmain/font8.arc", "fontmain/font9.arc",
                "fontmain/font10.arc", "fontmain/font11.arc", "fontmain/font12.arc",
                "fontmain/font13.arc", "fontmain/font14.arc", "fontmain/font15.arc",
                "fontmain/font16.arc", "fontmain/font17.arc", "fontmain/font18.arc",
                "fontmain/font19.arc", "fontmain/font20.arc", "fontmain/font21.arc",
                "fontmain/font22.arc"
        };

        // Ensure ImageButtons and paths are in the correct order
        for (int i = 0; i < imageButtonIds.length; i++) {
            // The id array and the path array are read at the same index, so both must keep the
            // same order and length; button i applies fontPaths[i].
            int buttonId = imageButtonIds[i];
            final String fontPath = fontPaths[i];

            ImageButton fontButton = dialog.findViewById(buttonId);

            // A button id missing from the layout is skipped instead of causing a crash.
            if (fontButton != null) {
                setRippleBackground(fontButton);
                fontButton.setOnClickListener(v -> applyFont(fontPath, v));

            }
        }

        // Get the ScrollView for scrolling
        final ScrollView scrollView = dialogView.findViewById(R.id.scrollView);

        // Restore scroll position after the dialog is shown
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                restoreScroll(scrollView);

            }
        });

        // Set OnClickListener for the cancel button
        dialog.findViewById(R.id.font_cancel).setOnClickListener(v -> saveScrollAndDismiss(scrollView, dialog, v));

        dialog.findViewById(R.id.font_color).setOnClickListener(v -> pickBodyColor(dialog, v));

        dialog.findViewById(R.id.border_color).setOnClickListener(v -> pickBorderColor(dialog, v));

        dialog.findViewById(R.id.font_increase).setOnClickListener(v -> increaseFontSize(v));

        dialog.findViewById(R.id.font_decrease).setOnClickListener(v -> decreaseFontSize(v));
    }

    private void restoreScroll(ScrollView scrollView) {
        scrollView.scrollTo(0, scrollPosition);
    }

    private void saveScrollAndDismiss(ScrollView scrollView, androidx.appcompat.app.AlertDialog dialog, View v) {
        scrollPosition = scrollView.getScrollY();
        dialog.dismiss();
    }


    // Both pickers open the same colour dialog; the flag set first tells its callback which colour
    // to replace.
    private void pickBorderColor(androidx.appcompat.app.AlertDialog dialog, View view) {
        borderMode = true;
        showColorPicker(dialog);
    }
    private void pickBodyColor(androidx.appcompat.app.AlertDialog dialog, View view) {
        borderMode = false;
        showColorPicker(dialog);
    }
    // Opens the colour picker. On apply, the chosen colour replaces the text or border colour of
    // the mode now saved, all four colour keys are written, and the list is redrawn.
    private void showColorPicker(androidx.appcompat.app.AlertDialog dialog) {
        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(this);

        builder.setTitle("اختر لوناً")
                .setPreferenceName("MyColorPickerDialog")
                .setPositiveButton("تطبيق", new ColorEnvelopeListener() {
                    @Override
                    public void onColorSelected(ColorEnvelope colorEnv, boolean fromUser) {
                        // Masking with 0xFFFFFF drops the alpha byte, and %06X writes six
                        // upper-case hex digits: 0xFF1E88E5 becomes "#1E88E5", which
                        // Color.parseColor reads back as an opaque colour.
                        String selectedColor = String.format("#%06X", (0xFFFFFF & colorEnv.getColor()));
                        nightMode = isNightMode();
                        if (nightMode) {
                            if (borderMode) {
                                borderColorNight = selectedColor; // Change border color
                            } else {
                                fontColorNight = selectedColor; // Change font color
                            }
                        } else {
                            if (borderMode) {
                                borderColor = selectedColor; // Change border color
                            } else {
                                fontColor = selectedColor; // Change font color
                            }
                        }
                        SharedPreferences.Editor PrefsEdit = prefs.edit();
                        PrefsEdit.putString("font_color", fontColor);
                        PrefsEdit.putString("font_color_night", fontColorNight);
                        PrefsEdit.putString("border_color", borderColor);
                        PrefsEdit.putString("border_color_night", borderColorNight);

                        PrefsEdit.apply();
                        // Refresh the list to reflect the changes
                        refreshList();
                    }
                }).setNegativeButton("إلغاء", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).create().show();
    }

    // Increases the font size by one and saves it
    private void increaseFontSize(View v) {
        // Adds exactly one unit per tap. The font path saved alongside is read again from
        // preferences, so the current font stays unchanged.
        fontSize += 1; // Increase font size
        saveFontSettings(prefs.getString("font_path", "fontmain/font2.arc"), fontSize);
        refreshList();

    }

    // Decreases the font size by one and saves it
    private void decreaseFontSize(View v) {
        // Subtracts one unit per tap and saves it the same way as the increase does.
        fontSize -= 1;
        saveFontSettings(prefs.getString("font_path", "fontmain/font2.arc"), fontSize);
        refreshList();

    }
}
