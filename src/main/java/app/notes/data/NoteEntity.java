package app.notes.data;

/**
 * One row of the Notes table. Fields are public because the adapters read them directly.
 * category and priority have no column and are not stored.
 */
public class NoteEntity {
    public int id;
    public String title;        // sub_title
    public String dateTime;     // date_time
    public String description;  // note_text
    public String imagePath;    // img_path
    public String webLink;      // web_link
    public String color;        // color, "#RRGGBB"
    public Boolean favorite;    // favorite: NULL, 0 or 1
    public String category;
    public String priority;

    public String getDate() {
        return dateTime;
    }

    public void setDate(String date) {
        this.dateTime = date;
    }

    public String getImage() {
        return imagePath;
    }

    public void setImage(String image) {
        this.imagePath = image;
    }
}
