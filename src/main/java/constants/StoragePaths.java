package constants;

/**
 * Folders under external storage: where statuses are read from and where saved copies go.
 */
public class StoragePaths {
    public static final String savedFolder = "/StatusSaver/";
    public static final String statusFolder = "/WhatsApp/Media/.Statuses";
}
