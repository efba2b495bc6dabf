package model;

/**
 * A sticker category. adStatus "on" locks it behind an ad; adId is not sent by the server.
 */
public final class QuoteCategory {
    public String categoryId;
    public String name;
    public String imageUrl;
    public String adStatus;
    public String adId;

    public QuoteCategory(String categoryId, String name, String imageUrl, String adStatus) {
        this.categoryId = categoryId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.adStatus = adStatus;
    }
}
