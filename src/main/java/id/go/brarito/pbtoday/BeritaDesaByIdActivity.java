package id.go.brarito.pbtoday;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Shows one village-news item from the extras that BeritaDesaListAdapter sends, in the news detail
 * layout: title, date, the image (a whole URL) and the text.
 */
public class BeritaDesaByIdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berita_by_id);

        OpdActivity.setToolbar(this);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.judul_berita)).setText(intent.getStringExtra("judul"));
        ((TextView) findViewById(R.id.tanggal_berita)).setText(intent.getStringExtra("tgl_berita"));
        ((TextView) findViewById(R.id.isi_berita)).setText(intent.getStringExtra("berita"));

        // As in BeritaDesaListAdapter, an exception from Picasso (an empty image) is only logged.
        try{
            Picasso
                    .with(this)
                    .load(intent.getStringExtra("image"))
                    .placeholder(R.drawable.pakpaklogo)
                    .into((ImageView) findViewById(R.id.foto_berita));
        }catch (Exception e){
            Log.d("load gambar",intent.getStringExtra("image")+"----"+e.toString());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
