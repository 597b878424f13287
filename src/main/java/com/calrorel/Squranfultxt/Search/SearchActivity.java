/*
 * Runs a text search over page assets and lists the matching pages. A valid term from the search
 * button or the keyboard opens a progress dialog. After a short delay, the term and the checkbox
 * options go to a single-thread executor. There runSearch counts the pages and calls
 * PageSearch.searchPages with a SearchProgressListener that updates the dialog from this
 * activity's shared fields. The result comes back through searchResult and is shown on the main
 * thread. Tapping a row opens Search_WebView for that page. Leaving the screen finishes it and
 * queues a rewarded ad if one has loaded.
 */
package com.calrorel.Squranfultxt.Search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import com.calrorel.Squranfultxt.LayoutIds;
import com.calrorel.Squranfultxt.StringIds;
import com.calrorel.Squranfultxt.ViewIds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.IOException;
import java.text.Normalizer;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SearchActivity extends AppCompatActivity {

        private EditText searchInput;
        private ListView resultList;
        private RewardedAd rewardedAd;
        private TextView resultCountText,headerText, clearButton;
        private Typeface typeface;
        private AlertDialog progressDialog;
        /**
         * Written by the worker thread in runSearch and read on the main thread by a runnable
         * posted afterwards. It is not cleared between searches.
         */
        Pair<List<SpannableStringBuilder>, List<String>> searchResult;
        private ArrayAdapter<SpannableStringBuilder> adapter;
        private CheckBox ignoreDiacriticsBox;
        private CheckBox secondaryOptionBox,exactMatchBox;
        ProgressBar progressBar;
        TextView percentText, elapsedTimeText, pageText;
        private TextView dialogInformationText,cancelSearchButton;
        /**
         * Volatile because the main thread sets it (cancelSearch) and clears it (showResults),
         * while the worker reads it directly in runSearch and through the listener's isCancelled.
         */
        volatile boolean isCancelled = false;
        /**
         * Page count found by countPages, used as the divisor for the progress percentage. It only
         * grows: countPages continues probing from this value.
         */
        int totalPages = 0;
        /**
         * Handle to the current worker job, kept so cancelSearch and onDestroy can interrupt it.
         * It stays null until the first search is submitted.
         */
        private Future<?> searchTask;
        private ExecutorService executor;
        /**
         * Indexed by list position in the item click handler. This relies on it lining up
         * one-to-one with the result texts from the same Pair.
         */
        private List<String> pageIds;
        /**
         * Set when the dialog opens and again on the worker just before scanning. The listener
         * subtracts it from the current time to show elapsed seconds.
         */
        long startTime;

        /**
         * The ad is posted to the main looper rather than shown at once. closeActivity calls
         * finish right after this, so the ad appears 700 ms into the activity's closing.
         */
        private void showAdAfterDelay() {
                new Handler(Looper.getMainLooper()).postDelayed(this::showRewardedAd, 700);
        }

        /**
         * Counts non-overlapping matches from the length lost when every match is removed.
         * Example: "abcabc" with "abc" gives (6 - 0) / 3 = 2. The sub must be non-empty, which
         * startSearch guarantees for the term passed down.
         */
        private int countOccurrences(String str, String sub) {
                return (str.length() - str.replace(sub, "").length()) / sub.length();
        }

        /**
         * Builds and shows the modal progress dialog and binds its widgets to the fields the
         * listener updates. The search itself is then scheduled, so it always starts after the
         * dialog exists.
         */
        private void showProgressDialog() {
                AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
                View progressView = LayoutInflater.from(SearchActivity.this).inflate(LayoutIds.searchProgressDialog, null);
                progressBar = progressView.findViewById(ViewIds.searchProgressBar);
                percentText = progressView.findViewById(ViewIds.searchPercentText);
                elapsedTimeText = progressView.findViewById(ViewIds.searchElapsedTimeText);
                pageText = progressView.findViewById(ViewIds.searchPageText);
                dialogInformationText = progressView.findViewById(ViewIds.searchDialogInfoText);
                cancelSearchButton = progressView.findViewById(ViewIds.cancelSearchButton);
                elapsedTimeText.setTypeface(typeface);
                percentText.setTypeface(typeface);
                pageText.setTypeface(typeface);
                dialogInformationText.setTypeface(typeface);
                cancelSearchButton.setTypeface(typeface);
                builder.setView(progressView);
                progressDialog = builder.create();
                // requireNonNull throws if the dialog has no window; a transparent window lets the
                // inflated layout supply its own look.
                Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Touches outside do not close the dialog, so the cancel button is the way to stop
                // a running search from it.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                cancelSearchButton.setOnClickListener(this::cancelSearch);
                startTime = System.currentTimeMillis();
                // startSearch runs from the main queue 100 ms later. Cancelling during this gap
                // finds no task and does nothing.
                new Handler(Looper.getMainLooper()).postDelayed(this::startSearch, 100);
        }

        /**
         * Runs on the main thread after a finished or interrupted search. It fills the list, shows
         * the match and page totals, and closes the progress dialog.
         */
        private void showResults(String searchTerm, Pair<List<SpannableStringBuilder>, List<String>> searchResult) {
                // The only place the flag is cleared, so the next search begins uncancelled.
                isCancelled = false;
                List<SpannableStringBuilder> results = searchResult.first;
                pageIds = searchResult.second;

                if (!results.isEmpty()) {
                        // Overrides getView only to apply the custom typeface to each recycled
                        // row.
                        adapter = new ArrayAdapter<SpannableStringBuilder>(SearchActivity.this, LayoutIds.searchResultItem, ViewIds.resultItemText, results) {
                                @Override
                                public View getView(int position, View convertView, ViewGroup parent) {
                                        View view = super.getView(position, convertView, parent);
                                        TextView textView = view.findViewById(ViewIds.resultItemText);
                                        textView.setTypeface(typeface);
                                        return view;
                                }
                        };
                        resultList.setAdapter(adapter);
                        int totalOccurrences = 0;
                        for (SpannableStringBuilder s : results) {
                                // The term counted here is the one searched for, so with
                                // diacritics ignored it is the normalized term, matched against
                                // result text. A snippet result's page header ends at its
                                // first line break (page text has none), so it is not counted.
                                String text = s.toString();
                                totalOccurrences += countOccurrences(text.substring(text.indexOf("\n") + 1), searchTerm);
                        }
                        // The first total is the summed match count; the second is the number of
                        // result entries, one per page.
                        resultCountText.setText("مجموع الكلمات المطابقة: " + totalOccurrences + "       عدد الصفحات: " + results.size());
                } else {
                        resultCountText.setText("لا توجد نتائج مطابقة");
                }
                // Both the empty and non-empty branches end here, so the dialog closes whenever
                // results are shown.
                progressDialog.dismiss();
        }

        private void closeActivity() {
                showAdAfterDelay();
                finish();
        }

        /**
         * Shows the ad only if the load callback has already stored one; otherwise it just logs.
         */
        private void showRewardedAd() {
                if (rewardedAd != null) {
                        rewardedAd.show(SearchActivity.this);
                } else {
                        Log.d("FadeMove", "The rewarded ad wasn't ready yet.");
                }
        }
        /**
         * cancel(true) interrupts the worker thread, and the flag lets runSearch turn a returned
         * partial scan into the interrupted path. Nothing happens if no search was ever submitted.
         */
        private void cancelSearch(View v) {
                if (searchTask != null) {
                        searchTask.cancel(true);
                        isCancelled = true;
                }
        }
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(LayoutIds.activitySearch);
                registerBackCallback();

                // Loaded once here and reused for every view, the progress dialog and the result
                // rows.
                typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "font_text_v.arc");
                // One worker thread, so searches run one at a time in the order submitted.
                executor = Executors.newSingleThreadExecutor();
                AdRequest adRequest = new AdRequest.Builder().build();
                // Loads asynchronously; rewardedAd stays null until onAdLoaded, so closing early
                // shows no ad.
                RewardedAd.load(SearchActivity.this, getResources().getString(StringIds.rewardedAdUnitId),
                        adRequest, new RewardedAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                        Log.i("FadeMove", adError.getMessage());
                                        rewardedAd = null;
                                }

                                @Override
                                public void onAdLoaded(RewardedAd ad) {
                                        onRewardedAdLoaded(ad);
                                }

                                public void onRewardedAdLoaded(RewardedAd ad) {
                                        rewardedAd = ad;
                                        Log.i("FadeMove", "onAdLoaded");
                                }
                        });
                resultCountText = findViewById(ViewIds.resultCountText);
                headerText = findViewById(ViewIds.headerText);
                searchInput = findViewById(ViewIds.searchInput);
                resultList = findViewById(ViewIds.resultList);
                ignoreDiacriticsBox = findViewById(ViewIds.ignoreDiacriticsBox);
                secondaryOptionBox = findViewById(ViewIds.secondaryOptionBox);
                exactMatchBox = findViewById(ViewIds.exactMatchBox);

                searchInput.requestFocus();
                resultCountText.setTypeface(typeface);
                headerText.setTypeface(typeface);
                searchInput.setTypeface(typeface);
                ignoreDiacriticsBox.setTypeface(typeface);
                secondaryOptionBox.setTypeface(typeface);
                exactMatchBox.setTypeface(typeface);

                clearButton = findViewById(ViewIds.clearButton);
                clearButton.setOnClickListener(this::clearSearch);
                findViewById(ViewIds.closeButton).setOnClickListener(this::onCloseClicked);
                findViewById(ViewIds.helpButton).setOnClickListener(this::onHelpClicked);
                findViewById(ViewIds.searchButton).setOnClickListener(this::onSearchClicked);
                searchInput.setOnEditorActionListener(this::handleSearchKey);

                // Opens the tapped page in Search_WebView with the same search options.
                resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String pageId = pageIds.get(position);

                                Intent intent = new Intent(SearchActivity.this, Search_WebView.class);
                                intent.putExtra("pageId", pageId);
                                // Passes the trimmed raw input, not the normalized term, along
                                // with the flags so the viewer can apply the same matching.
                                intent.putExtra("searchTerm", searchInput.getText().toString().trim());
                                intent.putExtra("ignoreDiacritics", ignoreDiacriticsBox.isChecked());
                                intent.putExtra("exactMatch", exactMatchBox.isChecked());
                                startActivity(intent);
                        }

                });
        }
        /**
         * Routes the system back action through closeActivity so it behaves like the close button.
         */
        private void registerBackCallback() {
                getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                                closeActivity();
                        }
                });
        }
        /**
         * No-op click handler; the dialog's button still closes the dialog on its own.
         */
        private static void ignoreDialogClick(DialogInterface dialog, int which) {

        }
        /**
         * Resets the input, the count line and the list without touching any running search.
         */
        private void clearSearch(View view) {
                searchInput.setText("");
                resultCountText.setText("");
                searchInput.requestFocus();
                if (adapter != null && adapter.getCount() > 0) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                }
        }

        private void onCloseClicked(View view) {
                closeActivity();
        }

        private void onHelpClicked(View view) {
                showHelpDialog();
        }

        /**
         * Empties the old list before validating, so even a rejected term clears previous results.
         */
        private void onSearchClicked(View v) {
                if (adapter != null && adapter.getCount() > 0) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                }
                String searchTerm = searchInput.getText().toString().trim();
                // Length is taken after trimming and counts inner spaces, so "a b" passes while "
                // ab " does not.
                if (!searchTerm.isEmpty() && searchTerm.length() >= 3) {
                        showProgressDialog();
                } else {
                        searchInput.setError(Html.fromHtml("<font color=\"#03DAC5\">" + "الرجاء إدخال ثلاثة أحرف على الأقل" + "</font>", Html.FROM_HTML_MODE_LEGACY));
                }
        }
        /**
         * Reacts to the keyboard's search action or an Enter key-down. Event is null for plain IME
         * actions, hence the null check.
         */
        private boolean handleSearchKey(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                        String searchTerm = searchInput.getText().toString().trim();
                        if (!searchTerm.isEmpty() && searchTerm.length() >= 3) {
                                if (adapter != null && adapter.getCount() > 0) {
                                        adapter.clear();
                                        adapter.notifyDataSetChanged();
                                }
                                showProgressDialog();
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                                }
                        } else {
                                searchInput.setError(Html.fromHtml("<font color=\"#03DAC5\">" + "الرجاء إدخال ثلاثة أحرف على الأقل" + "</font>", Html.FROM_HTML_MODE_LEGACY));
                        }
                        // Returning true consumes the key so no further handling runs, even when
                        // the term was rejected.
                        return true;
                }
                return false;
        }
        /**
         * Runs on the main thread. It zeroes the dialog widgets and sets totalPages by opening
         * consecutive page assets until one fails to open.
         */
        private void countPages() {
                progressBar.setProgress(0);
                percentText.setText("0%");
                elapsedTimeText.setText("الوقت المستغرق: 0 ثانية");
                pageText.setText("الصفحة 0 من 0");
                // probe html/page_N.ri assets until the next one is missing
                while (true) {
                        // Starts at totalPages + 1. On a repeat search the first probe usually
                        // fails at once and the earlier count is kept.
                        String pageAssetPath = "html/page_" + (totalPages + 1) + ".ri";
                        try {
                                getAssets().open(pageAssetPath).close();
                                totalPages++;
                        } catch (IOException e) {
                                break;
                        }
                }
        }
        /**
         * Main-thread hop used once the scan completes without cancellation.
         */
        private void showFinishedResults(String searchTerm) {
                showResults(searchTerm, searchResult);
        }

        private void showInterruptedResults(String searchTerm) {
                // The result field holds what this search completed: runSearch stores it before
                // raising the interruption.
                if (searchResult != null) {
                        showResults(searchTerm, searchResult);
                        // Replaces the totals that showResults just wrote, so a stopped search
                        // shows this notice instead of counts.
                        resultCountText.setText("تم إيقاف البحث. عرض النتائج المكتملة.");
                } else {
                        resultCountText.setText("لم يتم العثور على نتائج حتى الآن.");
                }
        }

        /**
         * Worker-thread body of a search: count pages, scan, then post the outcome back to the
         * main thread.
         */
        private void runSearch(String searchTerm, boolean ignoreDiacritics, boolean useSecondaryOption, boolean exactMatch) {
                    try {
                        // Posted to the main queue before any listener update, so countPages
                        // finishes before the first progress percentage is computed.
                        runOnUiThread(()-> countPages());
                        // Reset here so elapsed time excludes the wait between the dialog opening
                        // and the worker starting.
                        startTime = System.currentTimeMillis();
                        // The page prefix and red highlight color are fixed; the three booleans
                        // come straight from the checkboxes read in startSearch.
                        searchResult = PageSearch.searchPages("html/page_", SearchActivity.this, searchTerm, Color.RED, ignoreDiacritics, useSecondaryOption, exactMatch, new SearchProgressListener(this));
                        // A cancelled scan returns what it completed; it ends as an interruption.
                        if (isCancelled) {
                                throw new InterruptedException();
                        }
                        runOnUiThread(() -> showFinishedResults(searchTerm));
                } catch (Exception e) {
                        // Only an InterruptedException shows partial output; any other failure is
                        // printed, closes the progress dialog and says so.
                        if (e instanceof InterruptedException) {
                                runOnUiThread(() -> showInterruptedResults(searchTerm));
                        } else {
                                // Any other exception leaves the list as it was; only the dialog
                                // is closed and an error line is shown.
                                e.printStackTrace();
                                runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                        resultCountText.setText("حدث خطأ أثناء البحث");
                                });
                        }
                }
        }
        /**
         * Reads the input and options on the main thread, then submits the scan. The checkbox
         * states are captured now, so changing them mid-search has no effect.
         */
        private void startSearch() {
                String searchTerm = searchInput.getText().toString().trim();
                boolean ignoreDiacritics = ignoreDiacriticsBox.isChecked();
                boolean useSecondaryOption = secondaryOptionBox.isChecked();
                boolean exactMatch = exactMatchBox.isChecked();
                String normalizedSearchTerm = ignoreDiacritics ? normalizeArabic(searchTerm) : searchTerm;

                // A term made only of combining marks passes the three-character check but
                // normalizes to empty, so it is stopped here.
                if (!normalizedSearchTerm.isEmpty()) {
                        searchTask = executor.submit(() -> runSearch(normalizedSearchTerm, ignoreDiacritics, useSecondaryOption, exactMatch));
                } else {
                        progressDialog.dismiss();
                        resultCountText.setText("الرجاء إدخال كلمة لبدء البحث");
                }
        }

        /**
         * Shows numbered usage tips in a scrollable, custom-font dialog. The tips are HTML so the
         * step numbers render bold and the title red.
         */
        public void showHelpDialog() {
                final AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
                TextView messageText = new TextView(SearchActivity.this);
                Typeface helpTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "font_text_v.arc");
                messageText.setTypeface(helpTypeface);
                String redSpanTag = "<font color=\"#CD0000\">";
                String redSpanCloseTag = "</font>";

                messageText.setText(Html.fromHtml(
                        "<b>1-</b> تحقق من صحة كتابة الكلمة ومرعاة الرسم تماماً، ويكفي كتابة حرفين منها لتظهر النتائج، مثلا تبحث عن كلمة: السماوات، في رسم القرآن هي: السموات.<br><br>\n" +
                                "<b>2-</b> قد تكون الكلمة التي تبحث عنها تحتوي على علامات تشكيل أو مــد، لذا قم بتفعيل تجاهل علامات التشكيل وإعادة البحث.<br><br>\n" +
                                "<b>3-</b> للبحث عن كلمة معينة كما هي بالضبط ولعدم ظهور نتائج لكلمات تحتوي على احرف الكلمة مثلا تبحث عن كلمة: يوم ، فتظهر نتائج مماثلة مثل: اليوم أو يومان ، لعدم ظهور النتائج المماثلة فعل مطابقة الكلمة بالضبط، كما يمكن تفعيل تجاهل علامات التشكيل معاً، مع العلم عند تفعيل المطابقة اذا تريد البحث عن كلمة: اليوم، وأدخلت في البحث: ليوم فلن تظهر الكلمة.<br><br>\n" +
                                "<b>4-</b> تظهر النتائج جزئية من كل صفحة، واذا كان هناك اكثر من نتيجة بنفس الصفحة ستجد بينهم فراغات.<br><br>\n" +
                                "<b>5-</b> حالة النقر على عنوان من قائمة النتائج سيتم فتح الصفحة والذهاب للكلمة وتظليلها، واذا كان هناك اكثر من نتيجة بنفس الصفحة هناك زر التالي للإنتقال لها، أحيانا قد لا يتم تظليل الكلمة في الصفحة أو الذهاب لها.<br><br>\n" +
                                "<b>6-</b> عرض محتوى الصفحة بشكل كامل في نتائج البحث يصبح البحث أبطأ وأثقل على الذاكرة، وفي حال تريد تفعيله قم بذلك ومن ثم أعد البحث.<br><br>\n" +
                                "<b>7-</b> عند تفعيل تجاهل علامات التشكيل سيتجاهل علامات التشكيل للكلمة التي أدخلتها في البحث في حال كتبتها مع علامات، وستظهر النصوص في النتائج بدون علامات تشكيل وبعض الاحرف المختلفة مثل: ئ = ي، لكن لا داعي للقلق بمجرد الضغط على النتيجة سيتم عرض النصوص كما هي بالأساس."
                        ,
                        Html.FROM_HTML_MODE_LEGACY));
                messageText.setTextSize(20);
                messageText.setPadding(60, 40, 60, 40);
                final ScrollView scrollView = new ScrollView(SearchActivity.this);
                scrollView.addView(messageText);
                builder.setTitle(Html.fromHtml(redSpanTag + "<b>مساعدة:</b>" + redSpanCloseTag, Html.FROM_HTML_MODE_LEGACY))
                        .setView(scrollView)
                        .setPositiveButton("رجوع", (dialog, which) -> ignoreDialogClick(dialog, which)).show();
        }

        /**
         * Decomposes to NFD and strips every combining mark (\p{M}), which also removes marks
         * split off precomposed letters. It then drops the tatweel. In each replace pair the
         * second step undoes the first, so before a space both letters end as the second pair's
         * target. A letter at the very end has no following space and is left as is; the search
         * term is trimmed, so its last letter is never changed.
         */
        public String normalizeArabic(String original) {
                return Normalizer.normalize(original, Normalizer.Form.NFD)
                        .replaceAll("\\p{M}", "")
                        .replace("ة ", "ه ")
                        .replace("ه ", "ة ")
                        .replace("ـ", "")
                        .replace("ي ", "ى ")
                        .replace("ى ", "ي ");
        }
        /**
         * Interrupts any running search and stops the executor from taking new tasks when the
         * screen is destroyed.
         */
        @Override
        protected void onDestroy() {
                super.onDestroy();
                if (searchTask != null) {
                        searchTask.cancel(true);
                }
                executor.shutdown();
        }
}
