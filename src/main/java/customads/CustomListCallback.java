/*
 * The whole answer is parsed into a new list first. Only then is the shared
 * LinkLauncher.browserLinks cleared and refilled, so a bad entry throws before the list is
 * touched. Both parse errors and transport failures are logged under "#customlist".
 */
package customads;

import app.ads.AdRequestData;
import app.ads.LinkLauncher;

import java.util.ArrayList;

import logging.ErrorLogger;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills LinkLauncher.browserLinks from the "Custom_List" answer,
 * {"data": [{title, description, url, logoUrl, buttonText, bannerUrl, target}]}. A failed request
 * or an unreadable answer leaves the list as it was.
 */
public final class CustomListCallback implements Callback<ResponseBody> {

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // response.body() is null for an unsuccessful answer. The resulting exception is
            // caught and logged like a parse error.
            JSONArray data = new JSONObject(response.body().string()).getJSONArray("data");
            ArrayList<AdRequestData> ads = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject ad = data.getJSONObject(i);
                // getString throws when a key is absent, so each entry must carry all seven
                // fields.
                ads.add(new AdRequestData(ad.getString("title"), ad.getString("description"), ad.getString("url"),
                        ad.getString("logoUrl"), ad.getString("buttonText"), ad.getString("bannerUrl"), ad.getString("target")));
            }
            LinkLauncher.browserLinks.clear();
            LinkLauncher.browserLinks.addAll(ads);
        } catch (Exception e) {
            ErrorLogger.log(e, "#customlist");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ErrorLogger.log(t, "#customlist");
    }
}
