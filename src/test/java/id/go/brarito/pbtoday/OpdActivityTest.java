package id.go.brarito.pbtoday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpdActivityTest {

    @BeforeClass
    public static void portal() throws Exception {
        Portal.start();
    }

    /** Picks a menu item of the screen's toolbar, as a tap on it does, and returns what it started. */
    static Intent pick(Activity activity, int item) {
        Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(item, 0));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuOpdShowsEveryOpd() throws Exception {
        Portal.write("opd.tsv", "id\tjudul\tdeskripsi", "1\tDiskominfo\tDinas Komunikasi dan Informatika",
                "2\tDinkes\tDinas Kesehatan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = pick(main, R.id.action_settings);
        assertEquals(OpdActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<OpdActivity> controller = Robolectric.buildActivity(OpdActivity.class, intent).create();
        ProgressBar bar = controller.get().findViewById(R.id.progressBar_berita);
        assertEquals(View.VISIBLE, bar.getVisibility());
        OpdActivity opd = controller.start().resume().visible().get();
        GridView grid = opd.findViewById(R.id.listOPD);
        Portal.idleUntil(() -> grid.getCount() > 0);

        assertEquals(List.of("Diskominfo", "Dinkes"), Portal.texts(grid, R.id.opd));
        assertEquals(List.of("Dinas Komunikasi dan Informatika", "Dinas Kesehatan"), Portal.texts(grid, R.id.opd_panjang));
        assertEquals(View.GONE, bar.getVisibility());

        assertEquals(OpdActivity.class.getName(), pick(opd, R.id.action_settings).getComponent().getClassName());
        assertEquals(DesaActivity.class.getName(), pick(opd, R.id.action_desa).getComponent().getClassName());
        opd.onSupportNavigateUp();
        assertTrue(opd.isFinishing());
    }
}
