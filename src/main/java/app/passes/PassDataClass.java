/*
 * Holds one stored pass record: an int id, five nullable text fields, a nullable image number and
 * a nullable favorite flag. The DAO builds instances from cursor rows, and the insert adapter
 * reads their fields into SQL parameters. equals, hashCode and toString cover all eight fields.
 */
package app.passes;

public final class PassDataClass {
    /**
     * An id of 0 is sent to the database as NULL on insert, while records read back carry their
     * stored id.
     */
    public final int id;
    public String name;
    public String email;
    public String password;
    public String date;
    public Integer image;
    /**
     * Final, so a changed flag needs a new instance; updateFavorite changes only the stored row.
     */
    public final Boolean favorite;
    public String note;

    /**
     * Yields id 0, null strings and image, and favorite FALSE.
     */
    public PassDataClass() {
        this(0);
    }

    /**
     * Compares all eight fields in order and stops at the first mismatch; two null values count as
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassDataClass)) {
            return false;
        }
        PassDataClass passDataClass = (PassDataClass) obj;
        if (this.id != passDataClass.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, passDataClass.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, passDataClass.email)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.password, passDataClass.password)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, passDataClass.date)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.image, passDataClass.image)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.favorite, passDataClass.favorite)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.note, passDataClass.note)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running total multiplied by 31, with 0 standing for null, so
        // records that are equal by equals get the same hash; int overflow simply wraps.
        int i = this.id * 31;
        String name = this.name;
        int i2 = 0;
        int hash1 = (i + (name == null ? 0 : name.hashCode())) * 31;
        String email = this.email;
        int hash2 = (hash1 + (email == null ? 0 : email.hashCode())) * 31;
        String password = this.password;
        int hash3 = (hash2 + (password == null ? 0 : password.hashCode())) * 31;
        String date = this.date;
        int hash4 = (hash3 + (date == null ? 0 : date.hashCode())) * 31;
        Integer image = this.image;
        int hash5 = (hash4 + (image == null ? 0 : image.hashCode())) * 31;
        Boolean favorite = this.favorite;
        int hash6 = (hash5 + (favorite == null ? 0 : favorite.hashCode())) * 31;
        String note = this.note;
        if (note != null) {
            i2 = note.hashCode();
        }
        return hash6 + i2;
    }

    /**
     * Prints every field by name in declaration order, with nulls shown as the text null.
     */
    @Override
    public final String toString() {
        int id = this.id;
        String name = this.name;
        String email = this.email;
        String password = this.password;
        String date = this.date;
        Integer image = this.image;
        Boolean favorite = this.favorite;
        String note = this.note;
        return "PassDataClass(id=" + id + ", name=" + name + ", email=" + email + ", password=" + password + ", date=" + date + ", image=" + image + ", favorite=" + favorite + ", note=" + note + ")";
    }

    /**
     * Gives the same defaults as the no-arg constructor: id 0, favorite FALSE and everything else
     * null.
     */
    public PassDataClass(int i) {
        this(0, null, null, null, null, null, Boolean.FALSE, null);
    }

    public PassDataClass(int id, String name, String email, String password, String date, Integer image, Boolean favorite, String note) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.password = password;
        this.date = date;
        this.image = image;
        this.favorite = favorite;
        this.note = note;
    }

    /**
     * A new login without icon or note, not a favourite (the first-start demo login).
     */
    public PassDataClass(String name, String email, String password, String date) {
        this(0, name, email, password, date, null, Boolean.FALSE, null);
    }

    /**
     * The site name is the name field itself.
     */
    public String getSiteName() {
        return name;
    }
}
