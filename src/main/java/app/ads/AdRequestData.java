package app.ads;

/**
 * Holds either a key/value pair or a custom ad's display fields. Each constructor leaves the other
 * group null.
 */
public final class AdRequestData {

    public String key;
    public String value;

    public String title;
    public String description;
    public String url;
    public String imageUrl;
    public String buttonText;
    public String buttonColor;
    public String textColor;

    public AdRequestData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public AdRequestData(String title, String description, String url, String imageUrl, String buttonText, String buttonColor, String textColor) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
        this.buttonText = buttonText;
        this.buttonColor = buttonColor;
        this.textColor = textColor;
    }
}
