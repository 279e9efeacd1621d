/*
 * Keeps saved records in one SQLite table, tbltest, in a database named test at schema version 1.
 * Each record has an integer key plus name, date, note, total, the total in words and ten edit
 * fields, all stored as text. insertRecord adds a record, deleteById removes one and selectAll
 * lists them all.
 */
package com.garvivex.cashcounter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class Sqlite_Query extends SQLiteOpenHelper {

    public Sqlite_Query(Context context) {
        super(context, "test", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query="create table tbltest(id integer primary key,name text,date text,note text,total text,totalword text," +
                "edit1 text,edit2 text,edit3 text,edit4 text,edit5 text,edit6 text,edit7 text,edit8 text,edit9 text," +
                "edit10 text)";   Log.d("query1",query);
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version upgrade drops the table and rebuilds it empty, so stored records do not
        // survive it.
        String query="drop table if exists tbltest"; Log.d("query2",query);
        db.execSQL(query);
        onCreate(db);
    }  void insertRecord(String name,String date,String note,String total,String totalword,
                                    String edit1,String edit2,String edit3,String edit4,String edit5,String edit6,String edit7,String edit8,
                                    String edit9,String edit10){
        // The placeholders must follow the column order, and a null id lets SQLite assign the next
        // rowid.
        String query="insert into "
                +"tbltest(id,name,date,note,total,totalword,edit1,edit2,edit3,edit4,edit5,edit6,edit7,edit8,edit9,edit10)"
                +"values(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"; Log.d("insert",query);
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL(query, new Object[]{name,date,note,total,totalword,
                edit1,edit2,edit3,edit4,edit5,edit6,edit7,edit8,edit9,edit10});
        Log.d("msg","inserted");
    }void deleteById(String i){
        SQLiteDatabase db=this.getReadableDatabase();
        // The id arrives as text; the integer affinity of the id column makes SQLite compare it as
        // a number, so "5" matches row 5.
        String query="delete from tbltest where id=?";
        Log.d("querydel",query);
        db.execSQL(query, new Object[]{i});
        db.close();
    }
     /**
      * The cursor stays open on the database, and the caller must close it; rows come largest id
      * first.
      */
     Cursor selectAll(){
        SQLiteDatabase db=this.getReadableDatabase();
        String query="select * from tbltest order by id desc";
        Cursor c=db.rawQuery(query,null);
       return c;
    }
}
