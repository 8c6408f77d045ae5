/*
 * Shows a grid of OPD entries fetched as a JSON array from the opd action of MainActivity.API.
 * onCreate sets up the toolbar through setToolbar, finds the toolbar's progress bar and then calls
 * listOpd. listOpd binds an OpdGridAdapter over modelOpdList and queues the request, and each
 * parsed response element becomes a ModelOpd appended to that list. The progress bar must be found
 * before listOpd runs. The up arrow goes back, and the menu opens the same screens as the main
 * one.
 */
package id.go.brarito.pbtoday;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import id.go.brarito.pbtoday.adapter.OpdGridAdapter;
import id.go.brarito.pbtoday.model.ModelOpd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OpdActivity extends AppCompatActivity {
    private GridView gridView;
    private OpdGridAdapter opdGridAdapter;

    /**
     * Filled only by response callbacks and never cleared, so each listOpd call appends to what is
     * already there.
     */
    private List<ModelOpd> modelOpdList = new ArrayList<>();

    ProgressBar progressBar_berita;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opd);

        Toolbar myToolbar = setToolbar(this);

        // Must be assigned before listOpd, whose callbacks hide it.
        progressBar_berita = myToolbar.findViewById(R.id.progressBar_berita);
        //init
        listOpd();

    }

    /**
     * Sets the toolbar of a screen below the main one, with the up arrow; its logo and title print
     * on a tap. The screen's onSupportNavigateUp makes the arrow go back.
     */
    static Toolbar setToolbar(AppCompatActivity activity) {
        activity.setTitle("");
        // The layout passed in must hold a my_toolbar view with logo and judul children, or the
        // lookups below fail.
        Toolbar myToolbar = activity.findViewById(R.id.my_toolbar);
        activity.setSupportActionBar(myToolbar);


        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar; both flags are set so the up arrow is drawn.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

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
            }
        });
        return myToolbar;
    }

    private void listOpd(){
        //list OPD
        gridView = findViewById(R.id.listOPD);
        opdGridAdapter = new OpdGridAdapter(this, modelOpdList);
        gridView.setAdapter(opdGridAdapter);



        try{
            progressBar_berita.setVisibility(View.VISIBLE);
        }catch (Exception ex){

        }

        // A new queue is made on every call to listOpd, separate from the one MainActivity keeps.
        RequestQueue queue = Volley.newRequestQueue(this);


        JsonArrayRequest newsRequest;
        newsRequest = new JsonArrayRequest(MainActivity.API + "?action=opd",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("Hasil", response.toString());


                        for (int i = 0; i < response.length(); i++) {
                            try {
                                //  Menghubungkan Class JSON
                                JSONObject obj = response.getJSONObject(i);
                                ModelOpd modelOpd = new ModelOpd();

                                modelOpd.setId(obj.getString("id"));

                                // The server's judul field fills the short OPD name and deskripsi
                                // the long one; a missing id, judul or deskripsi makes getString
                                // throw, and that entry is skipped.
                                modelOpd.setOPD(obj.getString("judul"));
                                modelOpd.setOPD_panjang(obj.getString("deskripsi"));

                                // menambahkan class listModel
                                modelOpdList.add(modelOpd);

                                // memberitahu adapter bahwa data berubah
                                opdGridAdapter.notifyDataSetChanged();

                            } catch (Exception ex) {
                            }
                        }

                        //Hide progressBar_berita
                        progressBar_berita.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {

            // On failure the bar is hidden and the grid stays as it was; unlike the main screen,
            // no toast is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                // MENAMPILKAN JIKA GAGAL
                System.out.println("Mode offline-" + error.toString());


                // hide progressBar_berita
                progressBar_berita.setVisibility(View.GONE);

            }
        });

        //Menambahkan Prosess Request ke dalam Queue
        queue.add(newsRequest);
        // Runs before any response arrives, so it only redraws the list as it stands.
        opdGridAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onSupportNavigateUp() {
       // Treats the up arrow as the back button, returning to whichever screen started this one.
       onBackPressed();
        return true;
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


        // action_settings starts another OpdActivity even from this screen, placing a new copy
        // above it.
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


}
