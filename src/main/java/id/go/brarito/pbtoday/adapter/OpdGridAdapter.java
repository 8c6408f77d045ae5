package id.go.brarito.pbtoday.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.go.brarito.pbtoday.R;
import id.go.brarito.pbtoday.model.ModelOpd;

import java.util.List;

/**
 * Binds ModelOpd items into adapter_grid_opd cells: the short name over the long one. The list is
 * held by reference, not copied.
 */
public class OpdGridAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<ModelOpd> modelOpdList;

    public OpdGridAdapter(Activity activity, List<ModelOpd> modelOpdList) {
        this.activity = activity;
        this.modelOpdList = modelOpdList;
    }

    @Override
    public int getCount() {
        return modelOpdList.size();
    }

    @Override
    public Object getItem(int location) {
        return modelOpdList.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(inflater == null){
            inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        if(convertView == null){
            convertView = inflater.inflate(R.layout.adapter_grid_opd,null);
        }

        TextView opd = convertView.findViewById(R.id.opd);
        TextView opd_panjang = convertView.findViewById(R.id.opd_panjang);

        ModelOpd modelOpd = modelOpdList.get(position);

        opd.setText(modelOpd.getOPD());
        opd_panjang.setText(modelOpd.getOPD_panjang());

        return convertView;
    }
}
