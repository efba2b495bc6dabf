/*
 * Carries either a key/value pair or a set of ad creative fields, depending on which constructor
 * is used. The fields the chosen constructor does not set stay null, and every field is public and
 * mutable.
 */
package app.ads;

public final class AdRequestData {

    public String key;
    public String value;

    public String title;
    public String description;
    public String url;
    public String logoUrl;
    public String buttonText;
    public String bannerUrl;
    public String target;

    public AdRequestData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public AdRequestData(String title, String description, String url, String logoUrl, String buttonText, String bannerUrl, String target) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.logoUrl = logoUrl;
        this.buttonText = buttonText;
        this.bannerUrl = bannerUrl;
        this.target = target;
    }
}
