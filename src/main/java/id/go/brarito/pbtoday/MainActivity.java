/*
 * Shows the news home screen: a headline list and a regular news list, each filled from a JSON
 * array fetched through one Volley queue created in onCreate. listBeritaSimple and listBeritaUtama
 * each bind a fresh adapter to their ListView over a backing list kept by the activity, then queue
 * a request whose listener appends one ModelBerita per parsed object. Because responses only
 * append, callers clear a backing list before reloading it, and pull-to-refresh clears and reloads
 * both. The queue must exist before either loader runs, and onDestroy stops it. The menu opens the
 * OPD grid or DesaActivity.
 */
package id.go.brarito.pbtoday;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import id.go.brarito.pbtoday.adapter.BeritaListAdapter;
import id.go.brarito.pbtoday.adapter.BeritaUtamaListAdapter;
import id.go.brarito.pbtoday.model.ModelBerita;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /** The portal's API and image addresses; system properties pbtoday.api and pbtoday.img set them. */
    public static final String API = System.getProperty("pbtoday.api", "https://www.news-portal.example/v1/api/android.php");
    public static final String IMG = System.getProperty("pbtoday.img", "https://img.news-portal.example/");

    private ListView listView;
    private BeritaListAdapter beritaListAdapter;
    private ListView listViewUtama;
    private BeritaUtamaListAdapter beritaUtamaListAdapter;

    /**
     * Backing list for the regular news adapter; it lives as long as the activity, so each adapter
     * made by listBeritaSimple wraps this same list.
     */
    private List<ModelBerita> modelBeritaList = new ArrayList<>();
    /**
     * Backing list for the headline adapter, shared in the same way by every adapter
     * listBeritaUtama creates.
     */
    private List<ModelBerita> modelBeritaUtamaList = new ArrayList<>();

    /**
     * Found inside the toolbar; only the regular news loader shows and hides it.
     */
    ProgressBar progressBar_berita;
    SwipeRefreshLayout pullToRefresh;

    /** Every load of this screen goes through this one queue; onDestroy stops its threads. */
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setTitle("");
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);


        // Tapping the logo only prints a line to standard output.
        ImageView logo = myToolbar.findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                System.out.println("Horas..");
            }
        });

        TextView judul = myToolbar.findViewById(R.id.judul);
        judul.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                System.out.println("Horas.. Juga");
                // Responses only append, so the headlines are emptied first, as the refresh
                // handler does.
                modelBeritaUtamaList.clear();
                listBeritaUtama();
            }
        });

        // Looked up before listBeritaSimple runs, so the loader can show it.
        progressBar_berita = myToolbar.findViewById(R.id.progressBar_berita);

        // Created before the first load because both loaders add to this queue; moving it below
        // listBeritaSimple would make queue.add use a null field.
        queue = Volley.newRequestQueue(this);
        //init
        listBeritaSimple();

        //pull to refresh
        pullToRefresh = findViewById(R.id.pullToRefreshSiaran);
        // A pull empties both lists and reloads both, so items are replaced rather than appended
        // twice.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                modelBeritaUtamaList.clear();
                modelBeritaList.clear();

                listBeritaUtama();
                listBeritaSimple();

                // The spinner is dismissed as soon as both requests are queued, not when they
                // finish; the toolbar progress bar tracks the regular load instead.
                pullToRefresh.setRefreshing(false);

            }
        });

        // Headlines are requested after the regular list; both go through the same queue and their
        // responses can arrive in either order.
        listBeritaUtama();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatcher threads, so pending requests are not dispatched
        // after the activity goes away.
        queue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean status = true;

        int id = item.getItemId();


        // action_settings opens the OPD grid, action_desa opens DesaActivity, and any other item
        // falls to the superclass, whose result is returned.
        if (id == R.id.action_settings) {
            Intent i = new Intent(getApplicationContext(), OpdActivity.class);
            startActivity(i);

        } else if (id == R.id.action_desa) {
            Intent i = new Intent(getApplicationContext(), DesaActivity.class);
            startActivity(i);


        }else {
            status = super.onOptionsItemSelected(item);
        }


        return status;
    }

    /**
     * Binds a new BeritaListAdapter over modelBeritaList and asks the listBeritaByOpd action for
     * up to 30 items of site 1. It does not clear the list, so calling it twice without a clear
     * shows each item twice.
     */
    private void listBeritaSimple(){
        //list berita
        listView = findViewById(R.id.listberita);
        beritaListAdapter = new BeritaListAdapter(this, modelBeritaList);
        listView.setAdapter(beritaListAdapter);


        // A failure to show the progress bar is ignored so the request is still queued.
        try{
            progressBar_berita.setVisibility(View.VISIBLE);
        }catch (Exception ex){

        }


        JsonArrayRequest newsRequest;
        newsRequest = new JsonArrayRequest(API + "?action=listBeritaByOpd&idsitus=1&limit=30",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("Hasil", response.toString());


                        // getString throws when a key is missing, and the catch then skips that
                        // whole element; for example, three objects whose second lacks foto append
                        // two items.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                //  Menghubungkan Class JSON
                                JSONObject obj = response.getJSONObject(i);
                                ModelBerita modelNews = new ModelBerita();

                                modelNews.setId(obj.getString("id"));

                                modelNews.setJudul(obj.getString("judul"));
                                modelNews.setLing(obj.getString("ling"));
                                modelNews.setDeskripsi(obj.getString("deskripsi"));
                                modelNews.setFoto(obj.getString("foto"));
                                modelNews.setTanggaljam(obj.getString("tanggaljam"));
                                modelNews.setTanggaljamedit(obj.getString("tanggaljamedit"));
                                modelNews.setOPD(obj.getString("OPD"));
                                modelNews.setOPD_panjang(obj.getString("OPD_panjang"));
                                modelNews.setTahun(obj.getString("tahun"));
                                modelNews.setSubdo(obj.getString("subdo"));

                                // menambahkan class listModel
                                modelBeritaList.add(modelNews);

                                // memberitahu adapter bahwa data berubah
                                beritaListAdapter.notifyDataSetChanged();

                            } catch (Exception ex) {
                            }
                        }

                        //Hide progressBar_berita
                        progressBar_berita.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {

            // On any Volley failure the bar is hidden and a long toast about the network appears;
            // nothing is added to the list.
            @Override
            public void onErrorResponse(VolleyError error) {
                // MENAMPILKAN JIKA GAGAL
                System.out.println("Mode offline-" + error.toString());


                // hide progressBar_berita
                progressBar_berita.setVisibility(View.GONE);
                // MENAMBILKAN PESAN ERROR
                Toast.makeText(getApplicationContext(),
                        "Timeout. Periksa jaringan anda.",
                        Toast.LENGTH_LONG).show();


            }
        });

        //Menambahkan Prosess Request ke dalam Queue
        queue.add(newsRequest);
        // Runs right after queueing, before any response, so it only redraws what the list already
        // holds, such as an empty list after a refresh.
        beritaListAdapter.notifyDataSetChanged();
    }


    /**
     * Same flow as listBeritaSimple, but for the beritaUtama action with no limit in the query,
     * bound to the beritaUtama list view; it leaves the toolbar progress bar alone.
     */
    private void listBeritaUtama(){
        //list berita
        listViewUtama = findViewById(R.id.beritaUtama);
        beritaUtamaListAdapter = new BeritaUtamaListAdapter(this, modelBeritaUtamaList);
        listViewUtama.setAdapter(beritaUtamaListAdapter);

        JsonArrayRequest newsRequest;
        newsRequest = new JsonArrayRequest(API + "?action=beritaUtama",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("Hasil", response.toString());

                        for (int i = 0; i < response.length(); i++) {
                            try {
                                //  Menghubungkan Class JSON
                                JSONObject obj = response.getJSONObject(i);
                                ModelBerita modelNews = new ModelBerita();


                                modelNews.setId(obj.getString("id"));

                                modelNews.setJudul(obj.getString("judul"));
                                modelNews.setLing(obj.getString("ling"));
                                modelNews.setDeskripsi(obj.getString("deskripsi"));

                                modelNews.setFoto(obj.getString("foto"));
                                modelNews.setTanggaljam(obj.getString("tanggaljam"));
                                modelNews.setTanggaljamedit(obj.getString("tanggaljamedit"));
                                modelNews.setOPD(obj.getString("OPD"));

                                modelNews.setOPD_panjang(obj.getString("OPD_panjang"));
                                modelNews.setTahun(obj.getString("tahun"));
                                modelNews.setSubdo(obj.getString("subdo"));


                                // menambahkan class listModel
                                modelBeritaUtamaList.add(modelNews);

                                // memberitahu adapter bahwa data berubah
                                beritaUtamaListAdapter.notifyDataSetChanged();

                            } catch (Exception ex) {
                            }
                        }

                    }
                }, new Response.ErrorListener() {

            // A failed headline load shows the same toast but touches no progress bar.
            @Override
            public void onErrorResponse(VolleyError error) {
                // MENAMPILKAN JIKA GAGAL
                System.out.println("Mode offline-" + error.toString());
                // MENAMBILKAN PESAN ERROR
                Toast.makeText(getApplicationContext(),
                        "Timeout. Periksa jaringan anda.",
                        Toast.LENGTH_LONG).show();


            }
        });

        //Menambahkan Prosess Request ke dalam Queue
        queue.add(newsRequest);
        // Like the call in listBeritaSimple, this redraws the current headline list before the
        // response arrives.
        beritaUtamaListAdapter.notifyDataSetChanged();
    }


}
