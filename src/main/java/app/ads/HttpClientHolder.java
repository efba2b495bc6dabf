package app.ads;

import com.Fenrolia.Photo.Frame.Collection.BookDualPhotoFrame.MyAppControl;

import fc.f0_2;

/**
 * Each client is built on first use, with a gson converter factory, and then reused.
 */
public class HttpClientHolder {
    public static f0_2 client;
    public static f0_2 namedClient;

    public static f0_2 getClient() {
        if (client == null) {
            fc.f0_2.a_2 builder = new fc.f0_2.a_2();
            // baseUrl is read only on the first call.
            builder.a(MyAppControl.baseUrl);
            ca.h_2 gson = new ca.h_2();
            gc.a_2 converterFactory = new gc.a_2(gson);
            builder.c.add(converterFactory);
            client = builder.b();
            return client;
        }
        return client;
    }

    /**
     * The url is used only on the first call. Later calls return the cached client whatever url
     * they pass.
     */
    public static f0_2 getClientForUrl(String url) {

        if (namedClient == null) {
            fc.f0_2.a_2 builder = new fc.f0_2.a_2();
            builder.a(url);
            ca.h_2 gson = new ca.h_2();
            gc.a_2 converterFactory = new gc.a_2(gson);
            builder.c.add(converterFactory);
            namedClient = builder.b();
            return namedClient;
        }
        return namedClient;
    }
}
