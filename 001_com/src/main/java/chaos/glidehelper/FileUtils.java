package chaos.glidehelper;

/**
 * File name helpers for downloads.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The last path segment of a path or URL, without its query or fragment; "" for null.
     */
    public static String getFileName(String pathOrUrl) {
        if (pathOrUrl == null) return "";
        String path = pathOrUrl;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }
}
