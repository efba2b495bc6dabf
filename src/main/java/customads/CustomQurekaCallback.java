/*
 * Parsing is handed to fillLinks with the shared LinkLauncher.randomLinks, and a transport failure
 * is logged under the same tag. fillLinks takes the list and the log tag as parameters, so it
 * works for any list of this key/value shape. It builds all the new entries before it swaps them
 * in.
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
 * Fills LinkLauncher.randomLinks from the "Custom_Qureka" answer, {"data": [{key, value}]}: key is
 * the link, value "1" opens it as a plain view intent.
 */
public final class CustomQurekaCallback implements Callback<ResponseBody> {

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        fillLinks(response, LinkLauncher.randomLinks, "#customqureka");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ErrorLogger.log(t, "#customqureka");
    }

    /**
     * Replaces links with the answer's key/value entries. A failed request or an unreadable
     * answer leaves links as it was.
     */
    public static void fillLinks(Response<ResponseBody> response, ArrayList<AdRequestData> links, String tag) {
        try {
            // A null body from an unsuccessful answer also ends up in the catch.
            JSONArray data = new JSONObject(response.body().string()).getJSONArray("data");
            ArrayList<AdRequestData> entries = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject entry = data.getJSONObject(i);
                // Both key and value are required, and one missing field cancels the whole update.
                entries.add(new AdRequestData(entry.getString("key"), entry.getString("value")));
            }
            links.clear();
            links.addAll(entries);
        } catch (Exception e) {
            ErrorLogger.log(e, tag);
        }
    }
}
