package model;

/**
 * One row of the WhatsApp info list: a title, its value and a level.
 */
public class InfoItem {
    public String title;
    public String subtitle;
    public int level;

    public InfoItem(String title, String subtitle, int level) {
        this.title = title;
        this.subtitle = subtitle;
        this.level = level;
    }
}
