/*
 * Feeds a list widget one row per ModelBerita and opens BeritaByIdActivity when a row is tapped.
 * getView fills the row's title and edit date and builds the image address from MainActivity.IMG,
 * the item's year and its file name. The tap copies all eleven item fields into Intent extras for
 * the detail screen. The adapter keeps the caller's own list object, not a copy, so later changes
 * to that list show up in what it returns.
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

public class BeritaListAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Fetched on the first getView call, then shared by every later row.
     */
    private LayoutInflater inflater;
    private List<ModelBerita> modelSiaranList;

    /**
     * A null list is stored as given and then fails on the first getCount call.
     */
    public BeritaListAdapter(Activity activity, List<ModelBerita> modelSiaranList) {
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
        // Ids are just positions, so the same item gets a new id once earlier items are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(inflater == null){
            inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        // Recycled rows keep their old contents, which is why the image, text and listener are all
        // set again below.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.adapter_list_berita,null);
        }

        ImageView foto = convertView.findViewById(R.id.foto);
        TextView judul = convertView.findViewById(R.id.judul);
        TextView tanggaljamedit = convertView.findViewById(R.id.tanggaljamedit);

        ModelBerita modelBerita = modelSiaranList.get(position);

        String tahun = modelBerita.getTahun();

        // Example: tahun "2021" and foto "a.jpg" give MainActivity.IMG + "2021/300/a.jpg". A null
        // tahun becomes the text "null" in the path, because Java string concatenation turns null
        // into "null".
        String url = MainActivity.IMG+tahun+"/300/";
        // The load runs asynchronously behind the logo placeholder. An exception thrown while the
        // request is set up is logged with the file name, and the row is still filled.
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

        // The listener is replaced on every call so that a recycled row points at its current
        // item. The anonymous class captures modelBerita, so that local must stay effectively
        // final.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // There is one extra per ModelBerita field. Each key must match the name
                // BeritaByIdActivity reads, and "opd" and "opd_panjang" are lowercase here even
                // though the getters are not.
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
