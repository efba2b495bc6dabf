package task;

import android.os.AsyncTask;
import android.view.View;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.BO_Activity.BO_Frame_main_category;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.HttpHelper;
import app.frame.ui.FrameCategoryCallback;
import callbacks.FrameCategoryListener;
import logging.ErrorLogger;
import model.CategoryItem;

/**
 * Loads the sub-categories of one frame category (get_subcat_list4) in the background and puts
 * them into the category screen's list on the UI thread. QUOTES_DIARY holds one entry per
 * sub-category (cid, category_name, category_image) and may hold a status entry ("success",
 * "msg"); a status other than "1" or an unreadable answer shows no list.
 */
public final class SubcategoryLoader extends AsyncTask<String, String, String> {
    public FrameCategoryListener callback;
    public RequestBody body;
    public String status = "1";
    public ArrayList<CategoryItem> categories;

    public SubcategoryLoader(FrameCategoryCallback mCallBack, MultipartBody requestBody) {
        callback = mCallBack;
        body = requestBody;
        categories = new ArrayList<>();
    }

    @Override
    public final String doInBackground(String... strings) {
        try {
            JSONArray jsonArray = new JSONObject(HttpHelper.post(body)).getJSONArray("QUOTES_DIARY");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cObj = jsonArray.getJSONObject(i);
                if (cObj.has("success")) {
                    status = cObj.getString("success");
                } else {
                    String name = cObj.getString("category_name");
                    categories.add(new CategoryItem(cObj.getString("cid"), name, name,
                            cObj.getString("category_image").replace(" ", "%20")));
                }
            }
            return "1";
        } catch (Exception e) {
            ErrorLogger.log(e, "#subcat");
        }
        return "0";
    }

    @Override
    public final void onPreExecute() {
        ((FrameCategoryCallback) callback).activity.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(final String response) {
        BO_Frame_main_category activity = ((FrameCategoryCallback) callback).activity;
        activity.progressBar.setVisibility(View.GONE);
        boolean loaded = response.equals("1") && status.equals("1");
        if (loaded) {
            activity.items.addAll(categories);
        }
        BO_Frame_main_category.showCategoryList(activity, loaded);
        super.onPostExecute(response);
    }
}
