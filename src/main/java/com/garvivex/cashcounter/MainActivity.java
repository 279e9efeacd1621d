/*
 * A cash tally screen: ten count fields, each tagged with a note value, drive per-row amounts, a
 * grand total, a total note count and the total in words, all recomputed by total_sum whenever any
 * count field's text changes. total_sum also attaches the Save handler. That handler copies the
 * current fields into the String fields, stores them through Sqlite_Query under a name the user
 * types, then offers to share a formatted text summary. onCreate binds every view and wires the
 * watchers, reset, drawer menu, records and screenshot buttons, then writes today's date.
 * Interstitial ads through interAdClass follow reset, dialog cancels, screenshots and the records
 * navigation.
 */
package com.garvivex.cashcounter;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity {
    /**
     * Each amountNNNView holds count times note value for its row, and is blank whenever its count
     * field is blank; dateView holds the day-month-year text written at the end of onCreate.
     */
    TextView amount2000View, amount500View, amount200View, amount100View, amount50View, amount20View, amount10View, amount5View, amount2View, amount1View,dateView;
    /**
     * The countNNNView fields are typed TextView but are cast to EditText in the watchers, so the
     * layout must supply EditTexts for ids e1 to e10.
     */
    TextView totalView,totalAmountView,totalNotesView, totalWordsView,                                                //text_id of linear and total layout
            count2000View, count500View, count200View, count100View, count50View, count20View, count10View, count5View, count2View, count1View;             //edittext_id of linear layout
    Button resetButton,saveButton;                               // reset and save buttons in layout
    /**
     * These strings are filled only when Save is pressed, and both dialogs read them instead of
     * the live views; the share text mixes these saved counts with the live amount views.
     */
    String totalAmountText,totalNotesText,dateText,                                          //text_id of linear and total layout
            count2000Text, count500Text, count200Text, count100Text, count50Text, count20Text, count10Text, count5Text, count2Text, count1Text,totalWordsText;             //edittext_id of linear layout
    /**
     * Static reference to this activity, set in onCreate; rateApp and shareApp take the package
     * name through it, so it must be set before either runs.
     */
    public static Context context;
    Toolbar toolbar;
    private InterAdClass interAdClass;
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    ImageView recordImage,screenshotImage;
    ScrollView scrollView;
    String[] choices = {"Yes","No"};

    /**
     * Opens a store search by publisher through the market: scheme; if no installed app handles
     * that scheme, ActivityNotFoundException switches to the store web page for this app's own
     * package. NO_HISTORY keeps the store screen off the back stack, while NEW_DOCUMENT with
     * MULTIPLE_TASK opens it as a separate task.
     */
    private void moreApp() {
        Uri uri = Uri.parse("market://search?q=pub:" + "Sample+Publisher");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }

    /**
     * Right-pads a count so the "=" signs in the share text line up, adding two spaces for each
     * character under four; for example "12" has length 2, gets 2 × 2 = 4 spaces and becomes "12
     * ", while "1234" or longer comes back unchanged.
     */
    private String properstring(String giventext){
        String textout = giventext;
        int count = textout.length();
        if (count<4){
            int lengthRemain = 4-count;
            for (int i=0;i<lengthRemain;i++){
                textout = textout+"  ";
            }
        }
        return textout;

    }

    /**
     * Same two-step pattern as moreApp, but both the market: Uri and the web fallback point at
     * this package's details page, with the package name read through the static context.
     */
    private void rateApp()
    {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
    /**
     * Sends the share_msg resource text with the package name appended directly after it, through
     * a chooser so the user picks the target app each time.
     */
    private void shareApp()
    {
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg)+context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(Intent.createChooser(intent, "Share with Friends"));
    }

    /**
     * Captures the whole window through the root view's drawing cache and writes it as a JPEG into
     * a Cash folder on external storage. It then opens the image, asks the media scanner to index
     * it, and finally shows an interstitial ad.
     */
    private void takeScreenshot() {
        Date now = new Date();
        // The timestamp pattern becomes the file name below.
        CharSequence name = DateFormat.format("yyyy-MM-dd_HH-mm-ss", now);

        try {
            // image naming and path to include sd card  appending name you choose for file
            String directory = Environment.getExternalStorageDirectory().getPath()+"/Cash";

            File file = new File(directory);
            // The decor view's root covers the toolbar and the scrolled content as drawn, so only
            // the visible part of the scroll view is captured.
            View v = getWindow().getDecorView().getRootView();
            v.setDrawingCacheEnabled(true);
            Bitmap b = v.getDrawingCache();
            // The cache bitmap is copied before the cache is disabled on the next line, so the
            // image written below still has its pixels after the view drops its cache.
            b =  Bitmap.createBitmap(b);
            v.setDrawingCacheEnabled(false);

            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // output stream throws and the catch below reports it.
            if (!file.exists()) {
                file.mkdirs();
                Log.v("","inside mkdir");
            }
            // The name is the 24-hour timestamp plus ".jpg", with no spaces or colons, so it changes
            // only once per second; a second capture within the same second replaces the file.
            file = new File(file, name + ".jpg");
            FileOutputStream outputStream = new FileOutputStream(file);
            // JPEG at quality 100; the success toast appears before the stream is flushed and
            // closed, so a failure during close still falls to the catch after the toast.
            b.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            Toast.makeText(getApplicationContext(), "Screenshot Captured and Saved..!", Toast.LENGTH_LONG).show();
            outputStream.flush();
            outputStream.close();

            openScreenshot(file);
            // Passing null mime types lets the scanner infer the type from the file; the listener
            // only logs the scanned path and the resulting content Uri.
            MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);

                        }
                    });

        } catch (Throwable e) {
            // Any failure in the capture or write, such as the output file not opening, is logged
            // and told in a toast; the ad call below runs whether or not a screenshot was saved.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Screenshot not saved", Toast.LENGTH_LONG).show();
        }
        interAdClass.InterAdShow(null);

    }


    /**
     * Recomputes everything from the current field texts. First it fills the changed field's own
     * amount row, then blanks rows whose count is empty. Next it sums all ten amount rows into the
     * total and all ten counts into the note count, then writes the total in words. Finally it
     * attaches the Save handler. Each count must parse as an int, since Integer.valueOf is applied
     * directly to the text.
     */
    private void total_sum(EditText EdittextInput) {                                  //calculate edittext to textview
        int amount_sum, note_sum;
        if (!EdittextInput.getText().toString().isEmpty()) {
            // The field's tag is its note value as a string, so count "3" in the field tagged
            // "500" gives 3 × 500 = 1500.
            note_sum = Integer.valueOf(EdittextInput.getText().toString()) * Integer.valueOf(EdittextInput.getTag().toString());
            // These are separate ifs rather than else-ifs, but a tag equals only one of the ten
            // strings, so only the matching row's amount view is written.
            if (EdittextInput.getTag().equals("2000")) {
                amount2000View.setText(String.valueOf(note_sum));
            }
            if (EdittextInput.getTag().equals("500")) {
                amount500View.setText(String.valueOf(note_sum));
            }
            if (EdittextInput.getTag().equals("200")) {
                amount200View.setText(String.valueOf(note_sum));
            }
            if (EdittextInput.getTag().equals("100")) {
                amount100View.setText(String.valueOf(note_sum));
            }
            if (EdittextInput.getTag().equals("50")) {
                amount50View.setText(String.valueOf(note_sum));
            }
            if (EdittextInput.getTag().equals("20")) {
                amount20View.setText(String.valueOf(note_sum));
            }
            if (EdittextInput.getTag().equals("10")) {
                amount10View.setText(String.valueOf(note_sum));
            }
            if (EdittextInput.getTag().equals("5")) {
                amount5View.setText(String.valueOf(note_sum));
            }
            if (EdittextInput.getTag().equals("2")) {
                amount2View.setText(String.valueOf(note_sum));
            }
            if (EdittextInput.getTag().equals("1")) {
                amount1View.setText(String.valueOf(note_sum));
            }

        }
            // Step one skips an empty field, so without this pass a count that was just erased
            // would leave its old amount on screen and in the total below.
            if (count2000View.getText().toString().isEmpty()) {
                amount2000View.setText("");
            }
            if (count500View.getText().toString().isEmpty()) {
                amount500View.setText("");
            }
            if (count200View.getText().toString().isEmpty()) {
                amount200View.setText("");
            }
            if (count100View.getText().toString().isEmpty()) {
                amount100View.setText("");
            }
            if (count50View.getText().toString().isEmpty()) {
                amount50View.setText("");
            }
            if (count20View.getText().toString().isEmpty()) {
                amount20View.setText("");
            }
            if (count10View.getText().toString().isEmpty()) {
                amount10View.setText("");
            }
            if (count5View.getText().toString().isEmpty()) {
                amount5View.setText("");
            }
            if (count2View.getText().toString().isEmpty()) {
                amount2View.setText("");
            }
            if (count1View.getText().toString().isEmpty()) {
                amount1View.setText("");
            }
            // The total is rebuilt from all ten amount views, not adjusted by the changed row; for
            // example 1 × 2000 and 3 × 10 on screen give 2000 + 30 = 2030. When every row is blank
            // it is 0.
            if (!amount2000View.getText().toString().isEmpty()) {
                amount_sum = Integer.valueOf(amount2000View.getText().toString());
            } else {
                amount_sum = 0;
            }
            if (!amount500View.getText().toString().isEmpty()) {
                amount_sum = amount_sum + Integer.valueOf(amount500View.getText().toString());
            }
            if (!amount200View.getText().toString().isEmpty()) {
                amount_sum = amount_sum + Integer.valueOf(amount200View.getText().toString());
            }
            if (!amount100View.getText().toString().isEmpty()) {
                amount_sum = amount_sum + Integer.valueOf(amount100View.getText().toString());
            }
            if (!amount50View.getText().toString().isEmpty()) {
                amount_sum = amount_sum + Integer.valueOf(amount50View.getText().toString());
            }
            if (!amount20View.getText().toString().isEmpty()) {
                amount_sum = amount_sum + Integer.valueOf(amount20View.getText().toString());
            }
            if (!amount10View.getText().toString().isEmpty()) {
                amount_sum = amount_sum + Integer.valueOf(amount10View.getText().toString());
            }
            if (!amount5View.getText().toString().isEmpty()) {
                amount_sum = amount_sum + Integer.valueOf(amount5View.getText().toString());
            }
            if (!amount2View.getText().toString().isEmpty()) {
                amount_sum = amount_sum + Integer.valueOf(amount2View.getText().toString());
            }
            if (!amount1View.getText().toString().isEmpty()) {
                amount_sum = amount_sum + Integer.valueOf(amount1View.getText().toString());
            }

            totalAmountView.setText(String.valueOf(amount_sum));


        // note_sum is reused here to count notes regardless of value, so 1 note of 2000 plus 3 of
        // 10 gives 4.
        if (!count2000View.getText().toString().isEmpty()) {
            note_sum = Integer.valueOf(count2000View.getText().toString());
        } else {
            note_sum = 0;
        }
        if (!count500View.getText().toString().isEmpty()) {
            note_sum = note_sum + Integer.valueOf(count500View.getText().toString());
        }
        if (!count200View.getText().toString().isEmpty()) {
            note_sum = note_sum + Integer.valueOf(count200View.getText().toString());
        }
        if (!count100View.getText().toString().isEmpty()) {
            note_sum = note_sum + Integer.valueOf(count100View.getText().toString());
        }
        if (!count50View.getText().toString().isEmpty()) {
            note_sum = note_sum + Integer.valueOf(count50View.getText().toString());
        }
        if (!count20View.getText().toString().isEmpty()) {
            note_sum = note_sum + Integer.valueOf(count20View.getText().toString());
        }
        if (!count10View.getText().toString().isEmpty()) {
            note_sum = note_sum + Integer.valueOf(count10View.getText().toString());
        }
        if (!count5View.getText().toString().isEmpty()) {
            note_sum = note_sum + Integer.valueOf(count5View.getText().toString());
        }
        if (!count2View.getText().toString().isEmpty()) {
            note_sum = note_sum + Integer.valueOf(count2View.getText().toString());
        }
        if (!count1View.getText().toString().isEmpty()) {
            note_sum = note_sum + Integer.valueOf(count1View.getText().toString());
        }
        totalNotesView.setText(String.valueOf(note_sum));
        // The word form is built from the integer total just computed, not from the text in
        // totalAmountView.
        totalWordsView.setText(EnglishNumberToWords.convert(amount_sum));
        // The Save handler is attached only here, so it exists once any count field has changed.
        // Each later call replaces it with an equivalent handler.
        saveButton.setOnClickListener(new View.OnClickListener()                                                                                     // save record in dialog
        {
            @Override
            public void onClick(View v) {
                // The snapshot taken at click time is what gets saved, even if the fields change
                // while the dialog is open.
                totalAmountText=totalAmountView.getText().toString();
                totalNotesText=totalNotesView.getText().toString();
                dateText = dateView.getText().toString();
                count2000Text= count2000View.getText().toString();
                count500Text= count500View.getText().toString();
                count200Text= count200View.getText().toString();
                count100Text= count100View.getText().toString();
                count50Text= count50View.getText().toString();
                count20Text= count20View.getText().toString();
                count10Text= count10View.getText().toString();
                count5Text= count5View.getText().toString();
                count2Text= count2View.getText().toString();
                count1Text= count1View.getText().toString();
                totalWordsText = totalWordsView.getText().toString();
                final Dialog saveDialog = new Dialog(MainActivity.this, R.style.CustomDialog);
                saveDialog.setContentView(R.layout.dialogue_save);
                final EditText nameEdit = saveDialog.findViewById(R.id.txtNewAlbum);
                saveDialog.findViewById(R.id.txtDialogCancel).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog_dismiss.dismissWithCheck(saveDialog);
                        interAdClass.InterAdShow1(null);
                    }
                });
                // The confirm handler saves only with a non-empty name. An empty name keeps the
                // dialog open, focuses the field and shows an error on it.
                saveDialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        String recordName = nameEdit.getText().toString();
                        if(recordName.isEmpty()){
                            nameEdit.requestFocus();
                            nameEdit.setError("Record Can Be Empty!");
                        }else {
                            // A new Sqlite_Query is built per save. insertRecord takes the name,
                            // date, note count, amount and words, then the counts from 2000 down
                            // to 1, in that order.
                            Sqlite_Query sqlite_obj = new Sqlite_Query(MainActivity.this);  //create database and insert
                            sqlite_obj.insertRecord(recordName,dateText,totalNotesText,totalAmountText,totalWordsText,
                                    count2000Text,count500Text,count200Text,count100Text,count50Text,count20Text,
                                    count10Text,count5Text,count2Text,count1Text);
                            // The save dialog closes before the share dialog is shown, so the two
                            // are never on screen together.
                            dialog_dismiss.dismissWithCheck(saveDialog);

                            // Second dialog: cancel dismisses it and shows an ad; confirm builds
                            // and shares the text summary.
                            Dialog dialog = new Dialog(MainActivity.this,R.style.CustomDialog);
                            dialog.setContentView(R.layout.dialogue_share);
                            dialog.findViewById(R.id.txtDialogCancel).setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog_dismiss.dismissWithCheck(dialog);
                                    interAdClass.InterAdShow1(null);
                                }
                            });
                            dialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog_dismiss.dismissWithCheck(dialog);

                                    StringBuilder s = new StringBuilder();
                                    // The record name is indented by three tabs, then one line
                                    // follows for each count field that is not empty. The spaces
                                    // after each note value shrink as the value gets longer, so
                                    // the "x" signs roughly align. For example a count of "3" for
                                    // 500 reads "500   x 3" followed by six pad spaces, then " =
                                    // 1500".
                                    s.append ("\t\t\t"+recordName+"\n\n");

                                    if (!count2000View.getText().toString().isEmpty()) {
                                        s.append("2000 x "+properstring(count2000Text)+" = "+amount2000View.getText().toString()+"\n");
                                    }
                                    if (!count500View.getText().toString().isEmpty()) {
                                        s.append ("500   x "+properstring(count500Text)+" = "+amount500View.getText().toString()+"\n");
                                    }
                                    if (!count200View.getText().toString().isEmpty()) {
                                        s.append ("200   x "+properstring(count200Text)+" = "+amount200View.getText().toString()+"\n");


                                    }
                                    if (!count100View.getText().toString().isEmpty()) {
                                        s.append ("100   x "+properstring(count100Text)+" = "+amount100View.getText().toString()+"\n");

                                    }
                                    if (!count50View.getText().toString().isEmpty()) {
                                        s.append ("50     x "+properstring(count50Text)+" = "+amount50View.getText().toString()+"\n");

                                    }
                                    if (!count20View.getText().toString().isEmpty()) {
                                        s.append ("20     x "+properstring(count20Text)+" = "+amount20View.getText().toString()+"\n");

                                    }
                                    if (!count10View.getText().toString().isEmpty()) {
                                        s.append ("10     x "+properstring(count10Text)+" = "+amount10View.getText().toString()+"\n");

                                    }
                                    if (!count5View.getText().toString().isEmpty()) {
                                        s.append ("5       x "+properstring(count5Text)+" = "+amount5View.getText().toString()+"\n");

                                    }
                                    if (!count2View.getText().toString().isEmpty()) {
                                        s.append ("2       x "+properstring(count2Text)+" = "+amount2View.getText().toString()+"\n");

                                    }
                                    if (!count1View.getText().toString().isEmpty()) {
                                        s.append ("1       x "+properstring(count1Text)+" = "+amount1View.getText().toString()+"\n");

                                    }

                                    // The footer reuses the saved total, words, note count and
                                    // date strings, with a blank line after each.
                                    s.append("==================\n")
                                            .append("Total Rs. "+totalAmountText+"\n\n")
                                            .append("Total In Words : "+totalWordsText+"\n\n")
                                            .append("Total Notes : "+totalNotesText+"\n\n")
                                            .append("Date : "+dateText+"\n\n");

                                    // Plain text through a chooser; nothing about the record is
                                    // stored by this share step.
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");

                                    intent.putExtra(Intent.EXTRA_TEXT, s.toString());
                                    startActivity(Intent.createChooser(intent, "Share Text Messages"));

                                }
                            });
                            dialog.show();

                        }
                    }
                });
                saveDialog.show();
            }
        });
    }
    /**
     * Back no longer leaves directly: it opens a confirm dialog whose confirm button finishes the
     * activity and whose cancel button only closes the dialog.
     */
    @Override
    public void onBackPressed()
    {
        final Dialog exitDialog = new Dialog(this, R.style.CustomDialog);
        exitDialog.setContentView(R.layout.dialogue_exit);
        exitDialog.findViewById(R.id.txtDialogCancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog_dismiss.dismissWithCheck(exitDialog);
            }
        });
        exitDialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        exitDialog.show();
    }
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Write access is requested on every launch with request code 0. The answer is not read in
        // this class; it only shows when takeScreenshot's file write succeeds or lands in its
        // catch.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},0);
        scrollView = findViewById(R.id.scrollView);
        context = this;
        toolbar=findViewById(R.id.toolbar);
        recordImage = findViewById(R.id.record_img);
        screenshotImage = findViewById(R.id.screen_shot);
        setSupportActionBar(toolbar);
        // The up arrow is enabled here and the title is hidden; the toolbar title set next is the
        // only text shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Cash Counter");
        // interAdClass is kept as a field because reset, screenshot, the dialogs and both records
        // entries show interstitials through it; the banner helper is only needed while loading.
        interAdClass=new InterAdClass(this,2);
        View adView = findViewById(R.id.adView);
        BannerAdClass bannerAdClass=new BannerAdClass(this,adView);
        bannerAdClass.loadAd();


        navigationView=findViewById(R.id.navigation);
        drawerLayout=findViewById(R.id.drawer);

        // The toggle attaches the drawer icon to the toolbar, and syncState makes the icon match
        // the drawer's current open or closed state.
        drawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close);
        drawerToggle.syncState();
        // Drawer menu: share, rate and more-apps act at once, while records builds an intent for
        // ViewdataActivity and hands it to InterAdShow instead of starting it here. The drawer
        // closes after any item, and returning false leaves the item unmarked as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                Intent intent;
                if(id == R.id.share)
                {
                    shareApp();
                }
                if(id == R.id.rate_us)
                {
                    rateApp();
                }
                if(id == R.id.moreapp)
                {
                    moreApp();
                }
                if(id == R.id.records)
                {
                    intent = new Intent(MainActivity.this,ViewdataActivity.class);
                    interAdClass.InterAdShow(intent);
                }
                drawerLayout.closeDrawers();

                return false;
            }
        });

        // Ids e1 to e10 are the count fields and t1 to t10 the amount rows, both ordered from 2000
        // down to 1; total_sum and the share text depend on this pairing.
        count2000View = findViewById(R.id.e1);
        count500View = findViewById(R.id.e2);
        count200View = findViewById(R.id.e3);
        count100View = findViewById(R.id.e4);
        count50View = findViewById(R.id.e5);
        count20View = findViewById(R.id.e6);
        count10View = findViewById(R.id.e7);
        count5View = findViewById(R.id.e8);
        count2View = findViewById(R.id.e9);
        count1View = findViewById(R.id.e10);

        amount2000View = findViewById(R.id.t1);
        amount500View = findViewById(R.id.t2);
        amount200View = findViewById(R.id.t3);
        amount100View = findViewById(R.id.t4);
        amount50View = findViewById(R.id.t5);
        amount20View = findViewById(R.id.t6);
        amount10View = findViewById(R.id.t7);
        amount5View = findViewById(R.id.t8);
        amount2View = findViewById(R.id.t9);
        amount1View = findViewById(R.id.t10);

        totalView = findViewById(R.id.total);
        totalNotesView = findViewById(R.id.total_note);
        totalAmountView = findViewById(R.id.total_count);
        resetButton=findViewById(R.id.reset);
        totalWordsView = findViewById(R.id.total_word);
        saveButton = findViewById(R.id.btn_save);
        dateView = findViewById(R.id.date_display);

        // The same watcher is repeated for each of the ten count fields. A non-empty edit keeps
        // focus on the field being typed in. afterTextChanged runs total_sum for every change,
        // including erasing the field, which is how cleared rows drop out of the totals.
        count2000View.addTextChangedListener(new TextWatcher() {    // calculate from edit text to text view
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()!= 0) {           // when input is not empty
                    count2000View.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {
                total_sum((EditText) count2000View);
            }
        });

        count500View.addTextChangedListener(new TextWatcher() {         // calculate from edit text to text view
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()!= 0) {
                    count500View.requestFocus();
                }
            }
            public void afterTextChanged(Editable s) {
                total_sum((EditText) count500View);
            }
        });

        count200View.addTextChangedListener(new TextWatcher() {         // calculate from edit text to text view
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()!= 0) {
                    count200View.requestFocus();
                }
            }
            public void afterTextChanged(Editable s) {
                total_sum((EditText) count200View);
            }
        });
        count100View.addTextChangedListener(new TextWatcher() {         // calculate from edit text to text view
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()!= 0) {
                    count100View.requestFocus();
                }
            }
            public void afterTextChanged(Editable s) {
                total_sum((EditText) count100View);
            }
        });
        count50View.addTextChangedListener(new TextWatcher() {         // calculate from edit text to text view
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()!= 0) {
                    count50View.requestFocus();
                }
            }
            public void afterTextChanged(Editable s) {
                total_sum((EditText) count50View);
            }
        });
        count20View.addTextChangedListener(new TextWatcher() {         // calculate from edit text to text view
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()!= 0) {
                    count20View.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {
                total_sum((EditText) count20View);
            }
        });
        count10View.addTextChangedListener(new TextWatcher() {         // calculate from edit text to text view
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()!= 0) {
                    count10View.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {
                total_sum((EditText) count10View);
            }
        });
        count5View.addTextChangedListener(new TextWatcher() {         // calculate from edit text to text view
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()!= 0) {
                    count5View.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {
                total_sum((EditText) count5View);
            }
        });
        count2View.addTextChangedListener(new TextWatcher() {         // calculate from edit text to text view
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()!= 0) {
                    count2View.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {
                total_sum((EditText) count2View);
            }
        });
        count1View.addTextChangedListener(new TextWatcher() {         // calculate from edit text to text view
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()!= 0) {
                    count1View.requestFocus();
                }
            }

            public void afterTextChanged(Editable s) {
                total_sum((EditText) count1View);
            }
        });

        // Clears the amount rows and total first, then the counts. Each count setText("") fires
        // that field's watcher, and total_sum runs again with every field empty, so the total and
        // note count end as "0" rather than blank and the words show the form for 0.
        resetButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                totalAmountView.setText("");
                amount2000View.setText("");
                amount500View.setText("");
                amount200View.setText("");
                amount100View.setText("");
                amount50View.setText("");
                amount20View.setText("");
                amount10View.setText("");
                amount5View.setText("");
                amount2View.setText("");
                amount1View.setText("");
                count2000View.setText("");
                count500View.setText("");
                count200View.setText("");
                count100View.setText("");
                count50View.setText("");
                count20View.setText("");
                count10View.setText("");
                count5View.setText("");
                count2View.setText("");
                count1View.setText("");

                // Ad shown after every reset, whether or not anything had been entered.
                interAdClass.InterAdShow1(null);



            }
        });
        // Opens the records screen through the ad helper, the same way as the drawer's records
        // entry.
        recordImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,ViewdataActivity.class);
                interAdClass.InterAdShow(intent);
            }
        });
        // Tapping the screenshot icon saves, opens and indexes a capture of the current screen.
        screenshotImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeScreenshot();
            }
        });

        // The date is built once when the activity is created and is not refreshed later.
        // Calendar.MONTH starts at 0, hence the + 1. Day and month are not zero-padded, and a
        // space sits before the first dash; Save stores this text as it is.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        dateView.setText(day+" "+"-" + (month + 1) + "-" + year);

    }

    /**
     * Only the home item is handled here, and it closes the activity; every other item goes to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
