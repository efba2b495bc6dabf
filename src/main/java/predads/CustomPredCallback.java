package predads;

import app.ads.LinkLauncher;

import customads.CustomQurekaCallback;

import logging.ErrorLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills LinkLauncher.predLinks from the "Custom_Pred" answer, {"data": [{key, value}]}.
 */
public final class CustomPredCallback implements Callback<ResponseBody> {

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        CustomQurekaCallback.fillLinks(response, LinkLauncher.predLinks, "#custompred");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ErrorLogger.log(t, "#custompred");
    }
}
