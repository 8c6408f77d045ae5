package id.go.brarito.pbtoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void portal() throws Exception {
        Portal.start();
    }

    private static MainActivity launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView headlines = activity.findViewById(R.id.beritaUtama);
        ListView news = activity.findViewById(R.id.listberita);
        Portal.idleUntil(() -> headlines.getCount() > 0 && news.getCount() > 0);
        return activity;
    }

    /** Launches on one item, then gives the portal a newer one, in both lists, to load again. */
    private static MainActivity launchThenAddANewerItem() throws Exception {
        Portal.write("berita.tsv", Portal.BERITA, Portal.berita(1, 1, "Lama", "2026-03-01 08:00:00"));
        MainActivity activity = launch();
        Portal.write("berita.tsv", Portal.BERITA, Portal.berita(1, 1, "Lama", "2026-03-01 08:00:00"),
                Portal.berita(1, 1, "Baru", "2026-03-02 08:00:00"));
        return activity;
    }

    @Test
    public void launchShowsHeadlinesAndTheNewest30OfSite1() throws Exception {
        List<String> rows = new ArrayList<>(List.of(Portal.BERITA));
        for (int day = 1; day <= 31; day++) {
            rows.add(Portal.berita(1, day == 31 ? 1 : 0, "Berita " + day, String.format("2026-01-%02d 08:00:00", day)));
        }
        rows.add(Portal.berita(2, 1, "Situs dua", "2026-02-01 08:00:00"));
        String noSubdo = Portal.berita(1, 1, "Tanpa subdo", "2026-01-15 12:00:00");
        rows.add(noSubdo.substring(0, noSubdo.lastIndexOf('\t')));
        Portal.write("berita.tsv", rows.toArray(new String[0]));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        ProgressBar bar = controller.get().findViewById(R.id.progressBar_berita);
        assertEquals(View.VISIBLE, bar.getVisibility());
        controller.start().resume().visible();
        ListView headlines = controller.get().findViewById(R.id.beritaUtama);
        ListView news = controller.get().findViewById(R.id.listberita);
        Portal.idleUntil(() -> headlines.getCount() > 0 && news.getCount() > 0);

        assertEquals(List.of("Situs dua", "Berita 31"), Portal.texts(headlines, R.id.judul));
        // The portal answers the 30 newest of site 1; the one lacking subdo is skipped.
        List<String> newest = new ArrayList<>();
        for (int day = 31; day >= 3; day--) {
            newest.add("Berita " + day);
        }
        assertEquals(newest, Portal.texts(news, R.id.judul));
        assertEquals("Edit 2026-01-31 08:00:00", Portal.texts(news, R.id.tanggaljamedit).get(0));
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void pullToRefreshShowsEachItemOnce() throws Exception {
        MainActivity activity = launchThenAddANewerItem();
        ListView headlines = activity.findViewById(R.id.beritaUtama);
        ListView news = activity.findViewById(R.id.listberita);

        SwipeRefreshLayout pullToRefresh = activity.findViewById(R.id.pullToRefreshSiaran);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pullToRefresh, "mListener").onRefresh();
        Portal.idleUntil(() -> Portal.texts(headlines, R.id.judul).contains("Baru")
                && Portal.texts(news, R.id.judul).contains("Baru"));

        assertEquals(List.of("Baru", "Lama"), Portal.texts(headlines, R.id.judul));
        assertEquals(List.of("Baru", "Lama"), Portal.texts(news, R.id.judul));
    }

    @Test
    public void titleTapLoadsEachHeadlineOnce() throws Exception {
        MainActivity activity = launchThenAddANewerItem();
        ListView headlines = activity.findViewById(R.id.beritaUtama);

        activity.findViewById(R.id.judul).performClick();
        Portal.idleUntil(() -> Portal.texts(headlines, R.id.judul).contains("Baru"));

        assertEquals(List.of("Baru", "Lama"), Portal.texts(headlines, R.id.judul));
    }

    @Test
    public void rowTapOpensTheNewsDetail() throws Exception {
        Portal.write("berita.tsv", Portal.BERITA, Portal.berita(1, 0, "Pasar baru", "2026-03-01 08:00:00"));
        MainActivity activity = launch();
        ListView news = activity.findViewById(R.id.listberita);

        news.getAdapter().getView(0, null, news).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        BeritaByIdActivity detail = Robolectric.buildActivity(BeritaByIdActivity.class, intent).setup().get();

        assertEquals("Pasar baru", ((TextView) detail.findViewById(R.id.judul_berita)).getText().toString());
        assertEquals("Edit 2026-03-01 08:00:00", ((TextView) detail.findViewById(R.id.tanggal_berita)).getText().toString());
        assertEquals("OPD Pasar baru", ((TextView) detail.findViewById(R.id.opd_berita)).getText().toString());
        assertEquals("Isi Pasar baru", ((TextView) detail.findViewById(R.id.isi_berita)).getText().toString());
        detail.onSupportNavigateUp();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void portalUnreachableShowsTimeoutAndHidesTheBar() throws Exception {
        Portal.stop();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Portal.idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Timeout. Periksa jaringan anda.", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, main.findViewById(R.id.progressBar_berita).getVisibility());

            ShadowToast.reset();
            DesaActivity desa = Robolectric.buildActivity(DesaActivity.class).setup().get();
            Portal.idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Timeout. Periksa jaringan anda.", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, desa.findViewById(R.id.progressBar_berita).getVisibility());
        } finally {
            Portal.start();
        }
    }

    @Test
    public void toolbarTapsPrintGreetings() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (Activity activity : List.of(
                    Robolectric.buildActivity(MainActivity.class).setup().get(),
                    Robolectric.buildActivity(BeritaByIdActivity.class).setup().get())) {
                activity.findViewById(R.id.logo).performClick();
                activity.findViewById(R.id.judul).performClick();
            }
        } finally {
            System.setOut(out);
        }
        assertEquals(2, printed.toString().split("Horas\\.\\.\\R", -1).length - 1);
        assertEquals(2, printed.toString().split("Horas\\.\\. Juga\\R", -1).length - 1);
    }
}
