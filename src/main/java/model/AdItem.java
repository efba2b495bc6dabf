package model;

/**
 * A frame of the editor's frame strip. imageUrl is the large image the editor puts in its frame.
 */
public final class AdItem {
    public String id;
    public String imageUrl;
    public String viewCount;
    public String adStatus;

    public AdItem(String id, String imageUrl, String squareImageUrl, String viewCount, String adStatus) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.viewCount = viewCount;
        this.adStatus = adStatus;
    }
}
