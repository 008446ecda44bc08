/*
 * Supplies the public Downloads directory path, with a trailing separator, and time-stamped PDF
 * file names.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public abstract class PdfPaths {
    public static final String downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;

    public static String buildPdfFileName(String slug) {
        // The stamp is in whole seconds: slug report at 5500 ms gives report_5.pdf, so two names
        // built within one second are equal.
        long l = System.currentTimeMillis() / 1000;
        StringBuilder builder = new StringBuilder();
        builder.append(slug).append("_").append(l).append(".pdf");
        return builder.toString();
    }
}
