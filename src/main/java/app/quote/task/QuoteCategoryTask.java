/*
 * Fetches the quote category list by posting a multipart body and fills the category screen of
 * BO_CatStickerActivity. AsyncTask runs the three overrides in a fixed order: onPreExecute on the
 * UI thread clears the activity's lists and shows the spinner, doInBackground on a worker thread
 * fills this task's own imageCategories, textCategories, status and message, and onPostExecute
 * back on the UI thread copies those results into the activity. The returned string ("1" parsed,
 * "0" failed) and status together pick one of three outcomes: category lists, an unauthorized
 * dialog, or a server error toast.
 */
package app.quote.task;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_CatStickerActivity;
import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.R;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.HttpHelper;
import app.frame.ui.ActivityRefListener;
import interfaces.ActivityRef;
import model.QuoteCategory;

public final class QuoteCategoryTask extends AsyncTask<String, String, String> {
    public RequestBody body;
    public ActivityRef callback;
    public String message = "";
    /**
     * Only the fallback branch in doInBackground changes this, and onPostExecute treats only "-1"
     * specially, so the default "0" counts as success.
     */
    public String status = "0";
    public ArrayList<QuoteCategory> textCategories, imageCategories;

    public QuoteCategoryTask(ActivityRefListener mCallBack, MultipartBody requestBody) {
        callback = mCallBack;
        body = requestBody;
        imageCategories = new ArrayList<>();
        textCategories = new ArrayList<>();
    }

    @Override
    public final String doInBackground(String... strings) {
        // Runs off the UI thread, so the blocking network call does not freeze the screen.
        String strJSON = HttpHelper.post(body);
        // Stays null if the response is not valid JSON; the status fallback then fails and "0" is returned
        JSONObject jObj = null;
        try {
            try {
                jObj = new JSONObject(strJSON);
                // If "QUOTES_DIARY" holds an array instead of an object, this throws JSONException
                // and control moves to the status fallback below.
                JSONObject main = jObj.getJSONObject("QUOTES_DIARY");
                JSONArray image_cat = main.getJSONArray("image_quotes_cat");
                for (int i = 0; i < image_cat.length(); i++) {
                    JSONObject cObj = image_cat.getJSONObject(i);
                    // getString throws when a key is absent; categories already added stay in the
                    // lists and the fallback branch then runs.
                    String id = cObj.getString("cid");
                    String name = cObj.getString("category_name");
                    // Spaces are percent-encoded so the value can be used as a URL, e.g. "love
                    // quotes.png" becomes "love%20quotes.png".
                    String photos = cObj.getString("category_image")
                            .replace(" ", "%20");
                    String thumb_url = cObj.getString("category_image_thumb")
                            .replace(" ", "%20");
                    String ad_on_off = cObj.getString("ad_on_off");

                    QuoteCategory category = new QuoteCategory(id, name, photos, ad_on_off);
                    imageCategories.add(category);
                }
                JSONArray text_cat = main.getJSONArray("text_quotes_cat");
                for (int i = 0; i < text_cat.length(); i++) {
                    JSONObject cObj = text_cat.getJSONObject(i);
                    String id = cObj.getString("cid");
                    String name = cObj.getString("category_name");
                    String photos = cObj.getString("category_image")
                            .replace(" ", "%20");
                    String thumb_url = cObj.getString("category_image_thumb")
                            .replace(" ", "%20");
                    String ad_on_off = cObj.getString("ad_on_off");

                    QuoteCategory category = new QuoteCategory(id, name, photos, ad_on_off);
                    textCategories.add(category);
                }

            } catch (JSONException e) {
                // No category object: the server answered with a status entry instead
                Log.e("#jsonException", String.valueOf(e.getMessage()));
                // If this array read also fails, the exception reaches the outer catch and the
                // task returns "0".
                JSONArray jsonArray = jObj.getJSONArray("QUOTES_DIARY");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject cObj = jsonArray.getJSONObject(i);
                    if (cObj.has("success")) {
                        status = cObj.getString("success");
                        message = cObj.getString("msg");
                    }
                }
            }
            // Reached by both the category path and the status fallback, so onPostExecute must
            // look at status to tell them apart.
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    @Override
    public final void onPreExecute() {
        // The constructor stores an ActivityRefListener, so the cast matches what was passed in.
        BO_CatStickerActivity activity = ((ActivityRefListener) callback).activity;
        activity.emptyLayout.setVisibility(View.GONE);
        activity.emptyText.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.loadingText.setVisibility(View.VISIBLE);
        // Clearing here, before the request, keeps the addAll calls in onPostExecute from
        // appending to the previous load.
        activity.catItems.clear();
        activity.textCategories.clear();
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(final String response) {
        BO_CatStickerActivity activity = ((ActivityRefListener) callback).activity;
        if (activity.getApplicationContext() != null) {
            if (response.equals("1")) {
                // Status "0" (never set) and "1" both take this branch; only "-1" shows the
                // dialog.
                if (!status.equals("-1")) {
                    activity.emptyMessage = activity.getString(R.string.err_no_cat_found);
                    activity.catItems.addAll(imageCategories);
                    activity.textCategories.addAll(textCategories);
                    activity.progressBar.setVisibility(View.INVISIBLE);
                    activity.loadingText.setVisibility(View.INVISIBLE);
                    // Called with TRUE after the lists are filled, so the view rebuilds from the
                    // new data.
                    BO_CatStickerActivity.updateCategoryView(activity, Boolean.TRUE);
                } else {
                    // "-1" marks an unauthorized request
                    activity.apiClient.showDialog(
                            activity.getString(R.string.error_unauth_access), message);
                }
            } else {
                // Set before updateCategoryView so the empty view shows the server error text
                // instead of the no-category text.
                activity.emptyMessage = activity.getString(R.string.err_server);
                BO_CatStickerActivity.updateCategoryView(activity, Boolean.FALSE);
                Toast.makeText(activity.apiClient.context,
                        activity.getString(R.string.err_server), Toast.LENGTH_SHORT).show();
            }
            // Runs on all three branches, so the spinner is hidden after the unauthorized dialog
            // as well.
            activity.progressBar.setVisibility(View.GONE);
            activity.loadingText.setVisibility(View.GONE);
            if (!activity.catItems.isEmpty()) {
                // The first image category becomes the current selection; with an empty list the
                // previous lastCategoryId is kept.
                activity.lastCategoryId = activity.catItems.get(0).categoryId;
                Log.e("#catt", activity.lastCategoryId);
            }
            // Paging restarts from page 1 after every category load, whatever the outcome.
            activity.currentPage = 1;
        }
        super.onPostExecute(response);
    }
}
