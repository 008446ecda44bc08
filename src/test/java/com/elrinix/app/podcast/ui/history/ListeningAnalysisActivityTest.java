/*
 * Opens the yearly listening analysis from the main screen's Following tab and checks 2025: the
 * total, the date range and one row per podcast with its minutes. It also checks that export asks
 * for storage access and shows a toast when access is refused. open2025 is the shared path; it
 * steps back one year at a time to 2025 and waits for that year's two rows.
 */
package com.elrinix.app.podcast.ui.history;

import static com.elrinix.app.podcast.testing.MainLooper.idleUntil;
import static com.elrinix.app.podcast.testing.MainLooper.nextStartedActivity;
import static com.elrinix.app.podcast.testing.SignedInUser.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.ListeningAnalysisResult;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The yearly listening analysis: opened from the Following tab, a year's minutes per podcast, its export. */
@RunWith(RobolectricTestRunner.class)
public class ListeningAnalysisActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    /** The analysis opened from the main screen's Following tab, beside the other library entries, showing 2025 (the seed's listening: 25 min of Acme Weekly, 10 of Town Hall). */
    private static ListeningAnalysisActivity open2025() throws Exception {
        MainActivity home = mainScreen(server).get();
        home.mBinding.tabMain.getTabAt(1).select();
        // The analysis entry is looked up only after the tab's view shows it.
        idleUntil(() -> home.findViewById(R.id.layer_analysis) != null, "the Following tab didn't show");
        home.findViewById(R.id.layer_analysis).performClick();
        Intent open = nextStartedActivity(home);
        // Checks that the click targets the analysis screen before that intent is built into a
        // live activity.
        assertEquals(ListeningAnalysisActivity.class.getName(), open.getComponent().getClassName());
        ListeningAnalysisActivity analysis = Robolectric.buildActivity(ListeningAnalysisActivity.class, open).setup().get();
        // as a user would, each year's figures come before the previous year is asked for
        while (analysis.year > 2025) {
            int year = analysis.year;
            idleUntil(() -> analysis.viewModel.data.getValue() != null
                    && String.valueOf(year).equals(analysis.viewModel.data.getValue().getSelectedYear()), year + "'s listening didn't come");
            analysis.binding.prevYearButton.performClick();
        }
        // The final wait also requires both podcast rows, since the figures can arrive before the
        // list has its items.
        idleUntil(() -> {
            ListeningAnalysisResult shown = analysis.viewModel.data.getValue();
            return shown != null && "2025".equals(shown.getSelectedYear()) && analysis.adapter.getData().size() == 2;
        }, "2025's listening didn't come");
        return analysis;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aYearsMinutesPerPodcastFromTheFollowingTab() throws Exception {
        ListeningAnalysisActivity analysis = open2025();
        // 35 is the sum of 25 and 10.
        assertEquals("35 m", analysis.binding.durationText.getText().toString());
        assertEquals("January 2025 - December 2025", analysis.binding.dateRangeText.getText().toString());
        // Both rows are read from the layout manager, so both must be laid out; otherwise these
        // are null.
        View first = analysis.binding.recyclerView.getLayoutManager().findViewByPosition(0);
        View second = analysis.binding.recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("Acme Weekly", text(first, R.id.tv_pdc_title));
        assertEquals("25 m", text(first, R.id.tv_total_time));
        assertEquals("10 m", text(second, R.id.tv_total_time));
    }

    @Test
    public void exportAsksForStorageAndSaysWhyWhenRefused() throws Exception {
        ListeningAnalysisActivity analysis = open2025();
        analysis.binding.exportButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(analysis).getLastRequestedPermission();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The request must name both permissions, in this order.
        assertArrayEquals(storage, asked.requestedPermissions);
        // Robolectric shows no system permission dialog, so the refusal goes straight to the
        // activity's callback.
        analysis.onRequestPermissionsResult(asked.requestCode, storage,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Idling lets the toast posted in response show before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(analysis.getString(R.string.listening_time_analysis_no_permissions), ShadowToast.getTextOfLatestToast());
    }
}
