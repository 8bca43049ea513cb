/*
 * Serializable news item passed to the details screen under the news extra. Unlike Event, its date
 * is already a formatted string. EventDetailsActivity therefore builds one from an event's
 * timestamp so it can reuse the news screen.
 */
package objects;

import java.io.Serializable;

public class News implements Serializable {
    private String date;
    private String title;
    private String text;
    private String imgURL;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }
}
