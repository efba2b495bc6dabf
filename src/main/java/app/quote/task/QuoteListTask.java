/*
 * Loads a page of quote records by posting a multipart body and hands them to a QuoteListCallback
 * as AdItem objects. The response's "QUOTES_DIARY" array mixes status entries carrying "success"
 * and "msg" with quote records. Every quote record is parsed into an AdItem. The callback's
 * onStart runs on the UI thread before the request. onEnd runs after parsing with the result
 * string, status, message and the list, whether or not parsing succeeded. Any exception during
 * parsing is logged through ErrorLogger and turns the result into "0".
 */
package app.quote.task;

import logging.ErrorLogger;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.HttpHelper;
import interfaces.QuoteListCallback;
import model.AdItem;

public final class QuoteListTask extends AsyncTask<String, String, String> {
    public QuoteListCallback callback;
    public RequestBody body;
    public String status = "0";
    /**
     * Stays "0" unless a status entry supplies "msg".
     */
    public String message = "0";
    public ArrayList<AdItem> quotes;

    public QuoteListTask(QuoteListCallback mCallBack, MultipartBody requestBody) {
        callback = mCallBack;
        body = requestBody;
        quotes = new ArrayList<>();
    }

    @Override
    public final String doInBackground(String... strings) {
        String strJSON = HttpHelper.post(body);
        Log.e("#2json_ggg", "" + strJSON.length());
        try {
            JSONObject jObj = new JSONObject(strJSON);
            Log.e("#2jOb", "" + jObj);
            // A missing or non-array "QUOTES_DIARY" throws here, giving "0" with an empty list.
            JSONArray jsonArray = jObj.getJSONArray("QUOTES_DIARY");
            Log.e("#2jsonArray", "" + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cObj = jsonArray.getJSONObject(i);
                // Status and message come from the last status entry in the array; other elements
                // are treated as quote records.
                if (cObj.has("success")) {
                    status = cObj.getString("success");
                    message = cObj.getString("msg");
                    Log.e("#2jmessage", "" + message);
                } else {
                    int num = 0;
                    if (cObj.has("num")) {
                        num = cObj.getInt("num");
                    }
                    // getString throws on a missing required key, which ends parsing with "0";
                    // items added before that stay in quotes.
                    final String id = cObj.getString("id");
                    final String cat_id = cObj.getString("cat_id");
                    String catname = "";
                    if (cObj.has("category_name")) {
                        catname = cObj.getString("category_name");
                    }
                    String quote_image_big = "";
                    // Optional image keys default to "" and get spaces replaced by "%20" when
                    // present.
                    if (cObj.has("quote_image_b")) {
                        quote_image_big = cObj.getString("quote_image_b")
                                .replace(" ", "%20");
                        Log.e("#9Hellow", "Hellow...." + quote_image_big);
                    }

                    String quote_image_small = "";
                    if (cObj.has("quote_image_s")) {
                        quote_image_small = cObj.getString("quote_image_s")
                                .replace(" ", "%20");
                        Log.e("#9thumb", "" + quote_image_small);
                    }

                    String square_image_big = "";
                    if (cObj.has("quote_image_b1")) {
                        square_image_big = cObj.getString("quote_image_b1")
                                .replace(" ", "%20");
                        Log.e("#9img1", "" + square_image_big);
                    }

                    String square_image_small = "";
                    if (cObj.has("quote_image_s1")) {
                        square_image_small = cObj.getString("quote_image_s1")
                                .replace(" ", "%20");
                        Log.e("#9img_thumb1", "" + square_image_small);
                    }
                    if (cObj.has("quote_image_s")) {
                        Log.e("#9thumb", "" + cObj.getString("quote_image_s")
                                .replace(" ", "%20"));
                    }

                    String quote = "";
                    String quote_font = "";
                    String quote_font_color = "";
                    String quote_bg = "";
                    // If "quote" exists, the three style keys must exist too or parsing fails.
                    if (cObj.has("quote")) {
                        quote = cObj.getString("quote");
                        quote_bg = cObj.getString("quote_bg");
                        quote_font = cObj.getString("quote_font");
                        quote_font_color = cObj.getString("quote_font_color");
                    }

                    // Although only logged, these getString calls still throw when "already_like"
                    // or "already_favourite" is missing, so both keys are required.
                    Log.e("#9tisliked", "" + Boolean
                            .valueOf(Boolean.parseBoolean(cObj.getString(
                                    "already_like"))));
                    Log.e("#9tisliked111", "" + Boolean
                            .valueOf(Boolean.parseBoolean(cObj.getString(
                                    "already_favourite"))));

                    String views = cObj.getString("total_views");
                    String likes = cObj.getString("quotes_likes");
                    // The same holds for "total_download": it is only logged, yet its absence
                    // fails the parse.
                    Log.e("#9tisliked111", "" + cObj.getString("total_download"));
                    String ad_on_off = cObj.getString("ad_on_off");
                    // AdItem receives the id, the large image, the large square image, the view
                    // count and the ad flag.
                    AdItem item = new AdItem(id,
                            quote_image_big,
                            square_image_big,
                            views, ad_on_off
                    );

                    Log.e("#like_itemQuotes", id + "=" + likes);
                    if (cObj.has("quote_status")) {
                        // getBoolean still throws if "quote_status" is present but not a boolean
                        // or "true"/"false" string.
                        boolean stat = cObj.getBoolean("quote_status");
                    }
                    quotes.add(item);
                }
            }
            return "1";
        } catch (Exception e) {
            // The exception is logged under the "#2exp" tag, and the method returns "0".
            ErrorLogger.log(e, "#2exp");
        }
        return "0";
    }

    @Override
    public final void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(final String response) {
        // Runs on the UI thread; the callback gets whatever was parsed, even after a failure.
        callback.onEnd(response, status, message, quotes);
        super.onPostExecute(response);
    }
}
