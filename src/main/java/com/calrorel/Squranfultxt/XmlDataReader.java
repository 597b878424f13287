/*
 * Reads chapter data from the asset file data.xml with a pull parser, opening the file afresh for
 * every public call. Each item element carries id, main_title and sub_title attributes, and title
 * elements hold a main title as text. Results are MarkerItem objects with an empty first field and
 * the XML id in the second field, the slot MarkerDatabaseHelper fills with page_id. searchItems
 * compares text after removeDiacritics, so marked and unmarked spellings match. Parse errors are
 * mostly logged or printed and return what was gathered so far; findItemById instead wraps them in
 * a RuntimeException.
 */
package com.calrorel.Squranfultxt;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlDataReader {

    /**
     * \p{M} matches any Unicode mark character, such as combining accents and vowel signs.
     */
    private static final Pattern diacriticPattern = Pattern.compile("\\p{M}");

    private final Context context;

    public XmlDataReader(Context context) {

        this.context = context;

        Log.d("DatabaseHelper", "DatabaseHelper initialized");

    }

    /**
     * Keeps only items whose main_title attribute equals the requested title exactly, with case
     * and diacritics significant; matches are appended in document order.
     */
    private void readItemsByMainTitle(InputStream in, ArrayList itemList, String main_title) throws IOException, XmlPullParserException {
        String id;
        String sub_title;
        String main_title_name;
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, null);

        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                id = parser.getAttributeValue(null, "id");
                main_title_name = parser.getAttributeValue(null, "main_title");
                sub_title = parser.getAttributeValue(null, "sub_title");
                if (main_title_name.equals(main_title)) {
                    itemList.add(new MarkerItem("", id, main_title_name, sub_title));
                }

            }
            event = parser.next();
        }
    }

    /**
     * Example: <title id="3">Name</title> adds MarkerItem("", "3", "Name", "").
     */
    private void readTitles(InputStream in, ArrayList TList) throws IOException, XmlPullParserException {
        String id;
        String Title_name;
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, null);

        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals("title")) {
                id = parser.getAttributeValue(null, "id");
                // Moves from the start tag to its text event so getText returns the title text;
                // the loop's own next() then continues past it.
                parser.next();
                Title_name = parser.getText();
                TList.add(new MarkerItem("", id, Title_name, ""));
            }

            event = parser.next();
        }
    }

    /**
     * NFD splits a composed character into its base letter and combining marks, and the pattern
     * then deletes the marks; for example "é" becomes "e". Null or empty input is returned
     * unchanged.
     */
    private String removeDiacritics(String input) {
        if (input == null || input.isEmpty()) return input;
        try {
            return diacriticPattern.matcher(Normalizer.normalize(input, Normalizer.Form.NFD)).replaceAll("");
        } catch (Exception e) {
            e.printStackTrace();
            return input;
        }
    }

    /**
     * Stops at the first item whose id matches and returns null when no item matches.
     */
    public MarkerItem findItemById(String targetId) {
        try (InputStream inputStream = context.getAssets().open("data.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                    String id = parser.getAttributeValue(null, "id");
                    if (id.equals(targetId)) {
                        String mainTitle = parser.getAttributeValue(null, "main_title");
                        String subTitle = parser.getAttributeValue(null, "sub_title");
                        return new MarkerItem("", id, mainTitle, subTitle);
                    }
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return null;
    }

    /**
     * Counts the item start tags. On a read or parse failure, the count reached so far is
     * returned.
     */
    public int countItems() {
        int count = 0;
        try (InputStream inputStream = context.getAssets().open("data.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                    count++;
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Because tlist is filled while parsing, a failure partway returns the titles read before the
     * error rather than an empty list.
     */
    public ArrayList getAllMainTitles() {
        ArrayList tlist = new ArrayList();
        Log.d("DatabaseHelper", "get_All_Main_Titles called");
        try (InputStream inputStream = context.getAssets().open("data.xml")) {
            readTitles(inputStream, tlist);
        } catch (IOException e) {
            Log.e("DatabaseHelper", "Error opening data.xml", e);
        } catch (XmlPullParserException e) {
            Log.e("DatabaseHelper", "Error parsing data.xml", e);
        }
        return tlist;
    }

    /**
     * Returns every item under the given main title, or a partial list if parsing fails.
     */
    public ArrayList getAllSubTitles(String main_titles) {
        ArrayList subTitleList = new ArrayList();
        Log.d("DatabaseHelper", "get_All_Sub_Titles called with main_titles: " + main_titles);
        try (InputStream inputStream = context.getAssets().open("data.xml")) {
            readItemsByMainTitle(inputStream, subTitleList, main_titles);
        } catch (IOException e) {
            Log.e("DatabaseHelper", "Error opening data.xml", e);
        } catch (XmlPullParserException e) {
            Log.e("DatabaseHelper", "Error parsing data.xml", e);
        }
        return subTitleList;
    }

    /**
     * Matches when the keyword, with diacritics stripped, appears in either stripped title. The
     * results hold the original titles.
     */
    public ArrayList searchItems(String keyword) {
        ArrayList searchList = new ArrayList();
        try {
            InputStream inputStream = context.getAssets().open("data.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                    String id = parser.getAttributeValue(null, "id");
                    String mainTitle = parser.getAttributeValue(null, "main_title");
                    String subTitle = parser.getAttributeValue(null, "sub_title");

                    String normalizedMainTitle = removeDiacritics(mainTitle);
                    String normalizedSubTitle = removeDiacritics(subTitle);
                    // The keyword is normalized again for each item. An empty keyword matches
                    // every item, since contains("") is always true.
                    String normalizedKeyword = removeDiacritics(keyword);

                    // The test is case-sensitive substring matching on the stripped titles, while
                    // the original titles with diacritics go into the result.
                    if (normalizedSubTitle.contains(normalizedKeyword) ||
                            normalizedMainTitle.contains(normalizedKeyword)) {
                        searchList.add(new MarkerItem("", id, mainTitle, subTitle));
                    }
                }
                eventType = parser.next();
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchList;
    }

}
