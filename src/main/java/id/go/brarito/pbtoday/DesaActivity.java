package id.go.brarito.pbtoday;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import id.go.brarito.pbtoday.adapter.BeritaDesaListAdapter;
import id.go.brarito.pbtoday.model.ModelBeritaDesa;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Village news from the portal's beritaDesa action, listed through BeritaDesaListAdapter; a tap on
 * a row opens BeritaDesaByIdActivity.
 */
public class DesaActivity extends AppCompatActivity {
    private ListView listView;
    private BeritaDesaListAdapter beritaDesaListAdapter;

    private List<ModelBeritaDesa> modelBeritaDesaList = new ArrayList<>();

    ProgressBar progressBar_berita;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desa);

        Toolbar myToolbar = OpdActivity.setToolbar(this);

        progressBar_berita = myToolbar.findViewById(R.id.progressBar_berita);
        //init
        listBeritaDesa();
    }

    private void listBeritaDesa(){
        //list berita desa
        listView = findViewById(R.id.listDesa);
        beritaDesaListAdapter = new BeritaDesaListAdapter(this, modelBeritaDesaList);
        listView.setAdapter(beritaDesaListAdapter);

        progressBar_berita.setVisibility(View.VISIBLE);

        RequestQueue queue = Volley.newRequestQueue(this);

        JsonArrayRequest newsRequest;
        newsRequest = new JsonArrayRequest(MainActivity.API + "?action=beritaDesa",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("Hasil", response.toString());

                        for (int i = 0; i < response.length(); i++) {
                            // A missing key throws from getString and skips only that item.
                            try {
                                JSONObject obj = response.getJSONObject(i);
                                ModelBeritaDesa modelBeritaDesa = new ModelBeritaDesa();

                                modelBeritaDesa.setId(obj.getString("id"));
                                modelBeritaDesa.setJudul(obj.getString("judul"));
                                modelBeritaDesa.setTgl_berita(obj.getString("tgl_berita"));
                                modelBeritaDesa.setImage(obj.getString("image"));
                                modelBeritaDesa.setBerita(obj.getString("berita"));

                                modelBeritaDesaList.add(modelBeritaDesa);

                            } catch (Exception ex) {
                            }
                        }

                        // memberitahu adapter bahwa data berubah
                        beritaDesaListAdapter.notifyDataSetChanged();
                        progressBar_berita.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("Mode offline-" + error.toString());

                progressBar_berita.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),
                        "Timeout. Periksa jaringan anda.",
                        Toast.LENGTH_LONG).show();
            }
        });

        queue.add(newsRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
