/*
 * Feeds a list widget one row per ModelBeritaDesa and opens BeritaDesaByIdActivity when a row is
 * tapped. Each getView call fills a row from the item at that position: image through Picasso,
 * title, and date from getTgl_berita. The tap hands that item's five fields to the detail screen
 * as Intent extras. The field keeps the caller's own list object, not a copy, so the count and
 * rows follow whatever that list holds when the widget next asks.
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

import id.go.brarito.pbtoday.BeritaDesaByIdActivity;
import id.go.brarito.pbtoday.R;
import id.go.brarito.pbtoday.model.ModelBeritaDesa;

import java.util.List;

public class BeritaDesaListAdapter extends BaseAdapter {

    /**
     * Only used to reach the layout inflater service inside getView.
     */
    private Activity activity;
    /**
     * Left null by the constructor and fetched on the first getView call, then reused for every
     * later row.
     */
    private LayoutInflater inflater;
    private List<ModelBeritaDesa> modelBeritaDesaList;

    /**
     * A null list is accepted here but makes getCount throw a NullPointerException on its first
     * call.
     */
    public BeritaDesaListAdapter(Activity activity, List<ModelBeritaDesa> modelBeritaDesaList) {
        this.activity = activity;
        this.modelBeritaDesaList = modelBeritaDesaList;
    }

    @Override
    public int getCount() {
        return modelBeritaDesaList.size();
    }

    @Override
    public Object getItem(int location) {
        return modelBeritaDesaList.get(location);
    }

    /**
     * The position doubles as the id, so ids shift when items are inserted or removed ahead of a
     * row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(inflater == null){
            inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        // Only a null convertView is inflated. A recycled row still shows its previous item, so
        // every view below must be rewritten for the current position.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.adapter_list_desa,null);
        }

        ImageView foto = convertView.findViewById(R.id.foto);
        TextView judul = convertView.findViewById(R.id.judul);
        TextView tanggaljamedit = convertView.findViewById(R.id.tanggaljamedit);

        ModelBeritaDesa modelBeritaDesa = modelBeritaDesaList.get(position);


        // Picasso shows the logo placeholder until the image loads. An exception thrown while
        // building the request is only logged, so the row still gets its title and date.
        try{
            Picasso
                    .with(parent.getContext())
                    .load(modelBeritaDesa.getImage())
                    .placeholder(R.drawable.pakpaklogo)
                    .into(foto);
        }catch (Exception e){
            Log.d("load gambar",modelBeritaDesa.getImage()+"----"+e.toString());
        }
        judul.setText(modelBeritaDesa.getJudul());
        tanggaljamedit.setText(modelBeritaDesa
                .getTgl_berita());

        // The listener is set again on every call, so a recycled row opens the item now at its
        // position rather than the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // These extra keys must match the names BeritaDesaByIdActivity reads them under.
                Intent getIntent = new Intent(view.getContext(),BeritaDesaByIdActivity.class);
                getIntent.putExtra("id",modelBeritaDesa.getId());
                getIntent.putExtra("judul",modelBeritaDesa.getJudul());
                getIntent.putExtra("berita",modelBeritaDesa.getBerita());
                getIntent.putExtra("image",modelBeritaDesa.getImage());
                getIntent.putExtra("tgl_berita",modelBeritaDesa.getTgl_berita());

                view.getContext().startActivity(getIntent);
            }
        });

        return convertView;
    }
}
