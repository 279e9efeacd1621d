/*
 * Keeps ad configuration in a SQLite database named addata, at schema version 1, with one table,
 * adview, of eight text columns. insert appends a row, show returns a cursor over every row, and
 * delete empties the table. Exceptions from that delete are caught and ignored.
 */
package com.garvivex.cashcounter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class sqlite_db extends SQLiteOpenHelper {
    static String databaseName="addata";

    public sqlite_db(Context context) {
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String q="create table adview (admob_banner TEXT,admob_inter TEXT,admob_banner1 TEXT,admob_inter1 TEXT,fb_banner TEXT,fb_inter TEXT,fb_banner1 TEXT,fb_inter1 TEXT)";
            db.execSQL(q);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }



    public void insert(String admob_banner,String admob_inter,
                   String admob_banner1,String admob_inter1,
                   String fb_banner,String fb_inter,
                   String fb_banner1,String fb_inter1){

        String query="insert into adview values(?,?,?,?,?,?,?,?)";

        Log.d("Quryy",query);
        SQLiteDatabase db=this.getWritableDatabase();
        // Values bind by position, so the argument order must match the column order in onCreate,
        // from admob_banner through fb_inter1.
        db.execSQL(query, new Object[]{admob_banner,admob_inter,admob_banner1,admob_inter1,fb_banner,fb_inter,fb_banner1,fb_inter1});
    }


    public Cursor show(){
        Cursor cursor=null;
        SQLiteDatabase db=getReadableDatabase();
        String query="select * from adview";
        // The cursor is returned open, and the caller reads and closes it.
        cursor=db.rawQuery(query,null);
        return cursor;
    }
    public void delete(){
        SQLiteDatabase db=getWritableDatabase();
        try {
            db.execSQL("delete from adview");
        }catch (Exception ex){

        }
    }

}
