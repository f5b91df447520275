/*
 * Holds a display name paired with an int image value, both set at construction and only read
 * afterwards.
 */
package harry.bjg.gpsroutefinder.model;

public class HARRY_MyList {
    String Name;
    int Image;

    public HARRY_MyList(String name, int image) {
        Name = name;
        Image = image;
    }

    public String getName() {
        return Name;
    }

    public int getImage() {
        return Image;
    }
}
