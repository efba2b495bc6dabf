package app.ads;

import hc.y_2;

import okhttp3.ResponseBody;

/**
 * Both calls take a full target url and one keyed field. They differ only in the field name.
 */
public interface ApiService {
    @hc.o_2
    @hc.e_2
    fc.b_2<ResponseBody> fetchCustomAd(@y_2 String url, @hc.c_2("custom_key") String key);

    @hc.o_2
    @hc.e_2
    fc.b_2<ResponseBody> fetchTestAd(@y_2 String url, @hc.c_2("testkey") String key);
}
