/*
 * Reads numbered HTML asset pages one at a time as plain text, starting at page 1, and finds every
 * occurrence of a search term in each, either anywhere or as a whole word. Each occurrence is
 * coloured with the highlight colour. For each matching page it returns either the whole coloured
 * page text or a digest: a title line followed by context snippets. The digests and the asset
 * names of the matching pages go into two parallel lists. The scan stops at the first page that
 * cannot be read, or when the callback reports cancellation, and returns whatever has been
 * collected so far.
 */
package com.calrorel.Squranfultxt.Search;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.util.Pair;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public abstract class PageSearch {
    
    /**
     * isCancelled is checked before each page is read. onProgress receives the 1-based number of
     * each page that was read, whether or not it matched.
     */
    public interface ProgressCallback {
        void onProgress(int currentPage);
        boolean isCancelled();
    }
    
    /**
     * Returns the first occurrence at or after fromIndex whose neighbours are not letters or
     * digits, or -1. For example, "ab" in "xab ab" is rejected at 1 because 'x' precedes it, and
     * is then found at 4.
     */
    private static int indexOfWholeWord(String text, String term, int fromIndex) {
        while (fromIndex < text.length()) {
            int index = text.indexOf(term, fromIndex);
            if (index == -1) {
                return -1;
            }
            
            // Check if term is surrounded by word boundaries
            boolean isStartBoundary = index == 0 || !Character.isLetterOrDigit(text.charAt(index - 1));
            boolean isEndBoundary = index + term.length() == text.length() || 
                                 !Character.isLetterOrDigit(text.charAt(index + term.length()));
            
            if (isStartBoundary && isEndBoundary) {
                return index;
            }
            
            // The search resumes after the rejected occurrence, so a candidate that begins inside
            // it is never tested.
            fromIndex = index + term.length();
        }
        return -1;
    }
    
    public static Pair<List<SpannableStringBuilder>, List<String>> searchPages(
            String pagePrefix,
            Context context, 
            String searchTerm, 
            int highlightColor, 
            boolean ignoreDiacritics, 
            boolean isFullPage, 
            boolean wholeWordSearch,
            ProgressCallback progressCallback) {
            
        List<SpannableStringBuilder> results = new ArrayList<>();
        List<String> pageNames = new ArrayList<>();
        // Page names are built as prefix + number + ".ri", so the numbering must be gap-free: the
        // first missing number ends the scan.
        int pageNumber = 1;
        
        while (!progressCallback.isCancelled()) {
            String pageId = pagePrefix + pageNumber + ".ri";
            StringBuilder text = new StringBuilder();
            
            try {
                // A null charset lets Jsoup detect the encoding from the content. text() returns
                // only the visible text, with whitespace collapsed.
                text.append(org.jsoup.Jsoup.parse(
                    context.getAssets().open(pageId),
                    null,
                    ""
                ).text());
                
                if (ignoreDiacritics) {
                    // NFD splits letters from their combining marks, and \p{M} then removes the
                    // marks. The search term itself is not normalised here, so it is compared
                    // exactly as passed in.
                    String diacriticFree = Normalizer.normalize(text.toString(), Normalizer.Form.NFD)
                        .replaceAll("\\p{M}", "")
                        .replace("ٱ", "ا")
                        .replace("ـ", "");
                    text = new StringBuilder(diacriticFree);
                }
                
                // ssb carries the colour spans over the full page text, and resBuilder collects
                // the digest built from copies of ssb.
                SpannableStringBuilder ssb = new SpannableStringBuilder(text.toString());
                SpannableStringBuilder resBuilder = new SpannableStringBuilder();
                int pageResultCount = 0;
                boolean pageMatched = false;
                // A value of -1 means no snippet has been taken yet on this page.
                int lastEndIndex = -1;
                
                int startIndex = 0;
                int index;
                
                while (startIndex < ssb.length()) {
                    if (wholeWordSearch) {
                        index = indexOfWholeWord(ssb.toString(), searchTerm, startIndex);
                    } else {
                        index = ssb.toString().indexOf(searchTerm, startIndex);
                    }
                    
                    if (index == -1) break;
                    
                    pageMatched = true;
                    int searchEnd = index + searchTerm.length();
                    ssb.setSpan(new ForegroundColorSpan(highlightColor), index, searchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    
                    // Each snippet holds 75 characters of context on each side, clipped to the
                    // page, e.g. a match at 40 gives a snippet beginning at 0. A later snippet
                    // begins no earlier than the previous one's end, or at its match if that
                    // match begins before that end.
                    int snippetStart = Math.max(Math.max(0, index - 75), Math.min(lastEndIndex, index));
                    int snippetEnd = Math.min(ssb.length(), searchEnd + 75);
                    
                    // A match that ends inside the previous snippet is only coloured, which keeps
                    // overlapping context from being repeated.
                    if (lastEndIndex == -1 || searchEnd > lastEndIndex) {
                        // In full-page mode nothing is appended, but lastEndIndex still advances,
                        // so the overlap test behaves the same in both modes.
                        if (!isFullPage) {
                            // The header is written once per page, before its first snippet: a
                            // bold label followed by up to 30 characters from the start of the
                            // page.
                            if (resBuilder.length() == 0) {
                                String pageTitle = "عنوان الصفحة:";
                                String htmlString = "<font color=\"" + "#71B6F1" + "\">" +
                                    "<b>" + pageTitle + "</b>" +
                                    "</font> ";
                                Spanned formattedTitle = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
                                resBuilder.append(formattedTitle);
                                resBuilder.append(ssb.subSequence(0, Math.min(30, ssb.length())));
                                resBuilder.append("....\n\n\n");
                            }
                            
                            resBuilder.append(ssb.subSequence(snippetStart, snippetEnd));
                            resBuilder.append("\n\n");
                            
                            pageResultCount++;
                        }
                        lastEndIndex = snippetEnd;
                    } else if (!isFullPage) {
                        // The previous snippet was copied before this match was coloured, so the
                        // copy is coloured too; that snippet's end sits just before its "\n\n".
                        int offset = resBuilder.length() - 2 - lastEndIndex;
                        resBuilder.setSpan(new ForegroundColorSpan(highlightColor), index + offset, searchEnd + offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    
                    // The next search starts after the whole match, so overlapping occurrences are
                    // skipped; "aa" is found once in "aaa".
                    startIndex = index + searchTerm.length();
                }
                
                if (pageMatched) {
                    if (isFullPage) {
                        results.add(ssb);
                    } else if (pageResultCount > 0) {
                        results.add(resBuilder);
                    }
                    pageNames.add(pageId);
                }
                
                progressCallback.onProgress(pageNumber);
                pageNumber++;
                
            } catch (IOException e) {
                // Page not found, return current results
                return new Pair<>(results, pageNames);
            }
        }
        
        // This is reached only on cancellation, and returns the pages matched so far.
        return new Pair<>(results, pageNames);
    }
}
