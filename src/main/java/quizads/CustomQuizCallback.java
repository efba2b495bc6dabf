package quizads;

import app.ads.LinkLauncher;

import customads.CustomQurekaCallback;

import logging.ErrorLogger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills LinkLauncher.quizLinks from the "Custom_Quiz" answer, {"data": [{key, value}]}.
 */
public final class CustomQuizCallback implements Callback<ResponseBody> {

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        CustomQurekaCallback.fillLinks(response, LinkLauncher.quizLinks, "#customquiz");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ErrorLogger.log(t, "#customquiz");
    }
}
