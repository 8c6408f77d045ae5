package id.go.brarito.pbtoday;

import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric against the portal that -Dpbtoday.api and -Dpbtoday.img name
 * (README) and prints both lists of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView headlines = activity.findViewById(R.id.beritaUtama);
        ListView news = activity.findViewById(R.id.listberita);
        Portal.idleUntil(() -> ShadowToast.getLatestToast() != null
                || headlines.getCount() > 0 && news.getCount() > 0);

        print("Berita utama", headlines);
        print("Berita terbaru", news);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(String heading, ListView list) {
        System.out.println(heading + ":");
        List<String> judul = Portal.texts(list, R.id.judul);
        List<String> tanggaljamedit = Portal.texts(list, R.id.tanggaljamedit);
        for (int i = 0; i < judul.size(); i++) {
            System.out.println("  " + judul.get(i) + " | " + tanggaljamedit.get(i));
        }
    }
}
