/*
 * Robolectric tests for SearchActivity, its result page Search_WebView, and PageSearch.searchPages
 * over the bundled pages named "html/page_N.ri". UI tests type a term, tick options, and start the
 * search by button or keyboard. awaitSearch then waits while a progress dialog stays open, after
 * which the tests read the count line, the result list and the page fields. Result-page tests
 * check the JavaScript that the page loads into its WebView. pageSearchRules calls searchPages
 * directly, with a callback that cancels once a chosen page number is reported.
 */
package com.calrorel.Squranfultxt.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.calrorel.Squranfultxt.Activity_WebView;
import com.calrorel.Squranfultxt.R;
import com.calrorel.Squranfultxt.TallWebView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * JUnit makes a new test instance for every test, so each test gets a freshly set up activity.
     */
    private final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

    /**
     * Ticks only the boxes it is given and never unticks any, so a test that needs a box off
     * clears it itself.
     */
    private void type(String term, int... boxes) {
        ((EditText) activity.findViewById(R.id.searchInput)).setText(term);
        for (int box : boxes) {
            ((CheckBox) activity.findViewById(box)).setChecked(true);
        }
    }

    /** Waits for the search thread, running the main looper meanwhile. */
    private static void awaitSearch() throws InterruptedException {
        // The progress dialog is captured before waiting. The clock is advanced 150 ms to run
        // delayed main-thread tasks, then the loop polls up to 200 times at 10 ms for the dialog
        // to close.
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        for (int i = 0; i < 200 && progress.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String countLine() {
        return ((TextView) activity.findViewById(R.id.resultCountText)).getText().toString();
    }

    private ListView results() {
        return activity.findViewById(R.id.resultList);
    }

    @Test
    public void aTermUnderThreeCharactersIsRefusedFromButtonAndKeyboard() {
        // The error is cleared between the two checks, so the second check proves that the
        // keyboard search path sets it too.
        type("كت");
        activity.findViewById(R.id.searchButton).performClick();
        EditText input = activity.findViewById(R.id.searchInput);
        assertNotNull(input.getError());
        input.setError(null);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(input.getError());
    }

    @Test
    public void searchIgnoringDiacriticsFindsThePagesAndOpensTheTappedOne() throws Exception {
        type("الكتاب", R.id.ignoreDiacriticsBox);
        activity.findViewById(R.id.searchButton).performClick();
        awaitSearch();
        assertEquals("مجموع الكلمات المطابقة: 3       عدد الصفحات: 3", countLine());
        // totalPages and pageText are read directly from the activity, and both report 6.
        assertEquals(6, activity.totalPages);
        assertEquals("الصفحة 6 من 6", activity.pageText.getText().toString());
        String first = results().getAdapter().getItem(0).toString();
        assertTrue(first.startsWith("عنوان الصفحة: اداب القراءة"));
        // Position 2 is the third result, whose page is page_6. The intent carries the page, the
        // term and the diacritics flag on to Search_WebView.
        results().performItemClick(null, 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Search_WebView.class.getName(), intent.getComponent().getClassName());
        assertEquals("html/page_6.ri", intent.getStringExtra("pageId"));
        assertEquals("الكتاب", intent.getStringExtra("searchTerm"));
        assertTrue(intent.getBooleanExtra("ignoreDiacritics", false));
        // Clear empties both the result list and the count line.
        activity.findViewById(R.id.clearButton).performClick();
        assertEquals(0, results().getAdapter().getCount());
        assertEquals("", countLine());
        // a match inside the page header's copy of the page start is counted once
        type("الطعام");
        ((CheckBox) activity.findViewById(R.id.ignoreDiacriticsBox)).setChecked(false);
        activity.findViewById(R.id.searchButton).performClick();
        awaitSearch();
        assertEquals("مجموع الكلمات المطابقة: 2       عدد الصفحات: 2", countLine());
    }

    @Test
    public void keyboardSearchWithDiacriticsExactWordsAndWholePages() throws Exception {
        // With exact match on, this term finds nothing. Turning exact match off and
        // secondaryOptionBox on gives 4 matches, and rows then lack the page-title prefix that
        // normal results start with.
        type("كتاب", R.id.ignoreDiacriticsBox, R.id.exactMatchBox);
        ((EditText) activity.findViewById(R.id.searchInput)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitSearch();
        assertEquals("لا توجد نتائج مطابقة", countLine());
        ((CheckBox) activity.findViewById(R.id.exactMatchBox)).setChecked(false);
        ((CheckBox) activity.findViewById(R.id.secondaryOptionBox)).setChecked(true);
        activity.findViewById(R.id.searchButton).performClick();
        awaitSearch();
        assertEquals("مجموع الكلمات المطابقة: 4       عدد الصفحات: 4", countLine());
        assertFalse(results().getAdapter().getItem(0).toString().contains("عنوان الصفحة"));
    }

    @Test
    public void cancelStopsTheSearchAndSaysSo() throws Exception {
        // The first search runs to the end. The second is cancelled from its progress dialog,
        // which closes, and the count line shows the stopped message instead of counts.
        type("الكتاب", R.id.ignoreDiacriticsBox);
        activity.findViewById(R.id.searchButton).performClick();
        awaitSearch();
        activity.findViewById(R.id.searchButton).performClick();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        progress.findViewById(R.id.cancelSearchButton).performClick();
        awaitSearch();
        assertFalse(progress.isShowing());
        assertEquals("تم إيقاف البحث. عرض النتائج المكتملة.", countLine());
    }

    @Test
    public void helpOpensAndCloseAndBackFinish() {
        // Close finishes the first activity. A second activity is used for back, and the looper is
        // idled a second so that the posted back handling can run.
        activity.findViewById(R.id.helpButton).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
        SearchActivity other = Robolectric.buildActivity(SearchActivity.class).setup().get();
        other.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(other.isFinishing());
    }

    /**
     * Robolectric's WebView never loads pages, so onPageFinished is called by hand to make the
     * page run its after-load scripts.
     */
    private static Search_WebView openResult(boolean ignoreDiacritics) {
        Intent intent = new Intent().putExtra("pageId", "html/page_2.ri").putExtra("searchTerm", "الكتاب")
                .putExtra("ignoreDiacritics", ignoreDiacritics);
        Search_WebView page = Robolectric.buildActivity(Search_WebView.class, intent).setup().get();
        WebView web = page.findViewById(R.id.searchWebView);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return page;
    }

    @Test
    public void resultPageHighlightsTheTermAndSteps() {
        // The saved textSize of 140 becomes the WebView text zoom and is also copied into the
        // static Activity_WebView.textZoom.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("textSize", 140).apply();
        Search_WebView page = openResult(false);
        WebView web = page.findViewById(R.id.searchWebView);
        assertEquals(140, web.getSettings().getTextZoom());
        assertEquals(140, Activity_WebView.textZoom);
        // When diacritics count, highlighting uses a RegExp built from the term with its regex
        // special characters escaped.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("var re = new RegExp(searchTerm.replace(/[.*+?^${}()|[\\]\\\\]/g, '\\\\$&'), 'g');"));
        // Next and previous each load a script that compares element offsets with the current
        // scroll position, in opposite directions.
        page.findViewById(R.id.nextResultButton).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("elements[i].offsetTop > window.scrollY"));
        page.findViewById(R.id.previousResultButton).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("elements[i].offsetTop < window.scrollY"));
        assertTrue(((FrameLayout) page.findViewById(R.id.searchAdContainer)).getChildAt(0) instanceof AdView);
        page.findViewById(R.id.searchCloseButton).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    @Config(shadows = TallWebView.class)
    public void resultPageIgnoringDiacriticsUsesNativeFindWithoutPrevious() {
        Search_WebView page = openResult(true);
        WebView web = page.findViewById(R.id.searchWebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("window.find(searchTerm)"));
        assertTrue(((TallWebView) Shadow.extract(web)).loaded.stream().anyMatch(url -> url.contains("content.replace(/ٱ/g, 'ا')")));
        assertEquals(View.GONE, page.findViewById(R.id.previousResultButton).getVisibility());
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());
    }

    private static Pair<List<SpannableStringBuilder>, List<String>> search(String term, boolean ignore, boolean full, boolean whole, int cancelAfter) {
        // A one-element array lets the anonymous callback keep the last page reported. isCancelled
        // becomes true once that page number reaches cancelAfter, so 99 never cancels here.
        // Arguments pass in order as ignore-diacritics, full page and whole word, and the pair
        // holds the snippets first and the page names second.
        int[] pages = {0};
        return PageSearch.searchPages("html/page_", RuntimeEnvironment.getApplication(), term, Color.RED, ignore, full, whole,
                new PageSearch.ProgressCallback() {
                    @Override
                    public void onProgress(int currentPage) {
                        pages[0] = currentPage;
                    }

                    @Override
                    public boolean isCancelled() {
                        return pages[0] >= cancelAfter;
                    }
                });
    }

    @Test
    public void pageSearchRules() {
        // diacritics: marked text matches only when they are ignored; the scan ends at the first missing page
        assertEquals(0, search("الكتاب", false, false, false, 99).first.size());
        assertEquals(List.of("html/page_1.ri", "html/page_2.ri", "html/page_6.ri"), search("الكتاب", true, false, false, 99).second);
        // whole words: a letter next to the match rejects it, a space or dot does not
        assertEquals(0, search("كتاب", true, false, true, 99).first.size());
        assertEquals(List.of("html/page_6.ri"), search("رفيق", true, false, true, 99).second);
        // snippets: close matches merge into one snippet after the page header, and a match past its
        // end starts the next snippet there, so together they hold the page text once
        SpannableStringBuilder page3 = search("ال", true, false, false, 99).first.get(2);
        // The marker is four dots followed by three line breaks. Removing the blank-line pairs
        // from the second part must give the full-page text of page 3.
        String[] parts = page3.toString().split("\\.\\.\\.\\.\n\n\n");
        assertEquals(2, parts.length);
        assertEquals(search("ال", true, true, false, 99).first.get(2).toString(), parts[1].replace("\n\n", ""));
        SpannableStringBuilder people = search("الناس", true, false, false, 99).first.get(0);
        // The first coloured span after the header break covers exactly the term, in the colour
        // passed in.
        int snippet = people.toString().indexOf("\n\n\n");
        ForegroundColorSpan[] coloured = people.getSpans(snippet, people.length(), ForegroundColorSpan.class);
        assertEquals("الناس", people.subSequence(people.getSpanStart(coloured[0]), people.getSpanEnd(coloured[0])).toString());
        assertEquals(Color.RED, coloured[0].getForegroundColor());
        // cancellation: pages after the cancel are not read
        assertEquals(List.of("html/page_1.ri"), search("الكتاب", true, false, false, 1).second);
    }

    @Test
    public void normalizeArabicStripsMarksAndUnifiesWordEndings() {
        // Diacritics and the elongation mark are removed, and final letters are mapped to the
        // forms the expected strings show.
        assertEquals("في مدرسة كبيرة", activity.normalizeArabic("فِي مَدْرَسَه كَبِيرَة"));
        assertEquals("علي الكتاب", activity.normalizeArabic("عَلَى الْكِتَـابِ"));
    }
}
