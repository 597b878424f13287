/*
 * Shows one page of bundled HTML text in a WebView and adds reading tools on top of it: page
 * stepping with wrap-around, text zoom, copy, favorites, pin markers placed by touch, a popup menu
 * of page actions and two interchangeable auto-scroll engines. onCreate opens the two preference
 * files, binds the scroll controls, then calls setupWebView and bindViews. Every later page change
 * goes through loadPage, and the WebViewClient attached in setupWebView redraws that page's saved
 * markers and reapplies the theme each time a page finishes loading. Both scroll engines share the
 * scrolling flag, the play/pause card layout and stopAutoScroll, and whichever engine starts last
 * installs its own touch listener on the WebView. Marker coordinates live in a per-page JSON entry
 * of MarkerPrefs, while titled markers and favorites go through the two repositories.
 */
package com.calrorel.Squranfultxt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Most state here belongs to the instance, but webView, mainLayout, fontPath, nightModeEnabled and
 * the zoom fields are static, so every instance shares them and static code such as
 * restoreScrollPosition reaches the WebView without an instance.
 */
public class Activity_WebView extends AppCompatActivity {

    ///////////// حجم الخط ///////////
    public static int maxTextZoom = 260;
    /**
     * Bounds and step are percentages for WebSettings.setTextZoom, where 100 is normal size; the
     * zoom buttons move textZoom by one step only while the result stays within 80..260.
     */
    public static int minTextZoom = 80;
    public static int textZoomStep = 5;
    /**
     * Stays zero only until onCreate reads the saved textSize, which defaults to 80 + 5 * 8 = 120.
     */
    public static int textZoom = 0;
    protected static WebView webView;

    ///////// الوضع الليلي ///////////
    static String fontPath = "";
    /**
     * Loaded from the isNightModeEnabled preference each time a page finishes loading, and set
     * back to false by the menu's reset entry.
     */
    protected static boolean nightModeEnabled;
    public static LinearLayout mainLayout;
    TextView toggleLabel;
    LinearLayout bottomControls;
    LinearLayout expandablePanel;
    Typeface fontTypeface;
    /**
     * When true, onCreate and the menu bind the three scroll buttons to the animator engine
     * (bindAutoControls); otherwise they are bound to the handler engine.
     */
    boolean autoScrollEnabled;

    /**
     * Holds the same window_markerEnabled preference as markerEnabled, and is read back to set the
     * check state of the popup menu item.
     */
    boolean markerPref;

    /**
     * The page count from the repository; nextPage wraps from it to 1 and previousPage wraps from
     * 1 to it, so page ids are expected to run from 1 to the count.
     */
    private int lastPageId;
    TextView titleView;
    TextView closeButton;
    TextView helpButton;
    SharedPreferences markerPrefs;
    /**
     * The same three buttons serve both scroll engines; bindAutoControls and bindManualControls
     * replace their click listeners rather than adding new ones.
     */
    private Button primaryScrollButton, secondaryScrollButton, stopButton;
    /**
     * The A/B control cards and the bottom bar show while idle, and the running cards show while
     * scrolling; onScrollStart, onSpeedUp and stopAutoScroll switch between the two sets together.
     */
    private CardView controlCardA, controlCardB;
    private CardView runningCardA, runningCardB;
    ImageView playIcon;
    /**
     * The animator engine keeps its ValueAnimator here, and the handler engine keeps its Handler
     * and self-reposting Runnable in the next two fields; stopAutoScroll stops whichever is
     * active.
     */
    private ValueAnimator scrollAnimator;
    private Handler scrollHandler;
    private Runnable scrollRunnable;
    SharedPreferences settingsPrefs;
    Switch nightSwitch;

    TextView nightLabel;
    private View markerOverlay;
    /**
     * Selects the asset file page_N.ri, the MarkerPrefs key built by pageKey, and the repository
     * rows for the current page.
     */
    private int currentPageId;

    private MarkerItem page;
    /**
     * Both repositories and the page reader receive this activity during field initialisation,
     * which runs before onCreate.
     */
    FavoritesRepository favoritesRepository = new FavoritesRepository(this);
    MarkerDatabaseHelper markersRepository = new MarkerDatabaseHelper(this);
    private boolean markerMode = false;
    /**
     * Raw list of MarkerPoint for the current page only: onPageFinished replaces it on each load,
     * addMarker appends to it and clearMarkersOnPage empties it.
     */
    private List markers = new ArrayList<>();
    /**
     * When true, the marker button skips the options dialog and enters marker mode at once, and
     * enableMarkerMode installs the marker touch listener itself.
     */
    boolean markerEnabled = false;
    /**
     * This placeholder is replaced in onCreate by the application object cast to GlobalVar, so
     * page state written through it outlives the activity.
     */
    GlobalVar globalVar = new GlobalVar();
    XmlDataReader pageRepository = new XmlDataReader(this);
    /**
     * Shared by both engines: each start sets it, stopAutoScroll and a cancelled animator clear
     * it, and both touch handlers pass events through while it is false.
     */
    private boolean scrolling;
    private boolean touchPaused;

    /**
     * Checked together with scrolling: while it is true, both touch handlers and onStopClick
     * ignore input; stopAutoScroll resets it to false.
     */
    private boolean scrollLocked;

    /**
     * Duration in ms of one 8000-pixel animator segment, so a smaller value scrolls faster; 200000
     * ms for 8000 px is 40 px per second.
     */
    private int primaryScrollSpeed = 200000;
    /**
     * Sets both the step and the delay of the handler engine, so a larger value scrolls faster; at
     * 75 the engine moves 1 px every 1000 / 75 = 13 ms.
     */
    private int backupScrollInterval = 75;

    /**
     * Read from preferences in onPageFinished; "nightnormal" and "nightinvert" select different
     * night styles.
     */
    protected String nightModeType = "";
    /**
     * Tracks whether the script that strips diacritics has run on the loaded page, so the menu
     * item can show its state and toggle it back.
     */
    boolean diacriticsRemoved = false;



    /**
     * Steps back one page, or from page 1 to the last page; for example, with 114 pages, going
     * back from page 1 opens page 114.
     */
    private void previousPage(View v) {
        if (currentPageId > 1) {
            loadPage(currentPageId - 1);
        } else {
            loadPage(lastPageId);
        }
    }

    /**
     * Touch handler for the handler engine: a press pauses scrolling by removing the pending
     * runnable, and a lift or cancel resumes it.
     */
    private boolean onAutoScrollTouch(View v, MotionEvent event) {
        if (!scrolling || scrollLocked) {
            // Returning false while idle lets the WebView handle touches normally even though this
            // listener stays installed.
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            scrollHandler.removeCallbacks(scrollRunnable);
            touchPaused = true;
            return true;
        } else {
            // Move and other events are consumed while scrolling, so a finger drag cannot scroll
            // the page against the engine.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                return true;
            }
            if (scrolling && !scrollLocked) {
                // Resumes after 30 ms instead of running the runnable at once.
                scrollHandler.postDelayed(scrollRunnable, 30L);
                touchPaused = false;
            }
            return true;
        }
    }

    /**
     * First tap: swaps to the running cards and starts the animator 250 ms later; later taps while
     * scrolling shorten the segment duration and restart from the current position.
     */
    private void onScrollStart(View v) {
        if (!scrolling) {
            Drawable iconpause = ContextCompat.getDrawable(this, DrawableIds.iconPause);
            playIcon.setImageDrawable(iconpause);
            controlCardA.setVisibility(CardView.GONE);
            controlCardB.setVisibility(CardView.GONE);
            bottomControls.setVisibility(LinearLayout.GONE);
            runningCardA.setVisibility(CardView.VISIBLE);
            runningCardB.setVisibility(CardView.VISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(this::startAutoScroll, 250L);
        } else {
            // Each tap removes 20000 ms with a floor of 5000 ms; for example, 200000 becomes
            // 180000, and 15000 becomes 5000 rather than -5000.
            primaryScrollSpeed = Math.max(5000, primaryScrollSpeed - 20000);
            setScrollSpeed(primaryScrollSpeed);
            startAutoScroll();
        }
    }

    /**
     * Adds 14000 ms with no upper bound, so each tap slows the scroll; the restart keeps the
     * current position and applies the new duration.
     */
    private void slowDown(View v) {
        primaryScrollSpeed += 14000;
        setScrollSpeed(primaryScrollSpeed);
        startAutoScroll();
    }

    /**
     * Only stops while the engine is running and not locked; otherwise the tap does nothing.
     */
    private void onStopClick(View v) {
        if (scrolling && !scrollLocked) {
            stopAutoScroll();
        }
    }

    /**
     * In marker mode, a single touch drops a pin at the touched point of the page, saves it and
     * then leaves marker mode; outside marker mode the touch falls through to the WebView.
     */
    private boolean onMarkerTouch(View v, MotionEvent event) {
        if (!markerMode) return false;
        float x = event.getX();
        float y = event.getY();
        float density = getResources().getDisplayMetrics().density;
        // Adding the WebView scroll offsets turns view-relative touch coordinates into page
        // coordinates in device pixels, and dividing by density converts them to CSS pixels; for
        // example, y 550 with scrollY 1100 at density 2.75 gives 1650 / 2.75 = 600 px.
        float newX = x + webView.getScrollX();
        float newY = y + webView.getScrollY();
        // Injects an absolutely positioned div holding the pin character at the computed CSS
        // position, appended to the document body.
        webView.loadUrl("javascript:(function(){var marker = document.createElement('div');marker.innerHTML = '\uD83D\uDCCC';marker.style.position = 'absolute';marker.style.top = " + (newY / density) + " + 'px';marker.style.left = " + (newX / density) + " + 'px';marker.style.fontSize = '35px';document.body.appendChild(marker);})()");
        // The same CSS coordinates are saved so that onPageFinished can redraw the pin on later
        // loads.
        addMarker(newX / density, newY / density);
        // Opens the title dialog only when the page has no marker row yet; the coordinates above
        // are saved either way.
        addMarkerEntry();
        Toast.makeText(this, "تمت إضافة العلامة", Toast.LENGTH_SHORT).show();
        hideMarkerOverlayView();
        // Marker mode ends after one pin, so each placement needs the marker button again.
        markerMode = false;
        return true;
    }

    /**
     * Keeps the field and the stored preference in step, so the dialog-skip choice survives
     * restarts.
     */
    private void onMarkerEnabledChanged(CompoundButton buttonView, boolean isChecked) {
        markerEnabled = isChecked;
        writeBooleanPref("window_markerEnabled", isChecked);
    }

    /**
     * Wipes stored markers for every page, then clears the current page too, since clearAllMarkers
     * does not touch the loaded page's DOM.
     */
    private void onClearAllMarkers(View v) {
        clearAllMarkers();
        clearMarkersOnPage();
    }

    /**
     * Removes this page's pins before marking, so the next pin replaces them; the resume option
     * keeps them instead.
     */
    private void onDeleteMarkersConfirmed(AlertDialog dialog, View v) {
        clearMarkersOnPage();
        enableMarkerMode();
        dialog.dismiss();
    }

    private void onResumeMarking(AlertDialog dialog, View v) {
        enableMarkerMode();
        dialog.dismiss();
    }

    /**
     * Finds the toolbar buttons and night-mode widgets and wires their listeners; onCreate calls
     * it after setupWebView, once settingsPrefs and webView exist.
     */
    private void bindViews() {

        final Button addBookmarkButton = findViewById(ViewIds.addBookmarkButton);
        Button previousButton = findViewById(ViewIds.previousPageButton);
        Button nextButton = findViewById(ViewIds.nextPageButton);
        Button copyButton = findViewById(ViewIds.copyTextButton);
        Button menuButton = findViewById(ViewIds.menuButton);

        Button zoomInButton = findViewById(ViewIds.zoomInButton);
        Button zoomOutButton = findViewById(ViewIds.zoomOutButton);

        Button markerButton = findViewById(ViewIds.markerButton);
        Button themeButton = findViewById(ViewIds.themeButton);
        Button settingsButton = findViewById(ViewIds.settingsButton);

        ///// الوضع الليلي //////////
        nightSwitch = findViewById(ViewIds.nightModeSwitch);
        nightLabel = findViewById(ViewIds.nightModeLabel);
        toggleLabel = findViewById(ViewIds.togglePanelLabel);
        expandablePanel = findViewById(ViewIds.expandablePanel);

        // The font is loaded from an app asset and applied to both labels.
        fontTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "font_text_v.arc");
        nightLabel.setTypeface(fontTypeface);
        toggleLabel.setTypeface(fontTypeface);

        // Slides the settings panel in or out below the label
        toggleLabel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A GONE panel has no height yet, so showing it makes it VISIBLE and
                        // transparent first and waits for layout to learn its height.
                        if (expandablePanel.getVisibility() == View.GONE) {
                            toggleLabel.setText("إخفاء");
                            expandablePanel.setVisibility(View.VISIBLE);
                            expandablePanel.setAlpha(0f);
                            expandablePanel
                                    .getViewTreeObserver()
                                    .addOnGlobalLayoutListener(
                                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                                @Override
                                                public void onGlobalLayout() {
                                                    // The listener removes itself, so the slide-in runs
                                                    // once per show and not on every later layout pass.
                                                    expandablePanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                    expandablePanel.setTranslationY(-expandablePanel.getHeight());
                                                    // Starts the panel one full height above its place
                                                    // and slides it down while fading in over 400 ms;
                                                    // setListener(null) drops the end listener left by
                                                    // the hide animation, which would otherwise set the
                                                    // panel to GONE when this animation ends.
                                                    expandablePanel.animate().translationY(0).alpha(1f).setDuration(400).setListener(null);
                                                }
                                            }
                                    );
                        } else {
                            toggleLabel.setText("إظهار");
                            // Slides the panel up by its own height and fades it out, and only
                            // hides it once the animation ends so the motion stays visible.
                            expandablePanel
                                    .animate()
                                    .translationY(-expandablePanel.getHeight())
                                    .alpha(0f)
                                    .setDuration(400)
                                    .setListener(
                                            new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    expandablePanel.setVisibility(View.GONE);
                                                }
                                            }
                                    );
                        }
                    }
                }
        );

        // With the dialog-skip preference on, a tap clears this page's pins and enters marker mode
        // at once; otherwise it shows the marker options dialog.
        markerButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (markerEnabled) {
                            clearMarkersOnPage();
                            enableMarkerMode();
                        } else {
                            showMarkerDialog();
                        }
                    }
                }
        );

        // One dialog helper serves both the settings and theme buttons, and each receives this
        // activity to restyle.
        final ThemeSettingsDialog theme = new ThemeSettingsDialog();

        settingsButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        theme.showSettingsDialog(Activity_WebView.this);
                    }
                }
        );
        themeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        theme.showThemePicker(Activity_WebView.this);
                    }
                }
        );

        addBookmarkButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addBookmarkEntry();
                    }
                }
        );
        // Both navigation buttons go through loadPage, which also flags the navigation so the
        // saved scroll position is not restored.
        nextButton.setOnClickListener(
                v -> nextPage(v)
        );
        previousButton.setOnClickListener(
                v -> previousPage(v)
        );
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyPageText();
            }
        });

        // Auto-scroll is stopped before the menu opens, so menu actions such as scrolling to top
        // or bottom are not overridden by a running engine.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAutoScroll();
                showPageMenu(v);
            }
        });

        zoomInButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Steps up only while the result stays within the maximum: 255 becomes
                        // 260, and a tap at 260 is ignored because 265 exceeds it; each change is
                        // saved as textSize at once.
                        if (textZoom + textZoomStep <= maxTextZoom) {
                            textZoom += textZoomStep;
                            webView.getSettings().setTextZoom(textZoom);
                            SharedPreferences.Editor editor = settingsPrefs.edit();
                            editor.putInt("textSize", textZoom);
                            editor.apply();
                        }
                    }
                }
        );

        zoomOutButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors zoom-in against the minimum: 85 becomes 80, and a tap at 80 is
                        // ignored.
                        if (textZoom - textZoomStep >= minTextZoom) {
                            textZoom -= textZoomStep;
                            webView.getSettings().setTextZoom(textZoom);
                            SharedPreferences.Editor editor = settingsPrefs.edit();
                            editor.putInt("textSize", textZoom);
                            editor.apply();
                        }
                    }
                }
        );
    }

    /**
     * Closing the dialog leaves marker mode off, though the marker touch listener installed by
     * showMarkerDialog stays in place and passes touches through.
     */
    private void onDismissMarkerDialog(AlertDialog dialog, View v) {
        markerMode = false;
        dialog.dismiss();
    }

    // Restores the saved scroll position unless the page was reached by next/previous navigation
    protected static void restoreScrollPosition(Activity_WebView activity) {
        if (activity.globalVar.isPageNavigated()) {
            activity.globalVar.setPageNavigated(false);
            return;
        }

        // The saved position is used only when the last page recorded in GlobalVar is this page;
        // any other page starts at the top.
        if (activity.globalVar.getLastPageId().equals(String.valueOf(activity.currentPageId))) {
            // The saved position is applied 850 ms later on the main looper rather than at once,
            // and a saved 0 is skipped.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    int scrollY = activity.globalVar.getScrollPosition(String.valueOf(activity.currentPageId));
                    if (scrollY > 0) {
                        webView.scrollTo(0, scrollY);
                    }
                }
            }, 850L);
        } else {
            webView.scrollTo(0, 0);
        }

        // When the page was opened from the marker list, the first pin is searched for after the
        // scroll restore.
        if (!activity.globalVar.getOpenSource().equals("Marker")) {
            return;
        }

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // window.find selects the first pin character in the page, which scrolls it into
                // view; the 900 ms delay places this after the 850 ms restore.
                webView.loadUrl("javascript:(function() { var mark = '\uD83D\uDCCC';window.find(mark);})()");
            }
        }, 900L);
    }

    /**
     * Dismissing the overlay cancels marker mode without placing a pin.
     */
    private void onMarkerOverlayClick(View v) {
        hideMarkerOverlayView();
        markerMode = false;
    }


    /**
     * Builds and shows the page popup menu: its check states come from preferences and fields, its
     * titles get the app font, and one listener handles every item.
     */
    private void showPageMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.getMenuInflater().inflate(MenuIds.pageMenu, popupMenu.getMenu());

        // Check states are reloaded from preferences each time, so the menu reflects changes made
        // in the marker dialog.
        autoScrollEnabled = readBooleanPref("isAutoScrull_towEnabled");
        MenuItem autoScrollItem = popupMenu.getMenu().findItem(ViewIds.menuAutoScroll);
        autoScrollItem.setChecked(autoScrollEnabled);

        markerPref = readBooleanPref("window_markerEnabled");
        MenuItem markerItem = popupMenu.getMenu().findItem(ViewIds.menuMarkerWindow);
        markerItem.setChecked(markerPref);

        MenuItem diacriticsItem = popupMenu.getMenu().findItem(ViewIds.menuRemoveDiacritics);
        diacriticsItem.setChecked(diacriticsRemoved);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "font_text_v.arc");

        applyFontToMenu(popupMenu.getMenu(), typeface);

        // Forces the popup to show item icons through the hidden helper
        try {
            // Looks up PopupMenu's private mPopup helper and calls its setForceShowIcon(true), so
            // the menu items show their icons.
            for (Field field : popupMenu.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(Objects.requireNonNull(menuPopupHelper).getClass().getName());
                    classPopupHelper.getMethod("setForceShowIcon", Boolean.TYPE).invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            // If the field or method cannot be reached, the error is only logged and the menu
            // still opens, without icons.
            e.printStackTrace();
        }
        // Sets the anchor's layout direction to right-to-left before the menu is shown.
        anchor.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == ViewIds.menuScrollTop) {
                    // Scroll to the top
                    webView.scrollTo(0, 0);
                    return true;
                } else if (itemId == ViewIds.menuScrollBottom) {
                    // Scroll to the bottom
                    int scrollY = (int) (webView.getContentHeight() * getResources().getDisplayMetrics().density - webView.getHeight());
                    // getContentHeight is in CSS pixels, so it is scaled by density and reduced by
                    // the view height; for example, 3000 * 2.0 - 1200 = 4800.
                    webView.scrollTo(0, scrollY);
                    return true;
                } else if (itemId == ViewIds.menuFindMarker) {
                    // Uses the same window.find search as the marker-list restore to jump to the
                    // first pin.
                    webView.loadUrl("javascript:(function() { var mark = '\uD83D\uDCCC';window.find(mark);})()");
                    return true;
                } else if (itemId == ViewIds.menuAutoScroll) {
                    // PopupMenu does not toggle check state by itself, so the item is flipped by
                    // hand, the buttons are rebound to the chosen engine and the choice is saved.
                    boolean enabled = !item.isChecked();
                    item.setChecked(enabled);
                    if (enabled) {
                        bindAutoControls();
                    } else {
                        bindManualControls();
                    }
                    writeBooleanPref("isAutoScrull_towEnabled", enabled);
                    return true;
                } else if (itemId == ViewIds.menuMarkerWindow) {
                    // Flips the dialog-skip setting and saves it under the same key that the
                    // dialog's checkbox writes.
                    boolean enabled = !item.isChecked();
                    item.setChecked(enabled);
                    if (enabled) {
                        markerEnabled = true;
                    } else {
                        markerEnabled = false;
                    }
                    writeBooleanPref("window_markerEnabled", enabled);
                    return true;
                } else if (itemId == ViewIds.menuRemoveDiacritics) {
                    boolean checked = item.isChecked();
                    item.setChecked(!checked);
                    if (!checked) {
                        // Removes every character in U+064B..U+0652 from each direct text node of
                        // every element; nothing is saved, so reloading the page brings the marks
                        // back.
                        webView.loadUrl("javascript:(function() {   var regex = /[\u064b-\u0652]/g;   var elements = document.getElementsByTagName('*');   for (var i = 0; i < elements.length; i++) {       var element = elements[i];       for (var j = 0; j < element.childNodes.length; j++) {           var node = element.childNodes[j];           if (node.nodeType === Node.TEXT_NODE) {               node.nodeValue = node.nodeValue.replace(regex, '');           }       }   }})();");
                        diacriticsRemoved = true;
                    } else {
                        // Unticking reloads and calls setupWebView, which loads the page again and
                        // reattaches the client that redraws markers and theme.
                        webView.reload();
                        setupWebView();
                        diacriticsRemoved = false;
                    }
                    return true;
                } else if (itemId == ViewIds.menuReset) {
                    // Reset sets the reading fields back to their defaults and returns to the
                    // handler engine with its default speed.
                    diacriticsRemoved = false;
                    autoScrollEnabled = false;
                    markerPref = false;
                    markerEnabled = false;
                    nightModeEnabled = false;
                    primaryScrollSpeed = 200000;
                    backupScrollInterval = 75;

                    bindManualControls();
                    // Reopens the same MyPrefs file; the editor's clear, applied at the end,
                    // removes every stored setting, including zoom, font path, night mode, speeds
                    // and both toggles.
                    settingsPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settingsPrefs.edit();
                    webView.reload();
                    // A JavaScript forced reload is also sent, so the page is rebuilt without
                    // injected pins or stripped text.
                    webView.loadUrl("javascript:location.reload(true);");

                    // Resets zoom to the default of 80 + 5 * 8 = 120.
                    textZoom = minTextZoom + (textZoomStep * 8);
                    webView.getSettings().setTextZoom(textZoom);

                    ThemeSettingsDialog.refreshPageStyle(Activity_WebView.this);

                    editor.clear();
                    editor.apply();
                    return true;
                }
                return false;
            }
        });

        popupMenu.show();


    }

    /**
     * Touch handler for the animator engine: a press pauses the ValueAnimator and a lift or cancel
     * resumes it from the same value, so no scroll distance is lost.
     */
    private boolean onScrollTouchAnimator(View v, MotionEvent event) {
        if (!scrolling || scrollLocked) {
            return false;
        }

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            {
                scrollAnimator.pause();
                touchPaused = true;
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            {
                if (scrolling && !scrollLocked) {
                    scrollAnimator.resume();
                    touchPaused = false;
                }
                return true;
            }
        }
        // Other actions are consumed while scrolling, so the finger cannot drag the page.
        return true;
    }

    /**
     * Stops either engine and restores the idle cards; it is safe to call when nothing runs, since
     * both engine fields are null-checked.
     */
    private void stopAutoScroll() {

        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            // Cancelling fires the animator's onAnimationCancel, which clears scrolling, and then
            // onAnimationEnd, which no longer restarts because scrolling is false.
            scrollAnimator.cancel();
        }

        if (scrollHandler != null) {
            scrollHandler.removeCallbacks(scrollRunnable);
        }

        scrolling = false;
        scrollLocked = false;

        Drawable iconplay = ContextCompat.getDrawable(this, DrawableIds.iconPlay);
        playIcon.setImageDrawable(iconplay);
        controlCardA.setVisibility(CardView.VISIBLE);
        controlCardB.setVisibility(CardView.VISIBLE);
        bottomControls.setVisibility(LinearLayout.VISIBLE);
        runningCardA.setVisibility(CardView.GONE);
        runningCardB.setVisibility(CardView.GONE);
    }

    /**
     * First tap switches to the running cards and starts the handler engine after 250 ms; later
     * taps raise the speed value.
     */
    private void onSpeedUp(View v) {
        if (!scrolling) {
            Drawable iconpause = ContextCompat.getDrawable(this, DrawableIds.iconPause);
            playIcon.setImageDrawable(iconpause);
            controlCardA.setVisibility(CardView.GONE);
            controlCardB.setVisibility(CardView.GONE);
            bottomControls.setVisibility(LinearLayout.GONE);
            runningCardA.setVisibility(CardView.VISIBLE);
            runningCardB.setVisibility(CardView.VISIBLE);
            new Handler(Looper.getMainLooper()).postDelayed(this::startBackupScroll, 250L);
        } else {
            // Adds 8 up to 200; for example, 75 becomes 83, which shortens the delay from 13 ms to
            // 1000 / 83 = 12 ms.
            backupScrollInterval = Math.min(200, backupScrollInterval + 8);
            setScrollInterval(backupScrollInterval);
        }
    }

    private void onSpeedDown(View v) {
        // Subtracts 7 down to 8; at 8 the delay is 1000 / 8 = 125 ms per 1-px step. The running
        // runnable reads the field on its next tick, so no restart is needed.
        backupScrollInterval = Math.max(8, backupScrollInterval - 7);
        setScrollInterval(backupScrollInterval);
    }

    /**
     * Stops only while scrolling; this check differs from onStopClick, which also requires the
     * lock to be off.
     */
    private void onStopBackup(View v) {
        if (scrolling) {
            stopAutoScroll();
        }
    }

    /**
     * Missing keys read as false, so both toggles start off on a fresh install.
     */
    private boolean readBooleanPref(String key) {
        return settingsPrefs.getBoolean(key, false);
    }

    private void writeBooleanPref(String key, boolean value) {
        SharedPreferences.Editor editor = settingsPrefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Appends to the current page's list and rewrites that page's whole JSON entry.
     */
    private void addMarker(float x, float y) {
        String pageKey = pageKey();
        markers.add(new MarkerPoint(x, y));
        saveMarkers(pageKey);
    }

    /**
     * Replaces whichever touch listener was installed, including a scroll engine's listener, with
     * the marker handler.
     */
    private void setMarkerTouchListener() {
        webView.setOnTouchListener((v, event) -> onMarkerTouch(v, event));
    }

    /**
     * Shows the marker options dialog; its views are looked up after show() because AlertDialog
     * creates its content only then.
     */
    private void showMarkerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(LayoutIds.markerDialog, null);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        // The transparent window background lets the inflated layout's own shape show; touches
        // outside do not close the dialog.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView delete = dialog.findViewById(ViewIds.markerDeleteAll);
        TextView clearPage = dialog.findViewById(ViewIds.markerClearPage);
        TextView resume = dialog.findViewById(ViewIds.markerResume);
        ImageView close = dialog.findViewById(ViewIds.markerDialogClose);
        CheckBox checkBox = dialog.findViewById(ViewIds.markerDialogCheckBox);
        // The checkbox starts from the current field and writes each change through
        // onMarkerEnabledChanged.
        Objects.requireNonNull(checkBox).setChecked(markerEnabled);

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onMarkerEnabledChanged(buttonView, isChecked));
        Objects.requireNonNull(delete).setOnClickListener(v -> onClearAllMarkers(v));
        Objects.requireNonNull(clearPage).setOnClickListener(v -> onDeleteMarkersConfirmed(dialog, v));
        Objects.requireNonNull(resume).setOnClickListener(v -> onResumeMarking(dialog, v));
        Objects.requireNonNull(close).setOnClickListener(v -> onDismissMarkerDialog(dialog, v));

        // The marker listener is installed while the dialog is open, but it passes touches through
        // until one of the options sets markerMode.
        setMarkerTouchListener();

    }

    /**
     * Asks for a title for the current page and stores it either as a favorite or as a marker row,
     * depending on type; the field is prefilled with the selected title from GlobalVar.
     */
    private void showMarkerInputDialog(final String selectedRow, final String selectedTitle, final String pageId, final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Html.fromHtml("<font color=\"#e69138\"><b>إضافة إلى " + (type.equals("النوع_مفضلة") ? "المفضلة" : "العلامات المرجعية</b></font>"), Html.FROM_HTML_MODE_LEGACY));
        builder.setCancelable(false);
        builder.setMessage("\u0623\u062f\u062e\u0644 \u0639\u0646\u0648\u0627\u0646 \u062c\u062f\u064a\u062f\u0627\u064b \u0627\u0648 \u0625\u062a\u0631\u0643\u0647 \u0643\u0645\u0627 \u0647\u0648");
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(selectedTitle);
        builder.setView(input);
        // Buttons are created with null listeners and rewired after show(); getButton returns them
        // only once the dialog is shown, and custom listeners keep it open on invalid input.
        builder.setPositiveButton("تأكيد", null);
        builder.setNegativeButton("إلغاء", null);
        builder.setNeutralButton("تفريغ الحقل", null);

        final AlertDialog dialog = builder.create();
        dialog.show();
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String newText = input.getText().toString();
                        // An empty title shows an error on the field and leaves the dialog open;
                        // any non-empty text is stored as typed.
                        if (!newText.isEmpty()) {
                            if (type.equals("النوع_مفضلة")) {
                                // The favorites type writes to favoritesRepository and confirms
                                // with a toast; the marker type writes to markersRepository
                                // without a toast; any other type only closes the dialog.
                                favoritesRepository.addItem("", newText, pageId);
                                Toast.makeText(Activity_WebView.this, getString(StringIds.addedToFavorites), Toast.LENGTH_SHORT).show();
                            } else if (type.equals("النوع_علامة")) {
                                markersRepository.addMarker("", newText, pageId);
                            }
                            dialog.dismiss();
                            return;
                        }
                        // The error text is passed through Html.fromHtml so its font colour
                        // applies inside the error popup.
                        input.setError(Html.fromHtml("<font color=\"#ffffff\">\u0627\u0644\u0639\u0646\u0648\u0627\u0646 \u0644\u0627 \u064a\u0645\u0643\u0646 \u0623\u0646 \u064a\u0643\u0648\u0646 \u0641\u0627\u0631\u063a\u064b\u0627</font>", Html.FROM_HTML_MODE_LEGACY));
                    }
                }
        );
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling a marker title also clears this page's pins, which removes
                        // the pin just placed; cancelling a favorite only closes the dialog.
                        if (type.equals("النوع_مفضلة")) {
                            dialog.cancel();
                        } else if (type.equals("النوع_علامة")) {
                            clearMarkersOnPage();
                            dialog.cancel();
                        }
                    }
                }
        );
        // The neutral button empties the field and keeps the dialog open.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setText("");
            }
        });
    }

    /**
     * Each call adds a new overlay view over the content, after removing one already shown.
     */
    private void showMarkerOverlay() {
        // The overlay is added with addContentView on top of the activity layout, and its done
        // button cancels marker mode.
        hideMarkerOverlayView();
        markerOverlay = getLayoutInflater().inflate(LayoutIds.markerOverlay, null);
        markerOverlay.setId(View.generateViewId());
        addContentView(markerOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirmButton = markerOverlay.findViewById(ViewIds.markerOverlayDone);
        confirmButton.setOnClickListener(v -> onMarkerOverlayClick(v));
    }

    /**
     * Scrolls the page in linear segments of up to 8000 px lasting primaryScrollSpeed ms, and
     * chains a new segment from onAnimationEnd until the cap or the bottom is reached.
     */
    private void startAutoScroll() {
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        // The cap is ten times the CSS content height, so the stop in onScrollAnimationUpdate,
        // which compares against the density-scaled height, ends scrolling first on normal pages.
        int maxScrollY = webView.getContentHeight() * 10;
        int currentScroll = webView.getScrollY();
        // For example, from scrollY 1200 the target is 9200, unless the cap is smaller.
        int targetScroll = Math.min(currentScroll + 8000, maxScrollY);
        scrollAnimator = ValueAnimator.ofInt(currentScroll, targetScroll);
        scrollAnimator.setDuration(primaryScrollSpeed);
        scrollAnimator.setInterpolator(new LinearInterpolator());
        scrollAnimator.addUpdateListener(animation -> onScrollAnimationUpdate(animation));
        scrollAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling, whether from stopAutoScroll or from a restart, clears the flag, so
                // the onAnimationEnd that follows a cancel does not chain another segment.
                scrolling = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A segment that ends naturally starts the next one from wherever the page now is.
                if (scrolling && webView.getScrollY() < maxScrollY) {
                    startAutoScroll();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        scrollAnimator.start();
        // Set after start(), because cancelling a previous animator above cleared the flag through
        // its cancel callback.
        scrolling = true;
        // Installs the animator's pause/resume touch handling in place of any marker or
        // handler-engine listener.
        webView.setOnTouchListener((v,event) -> onScrollTouchAnimator(v,event));
    }

    /**
     * Stores the new value and persists it, so the next onCreate restores the same speed.
     */
    private void setScrollInterval(int interval) {
        backupScrollInterval = interval;
        SharedPreferences.Editor editor = settingsPrefs.edit();
        editor.putInt("backup_scroll_interval", backupScrollInterval);
        editor.apply();
    }

    /**
     * Switches to page id: updates the title from the repository when the id exists, loads the
     * page asset, records it as GlobalVar's last page and flags the navigation for
     * restoreScrollPosition.
     */
    private void loadPage(int id) {
        currentPageId = id;
        page = pageRepository.findItemById(String.valueOf(currentPageId));
        if (page != null) {
            globalVar.setPageTitle(page.getTitle());
            titleView.setText(page.getTitle());
        }
        // The WebViewClient attached in setupWebView stays on the view, so its onPageFinished
        // redraws markers and theme for this new page as well.
        webView.loadUrl("file:///android_asset/html/page_" + currentPageId + ".ri");
        globalVar.setLastPageId(String.valueOf(currentPageId));
        // restoreScrollPosition checks and clears this flag, so pages reached by next or previous
        // are not moved to an old saved position.
        globalVar.setPageNavigated(true);
    }

    /**
     * The animator duration is persisted on every change and read back in onCreate with a default
     * of 200000.
     */
    private void setScrollSpeed(int speed) {
        primaryScrollSpeed = speed;
        SharedPreferences.Editor editor = settingsPrefs.edit();
        editor.putInt("primary_scroll_speed", primaryScrollSpeed);
        editor.apply();
    }

    /**
     * Serialises the whole in-memory list to JSON under the page's key; for page 12 the key is
     * marker_coordinatespage_12, and an empty list is saved as an empty JSON array.
     */
    private void saveMarkers(String pageKey) {
        SharedPreferences.Editor editor = markerPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(markers);
        editor.putString("marker_coordinates" + pageKey, json);
        editor.apply();
    }

    /**
     * The enabled callback routes the back button to closeActivity.
     */
    private void setupBackHandler() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeActivity();
            }
        });
    }

    /**
     * With markerEnabled the marker touch listener is installed here; otherwise it relies on
     * showMarkerDialog having installed it. Both paths then show the overlay and turn marker mode
     * on.
     */
    private void enableMarkerMode() {
        if (markerEnabled) {
            setMarkerTouchListener();
        }
        showMarkerOverlay();
        markerMode = true;
    }

    /**
     * Handler engine: a runnable on the main looper scrolls a few pixels per tick and reposts
     * itself until the viewport reaches the end of the content.
     */
    private void startBackupScroll() {
        // Any earlier runnable is removed first, so repeated starts never run two loops at once.
        if (scrollHandler != null) {
            scrollHandler.removeCallbacks(scrollRunnable);
        }
        scrollHandler = new Handler(Looper.getMainLooper());
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                int scrollY = webView.getScrollY();
                // Step size in px: values below 200 give 1 px and 200 gives 2 px.
                int increase = Math.max(1, (backupScrollInterval / 100));
                webView.scrollBy(0, increase);
                int contentHeight = (int) (webView.getContentHeight() * getResources().getDisplayMetrics().density);
                // Compares the position taken before this tick's step plus the view height against
                // the density-scaled content height, and stops once the bottom has been reached.
                if (scrollY + webView.getHeight() >= contentHeight) {
                    stopAutoScroll();
                } else {
                    // Delay in ms between ticks; for example, 75 gives 13 ms and 200 gives 5 ms.
                    int ms = Math.max(1, 1000 / backupScrollInterval);
                    scrollHandler.postDelayed(this, ms);
                }
            }

        };
        // The first tick runs as soon as the main looper reaches it.
        scrollHandler.post(scrollRunnable);
        scrolling = true;
        // Installs the pause/resume touch handling for this engine.
        webView.setOnTouchListener((v,event) -> onAutoScrollTouch(v,event));
    }

    /**
     * Restyles every item title and, one level down, every submenu item title with the given
     * typeface.
     */
    private void applyFontToMenu(android.view.Menu menu, Typeface typeface) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            applyFontToItem(item, typeface);
            if (item.hasSubMenu()) {
                SubMenu subMenu = item.getSubMenu();
                for (int j = 0; j < Objects.requireNonNull(subMenu).size(); j++) {
                    applyFontToItem(subMenu.getItem(j), typeface);
                }
            }
        }
    }

    private void applyFontToItem(MenuItem item, Typeface typeface) {
        SpannableString spannableString = new SpannableString(item.getTitle());
        // Wraps the whole title in a FontMenu span with the typeface; the span is inclusive at
        // both ends.
        spannableString.setSpan(new FontMenu("", typeface, 4.0f), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(spannableString);
    }

    /**
     * Empties the current page's stored coordinates, strips pins from the loaded page and deletes
     * the page's marker rows.
     */
    private void clearMarkersOnPage() {
        String pageKey = pageKey();
        markers.clear();
        saveMarkers(pageKey);
        // For each element whose markup contains the pin character, the first occurrence is
        // removed and the markup written back.
        webView.loadUrl("javascript:(function() {   var elements = document.getElementsByTagName('*');   for (var i = 0; i < elements.length; i++) {       var element = elements[i];       var content = element.innerHTML;       if (content.indexOf('\uD83D\uDCCC') !== -1) {           content = content.replace('\uD83D\uDCCC', '');           element.innerHTML = content;       }   }})()");
        // Rows are deleted by page id and the type value "Marker", the same value that
        // clearAllMarkers passes to clearTable.
        markersRepository.deleteByPageId(String.valueOf(currentPageId), "Marker");
    }

    /**
     * Clearing the MarkerPrefs editor removes the coordinates of every page, and the marker table
     * is emptied too; pins already drawn on the loaded page stay until the page is cleared or
     * reloaded.
     */
    private void clearAllMarkers() {
        SharedPreferences.Editor editor = markerPrefs.edit();
        editor.clear();
        editor.apply();
        markersRepository.clearTable("Marker");
        Toast.makeText(this, "تمت إزالة كل العلامات من جميع الصفحات", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sizes the adaptive banner to the window width in dp, using window metrics on API 30 and
     * later and display metrics on older versions.
     */
    private AdSize getAdSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
            float density = getResources().getDisplayMetrics().density;
            // Width in dp is pixel width over density; for example, 1080 / 2.75 gives 392.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (bounds.width() / density));
        } else {
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(outMetrics);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
        }
    }

    /**
     * For page 7 this returns page_7, which saveMarkers and loadMarkers append to their key
     * prefix.
     */
    private String pageKey() {
        return "page_" + currentPageId;
    }

    /**
     * Returns the saved pins for a page key, or an empty list when nothing was stored.
     */
    private List loadMarkers(String pageKey) {
        String json = markerPrefs.getString("marker_coordinates" + pageKey, null);
        if (json != null) {
            // The TypeToken carries the generic type, so Gson builds MarkerPoint elements for the
            // cast in onPageFinished.
            Type type = new TypeToken<List<MarkerPoint>>() {
            }.getType();
            return new Gson().fromJson(json, type);
        }
        return new ArrayList();
    }

    /**
     * Calls finish(), so onPause and onStop still save the scroll position and zoom.
     */
    private void closeActivity() {
        finish();
    }

    /**
     * Reads the help asset line by line, renders it as HTML at 1.2 times the text size and shows
     * it in a dialog with one close button.
     */
    private void showHelpDialog() {
        try (InputStream inputStream = getAssets().open("help_webview.txt");
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    // Newlines are appended back, though the HTML parsing treats them as plain
                    // whitespace, so line breaks must come from tags in the asset.
                    stringBuilder.append(line);
                    stringBuilder.append("\n");
                } else {
                    Spanned message = Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_LEGACY);
                    SpannableString spannableString = new SpannableString(message);
                    spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(StringIds.helpTitle);
                    builder.setIcon(IconIds.appIcon);
                    builder.setMessage(spannableString);
                    builder.setNegativeButton(StringIds.helpClose, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    // The close button can only be styled after show(), because getButton returns
                    // it only once the dialog exists.
                    AlertDialog dialog = builder.show();
                    TextView okButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    okButton.setTextSize(18.0f);
                    okButton.setTypeface(Typeface.DEFAULT_BOLD);
                    okButton.setTextColor(Color.parseColor("#ec4f00"));
                    return;
                }
            }
        } catch (IOException e) {
            // A read failure is only logged, and no dialog appears.
            e.printStackTrace();
        }
    }

    /**
     * Removes the overlay from its parent if attached and drops the reference; calling it with no
     * overlay does nothing.
     */
    private void hideMarkerOverlayView() {
        if (markerOverlay != null) {
            ViewGroup parentView = (ViewGroup) markerOverlay.getParent();
            if (parentView != null) {
                parentView.removeView(markerOverlay);
            }
            markerOverlay = null;
        }
    }

    /**
     * Steps forward one page, or from the last page back to page 1.
     */
    private void nextPage(View v) {
        if (currentPageId < lastPageId) {
            loadPage(currentPageId + 1);
        } else {
            loadPage(1);
        }
    }

    /**
     * Sets the title for currentPageId, loads that page's asset and attaches the WebViewClient
     * whose onPageFinished restores markers and theme after every load; menu reset and undoing
     * diacritic removal call it again.
     */
    public void setupWebView() {

        titleView = findViewById(ViewIds.pageTitle);
        fontTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "font_text_v.arc");
        titleView.setTypeface(fontTypeface);

        page = pageRepository.findItemById(String.valueOf(currentPageId));
        if (page != null) {
            globalVar.setPageTitle(page.getTitle());
            titleView.setText(page.getTitle());
        }

        webView.loadUrl("file:///android_asset/html/page_" + currentPageId + ".ri");
        webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Redraws the saved markers of this page
                        String pageKey = pageKey();
                        // Pins are reloaded from the page's JSON and drawn at their saved CSS
                        // coordinates, each in its own injected script; null entries are skipped.
                        markers = loadMarkers(pageKey);
                        if (markers != null) {
                            for (MarkerPoint point : (List<MarkerPoint>) markers) {
                                if (point != null) {
                                    webView.loadUrl("javascript:(function(){var marker = document.createElement('div');marker.innerHTML = '\uD83D\uDCCC';marker.style.position = 'absolute';marker.style.top = " + point.getY() + " + 'px';marker.style.left = " + point.getX() + " + 'px';marker.style.fontSize = '40px';document.body.appendChild(marker);})()");
                                }
                            }
                        }
                        // Night mode settings are reread on every page load, so changes made
                        // elsewhere apply on the next load.
                        nightModeType = settingsPrefs.getString("nightModeType", "nightnormal");
                        nightModeEnabled = settingsPrefs.getBoolean("isNightModeEnabled", false);
                        nightSwitch.setChecked(nightModeEnabled);

                        final ThemeSettingsDialog theme = new ThemeSettingsDialog();
                        // The switch is bound before the branch below applies the normal night
                        // style, the inverted night style or the saved theme.
                        theme.bindNightModeSwitch(nightSwitch, nightLabel, Activity_WebView.this);

                        if (nightModeEnabled) {
                            if (nightModeType.equals("nightnormal")) {
                                theme.applyNightMode(Activity_WebView.this);
                            } else if (nightModeType.equals("nightinvert")) {
                                theme.applyInvertedNightMode(Activity_WebView.this);
                            }
                        } else {
                            theme.applySavedTheme(Activity_WebView.this);
                        }
                        // The font path defaults to "0" when nothing is stored; refreshPageStyle
                        // then applies the current settings to the page.
                        fontPath = settingsPrefs.getString("fontPath", "0");
                        ThemeSettingsDialog.refreshPageStyle(Activity_WebView.this);
                    }
                }
        );

    }

    /**
     * Binds the buttons to the animator engine: start or speed up, slow down, and stop.
     */
    protected void bindAutoControls() {
        primaryScrollButton.setOnClickListener(
                v -> onScrollStart(v)
        );
        secondaryScrollButton.setOnClickListener(
                v -> slowDown(v)
        );
        stopButton.setOnClickListener(
                v -> onStopClick(v)
        );
    }

    /**
     * Applies each animated value as the page's vertical scroll, and stops the engine once the
     * viewport reaches the bottom of the content.
     */
    private void onScrollAnimationUpdate(ValueAnimator animation) {
        int y = (int) animation.getAnimatedValue();
        webView.scrollTo(0, y);
        // Content height is in CSS px, so it is scaled by density to compare with the device-pixel
        // scroll; for example, 2500 * 3.0 = 7500.
        int contentHeight = (int) (webView.getContentHeight() * getResources().getDisplayMetrics().density);
        if (y + webView.getHeight() >= contentHeight) {
            stopAutoScroll();
        }
    }

    /**
     * Binds the buttons to the handler engine: start or speed up, slow down, and stop.
     */
    protected void bindManualControls() {
        primaryScrollButton.setOnClickListener(
                v -> onSpeedUp(v)
        );
        secondaryScrollButton.setOnClickListener(
                v -> onSpeedDown(v)
        );
        stopButton.setOnClickListener(
                v -> onStopBackup(v)
        );
    }

    /**
     * Opens the favorite-title dialog for the current page unless its id is already among the
     * favorites' page ids, in which case a toast is shown instead.
     */
    public void addBookmarkEntry() {
        ArrayList<String> bookmarkList = favoritesRepository.getPageIds();
        String pageId = String.valueOf(currentPageId);
        for (int i = 0; i < bookmarkList.size(); i++) {
            if (pageId.equals(bookmarkList.get(i))) {
                Toast.makeText(this, getString(StringIds.alreadyInFavorites), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        showMarkerInputDialog(globalVar.getSelectedRow(), globalVar.getSelectedTitle(), pageId, "النوع_مفضلة");
    }

    /**
     * Opens the marker-title dialog only for a page without a marker row; for a page that has one,
     * it returns without any message.
     */
    public void addMarkerEntry() {
        ArrayList<String> markerList = markersRepository.getAllPageIds();
        String pageId = String.valueOf(currentPageId);
        for (int i = 0; i < markerList.size(); i++) {
            if (pageId.equals(markerList.get(i))) {
                return;
            }
        }
        showMarkerInputDialog(globalVar.getSelectedRow(), globalVar.getSelectedTitle(), pageId, "النوع_علامة");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityWebView);

        webView = findViewById(ViewIds.webView);
        // JavaScript must be enabled before any page loads, because pins, diacritic removal and
        // searches are all injected as javascript: URLs.
        webView.getSettings().setJavaScriptEnabled(true);
        setupBackHandler();

        // MarkerPrefs holds pin coordinates and MyPrefs holds every other setting; both must be
        // open before readBooleanPref and the scroll settings are read below.
        markerPrefs = getSharedPreferences("MarkerPrefs", MODE_PRIVATE);
        settingsPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // The screen stays on while this activity is shown, which keeps long auto-scroll sessions
        // from being interrupted by sleep.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Automatic dark rendering is turned off through androidx when supported, or through the
        // platform API on Android 10 and later, and algorithmic darkening is disabled on Android
        // 13 and later, so page colours come only from the app's own theme styles.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_OFF);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            webView.getSettings().setAlgorithmicDarkeningAllowed(false);
        }
        mainLayout = findViewById(ViewIds.mainLayout);
        // markerPref and markerEnabled both load the same key, which sets the menu check state and
        // the marker button behaviour.
        autoScrollEnabled = readBooleanPref("isAutoScrull_towEnabled");
        markerPref = readBooleanPref("window_markerEnabled");
        markerEnabled = readBooleanPref("window_markerEnabled");

        closeButton = findViewById(ViewIds.closeButton);
        helpButton = findViewById(ViewIds.helpButton);

        closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeActivity();
                    }
                }
        );
        helpButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showHelpDialog();
                    }
                }
        );
        bottomControls = findViewById(ViewIds.bottomControls);
        primaryScrollButton = findViewById(ViewIds.primaryScrollButton);
        secondaryScrollButton = findViewById(ViewIds.secondaryScrollButton);
        stopButton = findViewById(ViewIds.stopScrollButton);
        controlCardA = findViewById(ViewIds.controlCardA);
        controlCardB = findViewById(ViewIds.controlCardB);
        playIcon = findViewById(ViewIds.playIcon);

        runningCardA = findViewById(ViewIds.runningCardA);
        runningCardB = findViewById(ViewIds.runningCardB);

        // Scroll speeds are restored before the buttons are bound, so the first start uses the
        // saved values.
        primaryScrollSpeed = settingsPrefs.getInt("primary_scroll_speed", 200000);
        backupScrollInterval = settingsPrefs.getInt("backup_scroll_interval", 75);
        if ( autoScrollEnabled ) {
            bindAutoControls();
        } else {
            bindManualControls();
        }
        // An adaptive banner AdView is created in code, added to its container, sized to the
        // window width and loaded.
        FrameLayout adContainer = findViewById(ViewIds.adContainer);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(StringIds.bannerAdUnitId));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // A scroll position is saved only across configuration changes, and zero is not restored.
        if (savedInstanceState != null) {
            int restoreY = savedInstanceState.getInt("scrollY", 0);
            if (restoreY != 0) {
                webView.setScrollY(restoreY);
            }
        }
        textZoom = settingsPrefs.getInt("textSize", minTextZoom + (textZoomStep * 8));
        webView.getSettings().setTextZoom(textZoom);

        // The field's placeholder GlobalVar is replaced by the application object here, before
        // setupWebView and the page-state writes below use it.
        globalVar = (GlobalVar) getApplicationContext();
        String pageId = getIntent().getStringExtra("page_id");
        // The page_id extra must be a decimal string; Integer.parseInt throws
        // NumberFormatException on null or non-numeric input.
        currentPageId = Integer.parseInt(pageId);
        lastPageId = pageRepository.countItems();
        // setupWebView runs before bindViews, and the night-mode widgets it uses in onPageFinished
        // are only read once the page finishes loading, after bindViews has run.
        setupWebView();
        bindViews();
        // Records the opened page as the last page, so a later restore for this page uses its
        // saved scroll position.
        globalVar.setLastPageId(String.valueOf(currentPageId));

    }

    @Override
    protected void onPause() {
        // On pause, the font path, this page's scroll position and the last page id are saved,
        // then any auto-scroll is stopped.
        super.onPause();
        SharedPreferences.Editor editor = settingsPrefs.edit();
        editor.putString("fontPath", fontPath);
        editor.apply();
        int scrollY = webView.getScrollY();
        globalVar.setScrollPosition(String.valueOf(currentPageId), scrollY);
        globalVar.setLastPageId(String.valueOf(currentPageId));
        stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a configuration change stores the scroll offset in the bundle; onCreate restores it
        // from there.
        if (isChangingConfigurations()) {
            outState.putInt("scrollY", webView.getScrollY());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The same scroll bookkeeping as onPause is repeated here, and the current zoom is also
        // saved, so leaving by any path keeps the zoom level.
        if (webView != null) {
            int scrollY = webView.getScrollY();
            globalVar.setScrollPosition(String.valueOf(currentPageId), scrollY);
            globalVar.setLastPageId(String.valueOf(currentPageId));
        }
        stopAutoScroll();

        SharedPreferences.Editor editor = settingsPrefs.edit();
        editor.putInt("textSize", textZoom);
        editor.apply();
    }

    /**
     * Copies the current page's plain text to the clipboard: it parses the bundled HTML with
     * jsoup, drops style blocks and keeps paragraph and line breaks as newlines.
     */
    public void copyPageText() {
        StringBuilder text = new StringBuilder();
        try {
            InputStream inputStream = getAssets().open("html/page_" + currentPageId + ".ri");
            // A null charset lets jsoup detect the encoding from the document, falling back to
            // UTF-8.
            Element doc = Jsoup.parse(inputStream, null, "");
            doc.select("style").remove();
            // A literal backslash-n is appended to each paragraph and break because text() folds
            // real whitespace into single spaces; the markers survive that folding and become
            // newlines afterwards, roughly turning two paragraphs a and b into a, a newline, then
            // b.
            doc.select("p").append("\\n");
            doc.select("br").append("\\n");
            String htmlText = doc.text();
            text.append(htmlText.replace("\\n", "\n"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the asset cannot be read, an empty string is still copied and the confirmation toast
        // still appears.
        String copyText = text.toString();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", copyText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, getString(StringIds.textCopied), Toast.LENGTH_SHORT).show();
    }
}
