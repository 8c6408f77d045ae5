/*
 * Feeds a list widget one row per ModelBerita using the adapter_list_berita_utama layout, and
 * opens BeritaByIdActivity with the item's fields when a row is tapped. getView builds the image
 * address from MainActivity.IMG, the year and the file name, but with the "/999/" path segment. It
 * then sets the title and edit date. The adapter reads the caller's list directly rather than a
 * copy, so its rows match that list's current contents.
 */
package id.go.brarito.pbtoday.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.go.brarito.pbtoday.BeritaByIdActivity;
import id.go.brarito.pbtoday.MainActivity;
import id.go.brarito.pbtoday.R;
import id.go.brarito.pbtoday.model.ModelBerita;

import java.util.List;

public class BeritaUtamaListAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Created lazily by getView and kept for later rows.
     */
    private LayoutInflater inflater;
    private List<ModelBerita> modelSiaranList;

    /**
     * The list is not checked. If it is null, the first getCount call throws.
     */
    public BeritaUtamaListAdapter(Activity activity, List<ModelBerita> modelSiaranList) {
        this.activity = activity;
        this.modelSiaranList = modelSiaranList;
    }

    @Override
    public int getCount() {
        return modelSiaranList.size();
    }

    @Override
    public Object getItem(int location) {
        return modelSiaranList.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Returning the position means an item's id changes whenever items before it change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(inflater == null){
            inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        // Inflation happens only when no recycled view is offered. A reused view carries the
        // previous item's contents, so each field is overwritten below.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.adapter_list_berita_utama,null);
        }

        ImageView foto = convertView.findViewById(R.id.foto);
        TextView judul = convertView.findViewById(R.id.judul);
        TextView tanggaljamedit = convertView.findViewById(R.id.tanggaljamedit);

        ModelBerita modelBerita = modelSiaranList.get(position);

        String tahun = modelBerita.getTahun();

        // Example: tahun "2019" and foto "b.jpg" give MainActivity.IMG + "2019/999/b.jpg". Only
        // the "/999/" segment and the layout tell these rows apart from those in
        // BeritaListAdapter.
        String url = MainActivity.IMG+tahun+"/999/";
        // While the image loads in the background the logo placeholder is shown. A failure thrown
        // while the request is built is logged, and the text fields are still set.
        try{
            Picasso
                    .with(parent.getContext())
                    .load(url+modelBerita.getFoto())
                    .placeholder(R.drawable.pakpaklogo)
                    .into(foto);
        }catch (Exception e){
            Log.d("load gambar",modelBerita.getFoto()+"----"+e.toString());
        }
        judul.setText(modelBerita.getJudul());
        tanggaljamedit.setText(modelBerita
                .getTanggaljamedit());

        // The listener is reassigned each time, so taps on a recycled row open the item it
        // currently shows, captured as the effectively final modelBerita.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The detail activity reads these eleven keys, and renaming one here breaks that
                // lookup unless the activity is changed to match.
                Intent getIntent = new Intent(view.getContext(), BeritaByIdActivity.class);
                getIntent.putExtra("id",modelBerita.getId());
                getIntent.putExtra("judul",modelBerita.getJudul());
                getIntent.putExtra("deskripsi",modelBerita.getDeskripsi());
                getIntent.putExtra("foto",modelBerita.getFoto());
                getIntent.putExtra("tanggaljamedit",modelBerita.getTanggaljamedit());
                getIntent.putExtra("opd",modelBerita.getOPD());
                getIntent.putExtra("tahun",modelBerita.getTahun());
                getIntent.putExtra("opd_panjang",modelBerita.getOPD_panjang());
                getIntent.putExtra("ling",modelBerita.getLing());
                getIntent.putExtra("tanggaljam",modelBerita.getTanggaljam());
                getIntent.putExtra("subdo",modelBerita.getSubdo());

                view.getContext().startActivity(getIntent);
            }
        });

        return convertView;
    }
}
