/*
 * Loads quote detail records by posting a multipart body and reports the result to a
 * QuoteDetailCallback. Each element of the "QUOTES_DIARY" array is either a status entry holding
 * "success" and "msg", or a quote record that becomes a Quote. onStart fires on the UI thread
 * before the request. onEnd fires after parsing with the result string, status, message and the
 * list. The static favourite field is overwritten for every parsed record and is shared by all
 * instances.
 */
package app.quote.task;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.HttpHelper;
import interfaces.QuoteDetailCallback;
import model.Quote;

public final class QuoteDetailTask extends AsyncTask<String, String, String> {
    /**
     * Static, so after a parse it holds the "already_favourite" value of the last record and is
     * visible to every other instance.
     */
    public static Boolean favourite;
    public QuoteDetailCallback callback;
    public RequestBody body;
    public String status = "0";
    /**
     * Stays "0" when the response has no status entry.
     */
    public String message = "0";
    public ArrayList<Quote> quotes;

    public QuoteDetailTask(QuoteDetailCallback mCallBack, MultipartBody requestBody) {
        callback = mCallBack;
        body = requestBody;

        quotes = new ArrayList<>();
    }

    @Override
    public final String doInBackground(String... strings) {
        String strJSON = HttpHelper.post(body);
        Log.e("#2json", strJSON);
        try {
            JSONObject jObj = new JSONObject(strJSON);
            // A missing or non-array "QUOTES_DIARY" throws here, so the task returns "0" with an
            // empty list.
            JSONArray jsonArray = jObj.getJSONArray("QUOTES_DIARY");
            Log.e("#2jsonArray", String.valueOf(jsonArray.length()));
            for (int i = 0; i < jsonArray.length(); i++) {
                Log.e("#2I", String.valueOf(i));
                JSONObject cObj = jsonArray.getJSONObject(i);
                Log.e("#2objJson", String.valueOf(cObj));

                // A status entry and quote records can share the array; status and message come
                // from the last status entry seen.
                if (cObj.has("success")) {
                    status = cObj.getString("success");
                    message = cObj.getString("msg");
                    Log.e("#2json_arrayList_else", status);
                    Log.e("#2json_arrayList_else", message);
                } else {
                    int num = 0;
                    if (cObj.has("num")) {
                        num = cObj.getInt("num");
                    }
                    // getString throws on a missing required key, ending the whole parse with "0";
                    // records added before it remain in quotes and still reach onEnd.
                    final String id = cObj.getString("id");
                    final String cat_id = cObj.getString("cat_id");
                    String catname = "";
                    if (cObj.has("category_name")) {
                        catname = cObj.getString("category_name");
                    }
                    String quote_image_big = "";
                    // Optional image keys default to "" and are percent-encoded when present, e.g.
                    // "a b.jpg" becomes "a%20b.jpg".
                    if (cObj.has("quote_image_b")) {
                        quote_image_big = cObj.getString("quote_image_b")
                                .replace(" ", "%20");
                    }

                    String quote_image_small = "";
                    if (cObj.has("quote_image_s")) {
                        quote_image_small = cObj.getString("quote_image_s")
                                .replace(" ", "%20");
                    }

                    String square_image_big = "";
                    if (cObj.has("quote_image_b1")) {
                        square_image_big = cObj.getString("quote_image_b1")
                                .replace(" ", "%20");
                    }

                    String square_image_small = "";
                    if (cObj.has("quote_image_s1")) {
                        square_image_small = cObj.getString("quote_image_s1")
                                .replace(" ", "%20");
                    }

                    String quote = "";
                    String quote_font = "";
                    String quote_font_color = "";
                    String quote_bg = "";
                    // When "quote" is present, "quote_bg", "quote_font" and "quote_font_color"
                    // must also be present, or getString throws.
                    if (cObj.has("quote")) {
                        quote = cObj.getString("quote");
                        quote_bg = cObj.getString("quote_bg");
                        quote_font = cObj.getString("quote_font");
                        quote_font_color = cObj.getString("quote_font_color");
                    }

                    // parseBoolean yields true only for "true" in any letter case; any other
                    // string, including "1", gives false.
                    Boolean tisliked = Boolean.parseBoolean(
                            cObj.getString("already_like")
                    );
                    favourite = Boolean.parseBoolean(
                            cObj.getString("already_favourite")
                    );
                    Log.e("#1isfavv", "" + favourite);
                    String views = cObj.getString("total_views");
                    String likes = cObj.getString("quotes_likes");
                    String downloads = cObj.getString("total_download");
                    String ad_on_off = cObj.getString("ad_on_off");
                    // Arguments go in the order large image, large square image, small image, then
                    // views, downloads and ad flag.
                    Quote item = new Quote(
                            id,
                            quote_image_big,
                            square_image_big,
                            quote_image_small,
                            views, downloads, ad_on_off
                    );

                    if (cObj.has("quote_status")) {
                        // org.json getBoolean accepts a JSON boolean or the strings
                        // "true"/"false"; any other value throws and fails the parse.
                        boolean stat = cObj.getBoolean("quote_status");
                        item.quoteStatus = stat;
                    }
                    quotes.add(item);
                    Log.e("#2json_arrayList", String.valueOf(quotes));
                }
            }
            return "1";
        } catch (Exception e) {
            Log.e("#2jsonArray", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        return "0";
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        callback.onStart();
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(final String response) {
        // Called for both "1" and "0", so the callback must check response before using quotes.
        callback.onEnd(response, status, message, quotes);
        super.onPostExecute(response);
    }
}
