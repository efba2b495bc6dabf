package model;

/**
 * One image entry of a category. imageUrl is the small image the lists show; frame and title are
 * the large images that the editor loads (title is the square one the sticker picker hands on).
 */
public final class Quote {
    public String id;
    public String frame;
    public String title;
    public String imageUrl;
    public String viewCount;
    public String downloadCount;
    public String adStatus;
    public String name;
    public String data;
    public boolean quoteStatus;

    public Quote(String id, String frame, String title, String imageUrl, String viewCount, String downloadCount, String adStatus) {
        this.id = id;
        this.frame = frame;
        this.title = title;
        this.imageUrl = imageUrl;
        this.viewCount = viewCount;
        this.downloadCount = downloadCount;
        this.adStatus = adStatus;
    }
}
