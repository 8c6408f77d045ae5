package id.go.brarito.pbtoday;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Shows one news item from the extras that BeritaListAdapter and BeritaUtamaListAdapter send:
 * title, date, the OPD's long name, the large photo and the text.
 */
public class BeritaByIdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berita_by_id);

        OpdActivity.setToolbar(this);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.judul_berita)).setText(intent.getStringExtra("judul"));
        ((TextView) findViewById(R.id.tanggal_berita)).setText(intent.getStringExtra("tanggaljamedit"));
        ((TextView) findViewById(R.id.opd_berita)).setText(intent.getStringExtra("opd_panjang"));
        ((TextView) findViewById(R.id.isi_berita)).setText(intent.getStringExtra("deskripsi"));

        // The large size of the photo, as BeritaUtamaListAdapter builds it.
        Picasso
                .with(this)
                .load(MainActivity.IMG + intent.getStringExtra("tahun") + "/999/" + intent.getStringExtra("foto"))
                .placeholder(R.drawable.pakpaklogo)
                .into((ImageView) findViewById(R.id.foto_berita));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
