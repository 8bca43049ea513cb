/*
 * Serializable holder for one event, carried between activities in an Intent extra. timestamp is a
 * long that Tools turns into the shown date and time. The other fields are the title, the body
 * text and the picture's address.
 */
package objects;

import java.io.Serializable;

public class Event implements Serializable {
    private long timestamp;
    private String title;
    private String text;
    private String imgURL;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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
