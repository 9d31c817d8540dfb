package model;

/**
 * Titles, fixed subtitles and levels of the WhatsApp info rows; row 0's subtitle is the installed
 * version, filled in at run time.
 */
public class InfoConstants {
    public static String[] titles = {"Version", "Package"};
    public static String[] subtitles = {"", "com.whatsapp"};
    public static Integer[] levels = {0, 1};
}
