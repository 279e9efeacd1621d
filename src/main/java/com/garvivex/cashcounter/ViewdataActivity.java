/*
 * Lists saved cash-count records and opens a detail dialog for whichever row is tapped. loaddata
 * reads every row from Sqlite_Query.selectAll into sixteen parallel String arrays indexed by list
 * position. It gives four of those arrays to Record_Adapter and installs the item click handler.
 * That handler fills the dialog's views and recomputes each denomination subtotal as count times
 * the view's numeric tag. It also wires delete, close and share actions; a confirmed delete
 * removes the row by id and calls loaddata again, which rebuilds the arrays and adapter. onCreate
 * must find listView and build interAdClass before loaddata runs.
 */
package com.garvivex.cashcounter;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

public class ViewdataActivity extends AppCompatActivity {
    Toolbar toolbar;

    Cursor cursor=null;

    ListView listView;
    String[] dialogOptions ={"Delete","Cancel"};

    /**
     * rowIndex is the next free slot while loaddata fills the arrays; rowCount is the cursor's row
     * count and sets the length of every array.
     */
    int rowIndex=0,rowCount=1;
    /**
     * Each array below holds one cursor column, and one index means the same record in every array
     * and the same position in the list.
     */
    String[] recordIds;
    String[] recordNames;
    String[] recordDates;
    String[] totalNotes;
    String[] totalAmounts;
    String[] totalWords;
    String[] noteCount2000s;
    String[] noteCount500s;
    String[] noteCount200s;
    String[] noteCount100s;
    String[] noteCount50s;
    String[] noteCount20s;
    String[] noteCount10s;
    String[] noteCount5s;
    String[] noteCount2s;
    String[] noteCount1s;

    /**
     * These view fields are reassigned each time a record dialog opens, so the share handler reads
     * whatever views the most recently opened dialog holds.
     */
    TextView nameText,dateText,totalNotesText,totalAmountText,totalWordsText,subtotal2000Text,subtotal500Text,subtotal200Text,subtotal100Text,subtotal50Text,subtotal20Text,subtotal10Text,subtotal5Text,subtotal2Text,subtotal1Text;
    TextView count2000Edit,count500Edit,count200Edit,count100Edit,count50Edit,count20Edit,count10Edit,count5Edit,count2Edit,count1Edit;private InterAdClass interAdClass;

    /**
     * Runs the query, fills the arrays, then replaces the list adapter and click listener; it is
     * called from onCreate and again after each confirmed delete.
     */
    private void loaddata(){
        Sqlite_Query sqlite_query =new Sqlite_Query(ViewdataActivity.this);
        cursor=sqlite_query.selectAll();
        // Resetting rowIndex matters on a reload, since it would otherwise start from where the
        // previous fill ended and run past the new arrays.
        rowIndex =0;
        rowCount=cursor.getCount();

        // The arrays are re-created at the current row count, so after a delete they shrink by one
        // and no entry from the removed row remains.
        recordIds=new String[rowCount];
        recordNames=new String[rowCount];
        recordDates=new String[rowCount];
        totalNotes=new String[rowCount];
        totalAmounts =new String[rowCount];
        totalWords=new String[rowCount];
        noteCount2000s=new String[rowCount];
        noteCount500s=new String[rowCount];
        noteCount200s=new String[rowCount];
        noteCount100s=new String[rowCount];
        noteCount50s=new String[rowCount];
        noteCount20s=new String[rowCount];
        noteCount10s=new String[rowCount];
        noteCount5s=new String[rowCount];
        noteCount2s=new String[rowCount];
        noteCount1s=new String[rowCount];

        // Column positions are fixed: 0 goes to recordIds, 1 to recordNames, 2 to recordDates, 3
        // to totalNotes, 4 to totalAmounts, 5 to totalWords, and 6 through 15 to the count arrays
        // from 2000 down to 1, so a change in the query's column order must be mirrored here.
        while (cursor.moveToNext()){
            recordIds[rowIndex] = cursor.getString(0);
            recordNames[rowIndex]=cursor.getString(1);
            recordDates[rowIndex]=cursor.getString(2);
            totalNotes[rowIndex]=cursor.getString(3);
            totalAmounts[rowIndex]=cursor.getString(4);
            totalWords[rowIndex]=cursor.getString(5);
            noteCount2000s[rowIndex]=cursor.getString(6);
            noteCount500s[rowIndex]=cursor.getString(7);
            noteCount200s[rowIndex]=cursor.getString(8);
            noteCount100s[rowIndex]=cursor.getString(9);
            noteCount50s[rowIndex]=cursor.getString(10);
            noteCount20s[rowIndex]=cursor.getString(11);
            noteCount10s[rowIndex]=cursor.getString(12);
            noteCount5s[rowIndex]=cursor.getString(13);
            noteCount2s[rowIndex]=cursor.getString(14);
            noteCount1s[rowIndex]=cursor.getString(15);
            rowIndex++;
        }
        // Every row is copied into the arrays before closing, so the arrays stay usable after the
        // cursor is gone.
        cursor.close();

        // Only ids, names, dates and amounts go to the adapter; the remaining arrays are read only
        // when a row is tapped.
        Record_Adapter record_adapter=new Record_Adapter(ViewdataActivity.this,recordIds,recordNames,recordDates,totalAmounts);
        listView.setAdapter(record_adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {

                // pos indexes the arrays built by the same loaddata call that installed this
                // listener, so it matches the adapter's row order.
                final Dialog record_dialog=new Dialog(ViewdataActivity.this,R.style.CustomDialog);
                record_dialog.setContentView(R.layout.record_display);
                final String name=recordNames[pos];
                final String date=recordDates[pos];
                // The local totalNotes shadows the field of the same name, which is why the array
                // is reached through ViewdataActivity.this.
                final String totalNotes=ViewdataActivity.this.totalNotes[pos];
                final String totalAmount=totalAmounts[pos];
                final String totalWord=totalWords[pos];
                final String noteCount2000=noteCount2000s[pos];
                final String noteCount500=noteCount500s[pos];
                final String noteCount200=noteCount200s[pos];
                final String noteCount100=noteCount100s[pos];
                final String noteCount50=noteCount50s[pos];
                final String noteCount20=noteCount20s[pos];
                final String noteCount10=noteCount10s[pos];
                final String noteCount5=noteCount5s[pos];
                final String noteCount2=noteCount2s[pos];
                final String noteCount1=noteCount1s[pos];

                nameText=record_dialog.findViewById(R.id.txt_name);
                dateText=record_dialog.findViewById(R.id.txt_date);
                totalNotesText=record_dialog.findViewById(R.id.txt_total_note);
                totalAmountText=record_dialog.findViewById(R.id.txt_total);
                totalWordsText=record_dialog.findViewById(R.id.total_word);

                // Each count view's tag must parse as an integer, because the subtotal steps below
                // pass it to Integer.valueOf.
                count2000Edit=record_dialog.findViewById(R.id.txt_edit1);
                count500Edit=record_dialog.findViewById(R.id.txt_edit2);
                count200Edit=record_dialog.findViewById(R.id.txt_edit3);
                count100Edit=record_dialog.findViewById(R.id.txt_edit4);
                count50Edit=record_dialog.findViewById(R.id.txt_edit5);
                count20Edit=record_dialog.findViewById(R.id.txt_edit6);
                count10Edit=record_dialog.findViewById(R.id.txt_edit7);
                count5Edit=record_dialog.findViewById(R.id.txt_edit8);
                count2Edit=record_dialog.findViewById(R.id.txt_edit9);
                count1Edit=record_dialog.findViewById(R.id.txt_edit10);

                nameText.setText(name);
                dateText.setText(date);
                totalNotesText.setText(totalNotes);
                totalAmountText.setText(totalAmount);
                totalWordsText.setText(totalWord);
                count2000Edit.setText(noteCount2000);
                count500Edit.setText(noteCount500);
                count200Edit.setText(noteCount200);
                count100Edit.setText(noteCount100);
                count50Edit.setText(noteCount50);
                count20Edit.setText(noteCount20);
                count10Edit.setText(noteCount10);
                count5Edit.setText(noteCount5);
                count2Edit.setText(noteCount2);
                count1Edit.setText(noteCount1);

                subtotal2000Text=record_dialog.findViewById(R.id.total_1);
                subtotal500Text=record_dialog.findViewById(R.id.total_2);
                subtotal200Text=record_dialog.findViewById(R.id.total_3);
                subtotal100Text=record_dialog.findViewById(R.id.total_4);
                subtotal50Text=record_dialog.findViewById(R.id.total_5);
                subtotal20Text=record_dialog.findViewById(R.id.total_6);
                subtotal10Text=record_dialog.findViewById(R.id.total_7);
                subtotal5Text=record_dialog.findViewById(R.id.total_8);
                subtotal2Text=record_dialog.findViewById(R.id.total_9);
                subtotal1Text=record_dialog.findViewById(R.id.total_10);


                //2000
                if (!count2000Edit.getText().toString().isEmpty()) {
                    // The subtotal is count times tag: with tag 2000, a count of 3 gives 6000. It
                    // is written only when the tag equals the expected string; otherwise the
                    // subtotal view keeps its layout text. An empty count is shown as 0 with a 0
                    // subtotal, and the share step then skips that row. Count text that is not an
                    // integer makes Integer.valueOf throw NumberFormatException.
                    int total = Integer.valueOf(count2000Edit.getText().toString()) * Integer.valueOf(count2000Edit.getTag().toString());
                    if (count2000Edit.getTag().equals("2000"))
                        subtotal2000Text.setText(String.valueOf(total));
                } else {
                    count2000Edit.setText("0");
                    subtotal2000Text.setText("0");

                }

                //500
                if (!count500Edit.getText().toString().isEmpty()) {
                    // Same rule as the 2000 row with tag 500: a count of 4 gives 2000.
                    int total = Integer.valueOf(count500Edit.getText().toString()) * Integer.valueOf(count500Edit.getTag().toString());
                    if (count500Edit.getTag().equals("500"))
                        subtotal500Text.setText(String.valueOf(total));
                } else {
                    count500Edit.setText("0");
                    subtotal500Text.setText("0");
                }

                //200
                if (!count200Edit.getText().toString().isEmpty()) {
                    int total = Integer.valueOf(count200Edit.getText().toString()) * Integer.valueOf(count200Edit.getTag().toString());
                    if (count200Edit.getTag().equals("200"))
                        subtotal200Text.setText(String.valueOf(total));
                } else {
                    count200Edit.setText("0");
                    subtotal200Text.setText("0");
                }

                //100
                if (!count100Edit.getText().toString().isEmpty()) {
                    int total = Integer.valueOf(count100Edit.getText().toString()) * Integer.valueOf(count100Edit.getTag().toString());
                    if (count100Edit.getTag().equals("100"))
                        subtotal100Text.setText(String.valueOf(total));
                } else {
                    count100Edit.setText("0");
                    subtotal100Text.setText("0");
                }

                //50
                if (!count50Edit.getText().toString().isEmpty()) {
                    int total = Integer.valueOf(count50Edit.getText().toString()) * Integer.valueOf(count50Edit.getTag().toString());
                    if (count50Edit.getTag().equals("50"))
                        subtotal50Text.setText(String.valueOf(total));
                } else {
                    count50Edit.setText("0");
                    subtotal50Text.setText("0");
                }

                //20
                if (!count20Edit.getText().toString().isEmpty()) {
                    int total = Integer.valueOf(count20Edit.getText().toString()) * Integer.valueOf(count20Edit.getTag().toString());
                    if (count20Edit.getTag().equals("20"))
                        subtotal20Text.setText(String.valueOf(total));
                } else {
                    count20Edit.setText("0");
                    subtotal20Text.setText("0");
                }

                //10
                if (!count10Edit.getText().toString().isEmpty()) {
                    int total = Integer.valueOf(count10Edit.getText().toString()) * Integer.valueOf(count10Edit.getTag().toString());
                    if (count10Edit.getTag().equals("10"))
                        subtotal10Text.setText(String.valueOf(total));
                } else {
                    count10Edit.setText("0");
                    subtotal10Text.setText("0");
                }

                //5
                if (!count5Edit.getText().toString().isEmpty()) {
                    int total = Integer.valueOf(count5Edit.getText().toString()) * Integer.valueOf(count5Edit.getTag().toString());
                    if (count5Edit.getTag().equals("5"))
                        subtotal5Text.setText(String.valueOf(total));
                } else {
                    count5Edit.setText("0");
                    subtotal5Text.setText("0");
                }

                //2
                if (!count2Edit.getText().toString().isEmpty()) {
                    int total = Integer.valueOf(count2Edit.getText().toString()) * Integer.valueOf(count2Edit.getTag().toString());
                    if (count2Edit.getTag().equals("2"))
                        subtotal2Text.setText(String.valueOf(total));
                } else {
                    count2Edit.setText("0");
                    subtotal2Text.setText("0");
                }

                //1
                if (!count1Edit.getText().toString().isEmpty()) {
                    // With tag 1 the subtotal equals the count: a count of 7 gives 7.
                    int total = Integer.valueOf(count1Edit.getText().toString()) * Integer.valueOf(count1Edit.getTag().toString());
                    if (count1Edit.getTag().equals("1"))
                        subtotal1Text.setText(String.valueOf(total));
                } else {
                    count1Edit.setText("0");
                    subtotal1Text.setText("0");
                }

                // Delete closes the record dialog first and then asks for confirmation in a
                // separate dialog.
                record_dialog.findViewById(R.id.txtDialogDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_dismiss.dismissWithCheck(record_dialog);
                        final Dialog delete_dialog=new Dialog(ViewdataActivity.this,R.style.CustomDialog);
                        delete_dialog.setContentView(R.layout.dialogue_delete);
                        delete_dialog.findViewById(R.id.txtDialogCancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog_dismiss.dismissWithCheck(delete_dialog);
                                interAdClass.InterAdShow1(null);
                            }
                        });
                        delete_dialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog_dismiss.dismissWithCheck(delete_dialog);
                                Sqlite_Query sqlite_query=new Sqlite_Query(ViewdataActivity.this);
                                // recordIds[pos] is read before loaddata replaces the arrays, so
                                // the id is that of the record that was tapped.
                                sqlite_query.deleteById(recordIds[pos]);
                                // Reloading rebuilds the arrays and the adapter, so the list no
                                // longer shows the deleted row and later taps index the new
                                // arrays.
                                loaddata();
                                interAdClass.InterAdShow(null);
                            }
                        });
                        delete_dialog.show();
                    }
                });
                // Confirm only closes the dialog and calls InterAdShow; nothing is written back to
                // the database.
                record_dialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_dismiss.dismissWithCheck(record_dialog);
                        interAdClass.InterAdShow(null);
                    }
                });

                record_dialog.findViewById(R.id.txtDialogShare).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_dismiss.dismissWithCheck(record_dialog);
                        // The share text is the record name, then one line per denomination whose
                        // count view does not read exactly 0, then the totals and the date.
                        StringBuilder builder=new StringBuilder();
                        builder.append("\t\t\t"+name+"\n\n");

                        //2000
                        if(!count2000Edit.getText().toString().equals("0"))
                            builder.append("2000 x "+properstring(noteCount2000)+" = "+subtotal2000Text.getText().toString()+"\n");
                        //500
                        if(!count500Edit.getText().toString().equals("0"))
                            builder.append("500"+"   x "+properstring(noteCount500)+" = "+subtotal500Text.getText().toString()+"\n");
                        //200
                        if(!count200Edit.getText().toString().equals("0"))
                            builder.append("200"+"   x "+properstring(noteCount200)+" = "+subtotal200Text.getText().toString()+"\n");
                        //100
                        if(!count100Edit.getText().toString().equals("0"))
                            builder.append("100"+"   x "+properstring(noteCount100)+" = "+subtotal100Text.getText().toString()+"\n");
                        //50
                        if(!count50Edit.getText().toString().equals("0"))
                            builder.append("50"+"     x "+properstring(noteCount50)+" = "+subtotal50Text.getText().toString()+"\n");
                        //20
                        if(!count20Edit.getText().toString().equals("0"))
                            builder.append("20"+"     x "+properstring(noteCount20)+" = "+subtotal20Text.getText().toString()+"\n");
                        //10
                        if(!count10Edit.getText().toString().equals("0"))
                            builder.append("10"+"     x "+properstring(noteCount10)+" = "+subtotal10Text.getText().toString()+"\n");
                        //5
                        if(!count5Edit.getText().toString().equals("0"))
                            builder.append("5"+"       x "+properstring(noteCount5)+" = "+subtotal5Text.getText().toString()+"\n");
                        //2
                        if(!count2Edit.getText().toString().equals("0"))
                            builder.append("2"+"       x "+properstring(noteCount2)+" = "+subtotal2Text.getText().toString()+"\n");
                        //1
                        if(!count1Edit.getText().toString().equals("0"))
                            builder.append("1"+"       x "+properstring(noteCount1)+" = "+subtotal1Text.getText().toString()+"\n");

                        // Totals, words, note count and date come from the values captured when
                        // the dialog opened, not from the views.
                        builder.append("==================\n").append("Total Rs." + totalAmount + "\n\n").append("Total In Words : " + totalWord + "\n\n").append("Total Notes : " + totalNotes + "\n\n").append("Date : " + date + "\n\n");
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        String shareBody = builder.toString();
                        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        // The chooser lists apps that accept ACTION_SEND with plain text, and the
                        // built text travels in EXTRA_TEXT.
                        startActivity(Intent.createChooser(intent, "Share Text Messages"));
                    }
                });

                record_dialog.show();
            }

        });
    }
    // Pads short counts with spaces so the shared lines line up
    private String properstring(String str){
        // Each character short of four adds two spaces: "7" gets 3 × 2 = 6 spaces and "12" gets 4,
        // while strings of four or more characters come back unchanged.
        int slen=str.length();
        if(slen<4){
            for(int i=0;i<(4-slen);i++){
                str+="  ";
            }
        }
        return str;
    }

    @Override
    public void onBackPressed() {
        // onOptionsItemSelected sends the toolbar home button here as well, so both ways out show
        // InterAdShow1 and then finish.
        super.onBackPressed();
        interAdClass.InterAdShow1(null);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewdata);

        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the up arrow, whose click reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Records");

        // listView must be set before loaddata runs, because loaddata installs the adapter and
        // click listener on it.
        listView=findViewById(R.id.list_item);

        // interAdClass is created before loaddata, so it exists before any dialog button or back
        // press can call it.
        interAdClass = new InterAdClass(this,2);
        View adView = findViewById(R.id.adView);
        BannerAdClass bannerAdClass = new BannerAdClass(this,adView);
        bannerAdClass.loadAd();

        // A second banner view is loaded through loadAd1 instead of loadAd.
        View adView1 = findViewById(R.id.adView1);
        BannerAdClass bannerAdClass1 = new BannerAdClass(this,adView1);
        bannerAdClass1.loadAd1();
        loaddata();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar up arrow is routed through onBackPressed; returning true marks the item
            // as handled.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
