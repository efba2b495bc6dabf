/*
 * Declares two Retrofit form POST calls. Each takes the full request URL at call time and one form
 * field, and returns the raw response body unparsed.
 */
package app.ads;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    @POST
    @FormUrlEncoded
    Call<ResponseBody> fetchCustomAd(@Url String url, @Field("custom_key") String key);

    @POST
    @FormUrlEncoded
    Call<ResponseBody> fetchAppConfig(@Url String url, @Field("testkey") String key);
}
