/*
 * Serializable menu or wine entry, carried as ArrayList extras to MenuActivity. The title labels a
 * card's front, the description fills its back face, and imgURL is the picture's address.
 */
package objects;

import java.io.Serializable;

public class MenuItem implements Serializable {
    private String title;
    private String description;
    private String imgURL;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }
}
