package id.go.brarito.pbtoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DesaActivityTest {

    @BeforeClass
    public static void portal() throws Exception {
        Portal.start();
        String image = System.getProperty("pbtoday.img") + "desa.png";
        Portal.write("berita_desa.tsv", "id\tjudul\ttgl_berita\timage\tberita",
                "1\tDesa lama\t2026-03-01 08:00:00\t" + image + "\tIsi lama",
                "2\tTanpa isi\t2026-03-01 12:00:00\t" + image,
                "3\tDesa baru\t2026-03-02 08:00:00\t" + image + "\tIsi baru");
    }

    private static ActivityController<DesaActivity> openDesa() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = OpdActivityTest.pick(main, R.id.action_desa);
        assertEquals(DesaActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DesaActivity.class, intent).create();
    }

    @Test
    public void menuDesaShowsVillageNewsNewestFirst() throws Exception {
        ActivityController<DesaActivity> controller = openDesa();
        ProgressBar bar = controller.get().findViewById(R.id.progressBar_berita);
        assertEquals(View.VISIBLE, bar.getVisibility());
        DesaActivity desa = controller.start().resume().visible().get();
        ListView list = desa.findViewById(R.id.listDesa);
        Portal.idleUntil(() -> list.getCount() > 0);

        assertEquals(List.of("Desa baru", "Desa lama"), Portal.texts(list, R.id.judul));
        assertEquals(List.of("2026-03-02 08:00:00", "2026-03-01 08:00:00"), Portal.texts(list, R.id.tanggaljamedit));
        assertEquals(View.GONE, bar.getVisibility());
        desa.onSupportNavigateUp();
        assertTrue(desa.isFinishing());
    }

    @Test
    public void rowTapOpensTheVillageNewsDetail() throws Exception {
        DesaActivity desa = openDesa().start().resume().visible().get();
        ListView list = desa.findViewById(R.id.listDesa);
        Portal.idleUntil(() -> list.getCount() > 0);

        list.getAdapter().getView(1, null, list).performClick();
        Intent intent = shadowOf(desa).getNextStartedActivity();
        BeritaDesaByIdActivity detail = Robolectric.buildActivity(BeritaDesaByIdActivity.class, intent).setup().get();

        assertEquals("Desa lama", ((TextView) detail.findViewById(R.id.judul_berita)).getText().toString());
        assertEquals("2026-03-01 08:00:00", ((TextView) detail.findViewById(R.id.tanggal_berita)).getText().toString());
        assertEquals("Isi lama", ((TextView) detail.findViewById(R.id.isi_berita)).getText().toString());
        detail.onSupportNavigateUp();
        assertTrue(detail.isFinishing());
    }
}
