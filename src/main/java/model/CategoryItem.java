package model;

/**
 * A frame sub-category: id is the category id sent back as "catid", title is shown in the list and
 * name titles the frames screen.
 */
public final class CategoryItem {
    public String id;
    public String name;
    public String title;
    public String imageUrl;

    public CategoryItem(String id, String name, String title, String imageUrl) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
