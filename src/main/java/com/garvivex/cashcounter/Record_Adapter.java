/*
 * Feeds a list view one row per saved record, taken from parallel arrays in which a position
 * indexes the same record in each array. Each row shows the name, the date and the total with
 * fixed labels.
 */
package com.garvivex.cashcounter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class Record_Adapter extends BaseAdapter {
    
    ViewdataActivity activity;
    String names[];  String ids[];
    String dates[]; String totals[];
  public Record_Adapter(ViewdataActivity activity, String[] ids, String[] names, String[] dates, String[] totals) {
         this.activity  = activity;
        this.ids  = ids;
        this.names  = names;
        this.dates  = dates;
        this.totals  = totals;
    }

    @Override
    public int getCount() {
        // The row count comes from names alone, so dates and totals must be at least as long.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
         // Returns the position itself rather than record data, and the same value serves as the
         // row id.
         return position;
    }

    @Override
    public long getItemId(int position) {
         return position;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
         LayoutInflater inflater= (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        v=inflater.inflate(R.layout.item, parent,false);
        TextView t1= v.findViewById(R.id.text1);
        TextView t2= v.findViewById(R.id.text2);
        TextView t3= v.findViewById(R.id.text3);
         t1.setText(names[pos]);
        t2.setText("Date : "+dates[pos]);
        t3.setText("Total : "+totals[pos]);
Log.d("msg",names[pos]+dates[pos]+totals[pos]);
        return v;
    }

}
