/*
 * Supplies one Crashlytics report file: its payload entry, its file name and an input stream of
 * its contents.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

public interface ReportFileSource {

    CrashlyticsReport.FilesPayload.File getFile();

    String getFileName();

    InputStream getInputStream();
}
