/*
 * Keeps a local SQLite copy of branch and ad records and reads it back as Branch and Ads objects.
 * The constructor only names the database file. The first open runs onCreate, which builds five
 * tables. Raising the version number runs onUpgrade, which drops and rebuilds them all. Most
 * methods open the database, do one insert, query, update, delete or count, close the cursor and
 * then the database, so calls keep no open state between them. Every reader maps columns by
 * position, so the column order in the CREATE TABLE statements and in the query arrays must stay
 * the same.
 */
package com.telvoto.bis.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvoto.bis.model.Ads;
import com.telvoto.bis.model.Branch;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are constants. The only state is the database handle that SQLiteOpenHelper caches,
 * and the methods close it after use, so the next call opens it again.
 */
public class helper_branches extends SQLiteOpenHelper{

	    
	    // Database Version
	    private static final int DATABASE_VERSION = 1;
	 
	    // Database Name
	    private static final String DATABASE_NAME = "bis";
	    
	    // Branches table name
	    private static final String TABLE_branches = "branches";
	    
	    //branches Table Columns names
	    private static final String KEY_Serial = "Serial";
	    /**
	     * These are the branch columns in CREATE TABLE order. The readers take them by index, from
	     * 0 (Serial) to 15 (RegionsSerial_LookupData), so inserting or reordering a column here
	     * and in onCreate shifts every index.
	     */
	    private static final String KEY_Version = "Version";
	    private static final String KEY_Name_en = "Name_en";
	    private static final String KEY_Name_ar = "Name_ar";
	    private static final String KEY_Description_en = "Description_en";
	    private static final String KEY_Description_ar = "Description_ar";
	    private static final String KEY_Address_en = "Address_en";
	    private static final String KEY_Address_ar = "Address_ar";
	    /**
	     * BranchSizeSerial and RegionsSerial each have a _LookupData column beside them. Both
	     * values are stored as plain TEXT exactly as Branch hands them over, and nothing here
	     * keeps the pair consistent.
	     */
	    private static final String KEY_BranchSizeSerial = "BranchSizeSerial";
	    private static final String KEY_BranchSizeSerial_LookupData = "BranchSizeSerial_LookupData";
	    private static final String KEY_FullLocation = "FullLocation";
	    private static final String KEY_LocationLatitude = "LocationLatitude";
	    private static final String KEY_LocationLongitude = "LocationLongitude";
	    private static final String KEY_Phone = "Phone";
	    /**
	     * getbranchesfromregion filters on this column with an exact text match.
	     */
	    private static final String KEY_RegionsSerial = "RegionsSerial";
	    private static final String KEY_RegionsSerial_LookupData = "RegionsSerial_LookupData";
	    
	    
	    //TABLE_badges
	    private static final String TABLE_badges = "badges";
	    //badges Table Columns names
	    private static final String KEY_Serial_brand = "Serial_brand";
	    /**
	     * branchserial_brand is plain TEXT with no foreign key, so SQLite does not check that it
	     * names an existing branches.Serial.
	     */
	    private static final String KEY_branchserial_brand = "branchserial_brand";
	    private static final String KEY_URL_brand = "URL_brand";
	    
	    
	    //TABLE_midicine
	    private static final String TABLE_midicine = "midicines";
	    //midicine Table Columns names
	    private static final String KEY_Serial_medicine = "Serial_medicine";
	    /**
	     * The quantity column is TEXT, so any arithmetic on it must parse the string first.
	     */
	    private static final String KEY_Version_medicine = "Version_medicine";
	    private static final String KEY_Name_medicine = "Name_medicine";
	    private static final String KEY_Name_ar_medicine = "Name_ar_medicine";
	    private static final String KEY_Quantity_medicine = "Quantity_medicine";


	    //TABLE_reminder
	    private static final String TABLE_reminder = "reminder";
	    //reminder Table Columns names
	    private static final String KEY_Serial_reminder = "Serial";
	    /**
	     * These reuse the names Serial, Version and Name_en from the branches table. Each table
	     * has its own column names, so that is allowed, but SQL that joins the two tables would
	     * need the table prefix to tell them apart.
	     */
	    private static final String KEY_Version_reminder = "Version";
	    private static final String KEY_Name_en_reminder = "Name_en";
	    private static final String KEY_DosageFrequency_en_reminder = "DosageFrequency_en";
	    private static final String KEY_Type_en_reminder = "Type_en";
	    private static final String KEY_Dosage_reminder = "Dosage";
	    /**
	     * Dates, times, repeat counts and quantities of a reminder are all TEXT columns. Ordering
	     * or comparing them in SQL is therefore by string: "10" sorts before "9".
	     */
	    private static final String KEY_StartDate_reminder = "StartDate";
	    private static final String KEY_StartTime_reminder = "StartTime";
	    private static final String KEY_DosageRepeat_reminder = "DosageRepeat";
	    private static final String KEY_DosageRepeatEvery_reminder = "DosageRepeatEvery";
	    private static final String KEY_RepeatFor_reminder = "RepeatFor";
	    private static final String KEY_Notify_reminder = "Notify";
	    private static final String KEY_NotifyDate_reminder = "NotifyDate";
	    private static final String KEY_RefillNotificatio_reminder = "RefillNotificatio";
	    private static final String KEY_AlarmTone_reminder = "AlarmTone";
	    private static final String KEY_TotalQuantity_reminder = "TotalQuantity";
	    private static final String KEY_ShowRefillMessage_reminder = "ShowRefillMessage";
	    private static final String KEY_MedicinesSerial_reminder = "MedicinesSerial";
	    private static final String KEY_repeatforuntildate_reminder = "repeatforuntildate";
	    private static final String KEY_repeat_mo_reminder = "repeat_mo";
	    private static final String KEY_repeatforuntiltype_reminder = "repeatforuntiltype";

	    
	    //TABLE_Ads
	    private static final String TABLE_ads = "ads";
	    //ads Table Columns names
	    private static final String KEY_Serial_ads = "Serial_ads";
	    /**
	     * The ad photo is the only BLOB column in the database. addAds and updateAd store the byte
	     * array from Ads.getPhoto, and the readers take it back with getBlob.
	     */
	    private static final String KEY_Version_ads = "Version_ads";
	    private static final String KEY_Photo_ads = "Photo_ads";



	 
	    
	    /**
	     * Opening is lazy. The file "bis" is created or opened, and onCreate or onUpgrade run, on
	     * the first getReadableDatabase or getWritableDatabase call, not here.
	     */
	    public helper_branches(Context context) {
	        super(context, DATABASE_NAME, null, DATABASE_VERSION);
	    }
	 
	    //Creating all Tables
	    //branches Table
	    @Override
	    public void onCreate(SQLiteDatabase db) {
	        // Serial is declared UUID, which SQLite's affinity rules treat as NUMERIC. As PRIMARY
	        // KEY it is unique, so a second row with the same Serial is refused. Every other
	        // column is TEXT, including latitude and longitude.
	        String CREATE_branches_TABLE = "CREATE TABLE " + TABLE_branches + "("
	        		+ KEY_Serial + " UUID PRIMARY KEY,"
	                + KEY_Version + " TEXT," 
	                + KEY_Name_en + " TEXT," 
	        		+ KEY_Name_ar + " TEXT,"
	        		+ KEY_Description_en + " TEXT,"
	        		+ KEY_Description_ar + " TEXT,"
	                + KEY_Address_en + " TEXT," 
	        		+ KEY_Address_ar + " TEXT,"
	        		+ KEY_BranchSizeSerial + " TEXT," 
	        		+ KEY_BranchSizeSerial_LookupData + " TEXT,"
	        		+ KEY_FullLocation + " TEXT,"
		        	+ KEY_LocationLatitude + " TEXT," 
		        	+ KEY_LocationLongitude + " TEXT,"
		        	+ KEY_Phone + " TEXT,"
		        	+ KEY_RegionsSerial + " TEXT," 
		        	+ KEY_RegionsSerial_LookupData + " TEXT" + ")";
	        // SQLiteOpenHelper runs onCreate inside a transaction. If any of the five statements
	        // fails, no table is kept, the version stays unset, and the next open runs onCreate
	        // again.
	        db.execSQL(CREATE_branches_TABLE);
	        
	        //badges Table        
	        String CREATE_badges_TABLE = "CREATE TABLE " + TABLE_badges + "("
	        		+ KEY_Serial_brand + " UUID PRIMARY KEY,"
	                + KEY_branchserial_brand + " TEXT,"
	                + KEY_URL_brand + " TEXT" + ")";
	        // Serial_brand is the unique key of a badge. Nothing here ties a badge to a branch
	        // row.
	        db.execSQL(CREATE_badges_TABLE);
	        
	        //midicine Table
	        String CREATE_medicine_TABLE = "CREATE TABLE " + TABLE_midicine + "("
	        		+ KEY_Serial_medicine + " UUID PRIMARY KEY,"
	                + KEY_Version_medicine + " TEXT,"
	                + KEY_Name_medicine + " TEXT," 
	        		+ KEY_Name_ar_medicine + " TEXT,"
                    + KEY_Quantity_medicine + " TEXT" + ")";
	        // Medicine rows use the same pattern: a unique UUID-typed serial and TEXT for every
	        // other column.
	        db.execSQL(CREATE_medicine_TABLE);
	      //Reminder Table	       
	        String CREATE_reminder_TABLE = "CREATE TABLE " + TABLE_reminder + "("
	        		+ KEY_Serial_reminder + " UUID PRIMARY KEY,"
	                + KEY_Version_reminder + " TEXT," 
	                + KEY_Name_en_reminder + " TEXT,"
	                + KEY_DosageFrequency_en_reminder + " TEXT,"             
	        		+ KEY_Type_en_reminder + " TEXT," 
	        		+ KEY_Dosage_reminder + " TEXT,"
	        		+ KEY_StartDate_reminder + " TEXT,"                                
		        	+ KEY_StartTime_reminder + " TEXT," 
		        	+ KEY_DosageRepeat_reminder + " TEXT,"
		        	+ KEY_DosageRepeatEvery_reminder + " TEXT," 
		        	+ KEY_RepeatFor_reminder + " TEXT," 
		        	+ KEY_Notify_reminder + " TEXT," 
		        	+ KEY_NotifyDate_reminder + " TEXT,"                                
		        	+ KEY_RefillNotificatio_reminder + " TEXT," 
		        	+ KEY_AlarmTone_reminder + " TEXT,"
		        	+ KEY_TotalQuantity_reminder + " TEXT," 
		        	+ KEY_ShowRefillMessage_reminder + " TEXT," 
		        	+ KEY_MedicinesSerial_reminder + " TEXT,"
                    + KEY_repeatforuntildate_reminder + " TEXT,"
                    + KEY_repeat_mo_reminder + " TEXT,"
                    + KEY_repeatforuntiltype_reminder + " TEXT" + ")";
	        db.execSQL(CREATE_reminder_TABLE);


            //ads Table
            String CREATE_Ads_TABLE = "CREATE TABLE " + TABLE_ads + "("
                    + KEY_Serial_ads + " UUID PRIMARY KEY,"
                    + KEY_Version_ads + " TEXT,"
                    + KEY_Photo_ads + " BLOB " + ")";
            // The order in which the tables are created does not matter, because no table
            // references another.
            db.execSQL(CREATE_Ads_TABLE);

	    }
	 
	    //Uprading all Tables
	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	        // Drop older table if existed
	        db.execSQL("DROP TABLE IF EXISTS " + TABLE_branches);
	        // Dropping and recreating discards every stored row in all five tables, so the
	        // database is empty after any upgrade. IF EXISTS keeps a drop from failing when a
	        // table was never created.
	        db.execSQL("DROP TABLE IF EXISTS " + TABLE_badges);
	        db.execSQL("DROP TABLE IF EXISTS " + TABLE_midicine);
	        db.execSQL("DROP TABLE IF EXISTS " + TABLE_reminder);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ads);

	        // Create tables again
	        onCreate(db);
	    }
	 
	  //methods for branches Table
	    //adding Branch
	    public void addbranches(Branch branch) {
	        // getWritableDatabase returns the cached handle or reopens it, since the previous call
	        // closed it.
	        SQLiteDatabase db = this.getWritableDatabase();
	 
	        // Each Branch getter goes under its column. A null getter result is stored as SQL
	        // NULL.
	        ContentValues values = new ContentValues();
	        values.put(KEY_Serial, branch.getSerial());
	        values.put(KEY_Version, branch.getVersion()); 
	        values.put(KEY_Name_en, branch.getName());   
	        values.put(KEY_Name_ar, branch.getName_ar());
	        values.put(KEY_Description_en, branch.getDescription());
	        values.put(KEY_Description_ar, branch.getDescription_ar());   
	        values.put(KEY_Address_en, branch.getAddress());   
	        values.put(KEY_Address_ar, branch.getAddress_ar());
	        values.put(KEY_BranchSizeSerial, branch.getBranchSizeSerial());
	        values.put(KEY_BranchSizeSerial_LookupData, branch.getBranchSizeSerial_LookupData());   
	        values.put(KEY_FullLocation, branch.getFulLocation());   
	        values.put(KEY_LocationLatitude, branch.getLocationLatitude());
	        values.put(KEY_LocationLongitude, branch.getLocationLongitude());
	        values.put(KEY_Phone, branch.getPhone());   
	        values.put(KEY_RegionsSerial, branch.getRegionsSerial());   
	        values.put(KEY_RegionsSerial_LookupData, branch.getRegionsSerial_LookupData());
	 
	        // Inserting Row
	        db.insert(TABLE_branches, null, values);
	        // insert returns -1 instead of throwing when the Serial is already present. That value
	        // is not read, so the method returns normally either way.
	        db.close(); // Closing database connection
	    }	 
	    
	 // Getting single branch
	    Branch getbranch(String Serial) {
	        // Returns the branch with this Serial, or null when there is none. String.valueOf
	        // turns a null Serial into the text "null", which matches only a branch stored with
	        // that literal serial.
	        SQLiteDatabase db = this.getReadableDatabase();
	 
	        // The columns are listed in table order so that indexes 0 to 15 match the Branch
	        // constructor parameters below.
	        Cursor cursor = db.query(TABLE_branches,
	        		new String[] {KEY_Serial,KEY_Version,KEY_Name_en,KEY_Name_ar,KEY_Description_en,KEY_Description_ar,
						KEY_Address_en,KEY_Address_ar,KEY_BranchSizeSerial,KEY_BranchSizeSerial_LookupData,
						KEY_FullLocation,KEY_LocationLatitude,KEY_LocationLongitude,KEY_Phone,KEY_RegionsSerial,KEY_RegionsSerial_LookupData
						}, KEY_Serial + "=?",
	                new String[] { String.valueOf(Serial) }, null, null, null, null);
	        if (cursor != null)
	            cursor.moveToFirst();
	        Branch branch = null;
		    // Serial is unique, so the count is 0 or 1. On 0, branch stays null and the caller
		    // must handle that.
		    if (cursor.getCount() > 0) {
		    	branch = new Branch(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),
	        			cursor.getString(5),cursor.getString(6),cursor.getString(7),cursor.getString(8),cursor.getString(9),
	        			cursor.getString(10),cursor.getString(11),cursor.getString(12),cursor.getString(13),cursor.getString(14),cursor.getString(15));
	        }
	        cursor.close();
	        db.close();
	        // return branch
	        return branch;
	    }
	 
	 // Getting branches by name en
	    List<Branch> getbranchsearch_en(String name) {
	        // Wraps the text in % so it matches anywhere in Name_en: "lab" finds "Main Lab", and
	        // SQLite's LIKE ignores ASCII case by default. An empty string gives "%%", which
	        // returns every branch whose name is not null. A null argument searches for the text
	        // "null", and % or _ in the input act as wildcards.
	        List<Branch> branchList = new ArrayList<Branch>();
	 
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.query(TABLE_branches,
	        		new String[] {KEY_Serial,KEY_Version,KEY_Name_en,KEY_Name_ar,KEY_Description_en,KEY_Description_ar,
						KEY_Address_en,KEY_Address_ar,KEY_BranchSizeSerial,KEY_BranchSizeSerial_LookupData,
						KEY_FullLocation,KEY_LocationLatitude,KEY_LocationLongitude,KEY_Phone,KEY_RegionsSerial,KEY_RegionsSerial_LookupData
						}, KEY_Name_en + " like ?",
	                new String[] { "%" + name + "%" }, null, null, null);
	        // moveToFirst is false on an empty result, so the method returns an empty list, never
	        // null.
	        if (cursor.moveToFirst()) {
	            do {
			    	// Each setter reads the cursor index that matches its position in the column
			    	// array above.
			    	Branch branch = new Branch();
		        	branch.setSerial(cursor.getString(0));
				    branch.setVersion(cursor.getString(1));
				    branch.setName(cursor.getString(2));
				    branch.setName_ar(cursor.getString(3));
				    branch.setDescription(cursor.getString(4));
				    branch.setDescription_ar(cursor.getString(5));
				    branch.setAddress(cursor.getString(6));
				    branch.setAddress_ar(cursor.getString(7));
				    branch.setBranchSizeSerial(cursor.getString(8));
				    branch.setBranchSizeSerial_LookupData(cursor.getString(9));
				    branch.setFulLocation(cursor.getString(10));
				    branch.setLocationLatitude(cursor.getString(11));
				    branch.setLocationLongitude(cursor.getString(12));
				    branch.setPhone(cursor.getString(13));
				    branch.setRegionsSerial(cursor.getString(14));
				    branch.setRegionsSerial_LookupData(cursor.getString(15));
		              // Adding branch to list
	            	branchList.add(branch);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        db.close();
	        // return branch list
	        return branchList;
	    }
	   
	    
	    // Getting branches by name ar
	    List<Branch> getbranchsearch_ar(String name) {
	        // Works like getbranchsearch_en but matches Name_ar. LIKE's built-in case folding
	        // covers only ASCII letters, so Arabic text is matched as an exact substring.
	        List<Branch> branchList = new ArrayList<Branch>();
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.query(TABLE_branches,
	        		new String[] {KEY_Serial,KEY_Version,KEY_Name_en,KEY_Name_ar,KEY_Description_en,KEY_Description_ar,
						KEY_Address_en,KEY_Address_ar,KEY_BranchSizeSerial,KEY_BranchSizeSerial_LookupData,
						KEY_FullLocation,KEY_LocationLatitude,KEY_LocationLongitude,KEY_Phone,KEY_RegionsSerial,KEY_RegionsSerial_LookupData
						}, KEY_Name_ar + " like ?",
	                new String[] { "%" + name + "%" }, null, null, null);
	        if (cursor.moveToFirst()) {
	            do {
			    	Branch branch = new Branch();
		        	branch.setSerial(cursor.getString(0));
				    branch.setVersion(cursor.getString(1));
				    branch.setName(cursor.getString(2));
				    branch.setName_ar(cursor.getString(3));
				    branch.setDescription(cursor.getString(4));
				    branch.setDescription_ar(cursor.getString(5));
				    branch.setAddress(cursor.getString(6));
				    branch.setAddress_ar(cursor.getString(7));
				    branch.setBranchSizeSerial(cursor.getString(8));
				    branch.setBranchSizeSerial_LookupData(cursor.getString(9));
				    branch.setFulLocation(cursor.getString(10));
				    branch.setLocationLatitude(cursor.getString(11));
				    branch.setLocationLongitude(cursor.getString(12));
				    branch.setPhone(cursor.getString(13));
				    branch.setRegionsSerial(cursor.getString(14));
				    branch.setRegionsSerial_LookupData(cursor.getString(15));
		              // Adding branch to list
	            	branchList.add(branch);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        db.close();
	        // return branch list
	        return branchList;
	    }
	 
	    // Getting branches by region
	    public List<Branch> getbranchesfromregion(String regionSerial) {
	        // Exact match on RegionsSerial. Unlike getbranch, it collects every matching row,
	        // because many branches can share a region. The list is empty when none match.
	        List<Branch> branchList = new ArrayList<Branch>();
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.query(TABLE_branches,
	        		new String[] {KEY_Serial,KEY_Version,KEY_Name_en,KEY_Name_ar,KEY_Description_en,KEY_Description_ar,
						KEY_Address_en,KEY_Address_ar,KEY_BranchSizeSerial,KEY_BranchSizeSerial_LookupData,
						KEY_FullLocation,KEY_LocationLatitude,KEY_LocationLongitude,KEY_Phone,KEY_RegionsSerial,KEY_RegionsSerial_LookupData
						}, KEY_RegionsSerial + "=?",
	                new String[] { String.valueOf(regionSerial) }, null, null, null, null);
	        if (cursor.moveToFirst()) {
	            do {
			    	Branch branch = new Branch();
		        	branch.setSerial(cursor.getString(0));
				    branch.setVersion(cursor.getString(1));
				    branch.setName(cursor.getString(2));
				    branch.setName_ar(cursor.getString(3));
				    branch.setDescription(cursor.getString(4));
				    branch.setDescription_ar(cursor.getString(5));
				    branch.setAddress(cursor.getString(6));
				    branch.setAddress_ar(cursor.getString(7));
				    branch.setBranchSizeSerial(cursor.getString(8));
				    branch.setBranchSizeSerial_LookupData(cursor.getString(9));
				    branch.setFulLocation(cursor.getString(10));
				    branch.setLocationLatitude(cursor.getString(11));
				    branch.setLocationLongitude(cursor.getString(12));
				    branch.setPhone(cursor.getString(13));
				    branch.setRegionsSerial(cursor.getString(14));
				    branch.setRegionsSerial_LookupData(cursor.getString(15));
		              // Adding branch to list
	            	branchList.add(branch);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        db.close();
	        // return branch list
	        return branchList;
	    }
	  
	    // Getting All branches
	    public List<Branch> getAllbranch() {
	        // Uses SELECT * rather than a column list, so the reads by index below rely on the
	        // column order in onCreate.
	        List<Branch> branchList = new ArrayList<Branch>();
	        // Select All Query
	        String selectQuery = "SELECT * FROM " + TABLE_branches + " ";
	        SQLiteDatabase db = this.getWritableDatabase();
	 
	        Cursor cursor = db.rawQuery(selectQuery, null);
	 
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            do {
	    	    	Branch branch = new Branch();
		        	branch.setSerial(cursor.getString(0));
				    branch.setVersion(cursor.getString(1));
				    branch.setName(cursor.getString(2));
				    branch.setName_ar(cursor.getString(3));
				    branch.setDescription(cursor.getString(4));
				    branch.setDescription_ar(cursor.getString(5));
				    branch.setAddress(cursor.getString(6));
				    branch.setAddress_ar(cursor.getString(7));
				    branch.setBranchSizeSerial(cursor.getString(8));
				    branch.setBranchSizeSerial_LookupData(cursor.getString(9));
				    branch.setFulLocation(cursor.getString(10));
				    branch.setLocationLatitude(cursor.getString(11));
				    branch.setLocationLongitude(cursor.getString(12));
				    branch.setPhone(cursor.getString(13));
				    branch.setRegionsSerial(cursor.getString(14));
				    branch.setRegionsSerial_LookupData(cursor.getString(15));
		            // Adding branch to list
	            	branchList.add(branch);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        db.close();
	        // return branch list
	        return branchList;
	    }
	 
	    // Updating single branch
	    public int updatebranch(Branch branch) {
	        // Rewrites every column of the row whose Serial equals branch.getSerial(), including
	        // Serial itself with the same value. It returns the number of rows changed: 1 when
	        // found, 0 when not. Nothing is inserted in the 0 case.
	        SQLiteDatabase db = this.getWritableDatabase();
	 
	        ContentValues values = new ContentValues();
	        values.put(KEY_Serial, branch.getSerial());
	        values.put(KEY_Version, branch.getVersion()); 
	        values.put(KEY_Name_en, branch.getName());   
	        values.put(KEY_Name_ar, branch.getName_ar());
	        values.put(KEY_Description_en, branch.getDescription());
	        values.put(KEY_Description_ar, branch.getDescription_ar());   
	        values.put(KEY_Address_en, branch.getAddress());   
	        values.put(KEY_Address_ar, branch.getAddress_ar());
	        values.put(KEY_BranchSizeSerial, branch.getBranchSizeSerial());
	        values.put(KEY_BranchSizeSerial_LookupData, branch.getBranchSizeSerial_LookupData());   
	        values.put(KEY_FullLocation, branch.getFulLocation());   
	        values.put(KEY_LocationLatitude, branch.getLocationLatitude());
	        values.put(KEY_LocationLongitude, branch.getLocationLongitude());
	        values.put(KEY_Phone, branch.getPhone());   
	        values.put(KEY_RegionsSerial, branch.getRegionsSerial());   
	        values.put(KEY_RegionsSerial_LookupData, branch.getRegionsSerial_LookupData());
	 
	        // updating row
	        int rows = db.update(TABLE_branches, values, KEY_Serial + " = ?",
	                new String[] { String.valueOf(branch.getSerial()) });
	        db.close();
	        return rows;
	    }
	 
	    // Deleting single branch
	    public void  deletebranch(String serial) {
	        // Removes the row with this Serial. A Serial that is not present deletes nothing and
	        // raises no error.
	        SQLiteDatabase db = this.getWritableDatabase();
	        db.delete(TABLE_branches, KEY_Serial + " = ?",
	                new String[] { String.valueOf(serial) });
	        db.close();
	
	    }
	    
	 // Deleting All branches
	    public void  deleteallbranch() {
	        SQLiteDatabase db = this.getWritableDatabase();
	        // A null where clause deletes every row. The table itself stays, so inserts work again
	        // at once.
	        db.delete(TABLE_branches, null,null);
	        db.close();
	
	    }
	    
	    // Getting branches Count
	    public int getbranchCount() {
	        // Counts by fetching every row and reading the cursor size, so an empty table gives 0.
	        String countQuery = "SELECT * FROM " + TABLE_branches ;
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        int count = cursor.getCount();
	        cursor.close();
	        db.close();
	        // return count
	        return count;
	    }
	    
	    
	  //check if Any of the tables exist
	    public boolean isTableExists(String tableName){
            // Looks the name up in sqlite_master, where SQLite lists its schema objects. A null
            // name returns false before the query runs.
            boolean isExist = false;
            SQLiteDatabase db = this.getWritableDatabase();
            if(tableName == null || db == null || !db.isOpen())
            {
                return isExist;
            }
            String query = "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?";
            // type = 'table' leaves out indexes and views. The name is compared with =, which is
            // case-sensitive, so "Branches" does not find the table "branches".
            Cursor cursor = db.rawQuery(query, new String[] {"table", tableName});
            if(!cursor.moveToFirst())
            {
                return isExist;
            }

            int count = cursor.getInt(0);
            cursor.close();
            db.close();
            // Table names are unique within one database, so the count is 0 or 1.
            isExist = (count > 0);
            return isExist;
        }
	    
	    
	    ////////////////////////////////////////////////////////////beginning off ads methods 
	  //methods for ad Table
	    //adding ad
	    public void addAds(Ads Ad) {
	        SQLiteDatabase db = this.getWritableDatabase();
	 
	        ContentValues values = new ContentValues();
	        // Serial, version and photo bytes go into one row. As with branches, a Serial_ads
	        // already present makes insert return -1 without an exception.
	        values.put(KEY_Serial_ads, Ad.getSerial());
	        values.put(KEY_Version_ads, Ad.getVersion());
	        values.put(KEY_Photo_ads, Ad.getPhoto());

	 
	        // Inserting Row
	        db.insert(TABLE_ads, null, values);
	        db.close(); // Closing database connection
	    }	 
	    
	 // Getting single ad
	    Ads getAd(String Serial) {
	        SQLiteDatabase db = this.getReadableDatabase();
	 
	        Cursor cursor = db.query(TABLE_ads,
	        		new String[] {KEY_Serial_ads,KEY_Version_ads,KEY_Photo_ads
						
						}, KEY_Serial_ads + "=?",
	                new String[] { String.valueOf(Serial) }, null, null, null, null);
	        if (cursor != null)
	            cursor.moveToFirst();
	        Ads Ad = null;
		    if (cursor.getCount() > 0) {
		    	// getBlob returns the raw bytes that addAds stored. Ad stays null when no row has
		    	// this Serial.
		    	Ad = new Ads(cursor.getString(0),cursor.getString(1),cursor.getBlob(2));
	       }
	        cursor.close();
	        db.close();
	        // return ad
	        return Ad;
	    }
	    // Getting All ad
	    public List<Ads> getAllAd() {
	        // Every ad row is loaded with its full photo bytes, so memory use grows with the
	        // number and size of the stored photos.
	        List<Ads> AdList = new ArrayList<Ads>();
	        // Select All Query
	        String selectQuery = "SELECT * FROM " + TABLE_ads + " ";
	        SQLiteDatabase db = this.getWritableDatabase();
	 
	        Cursor cursor = db.rawQuery(selectQuery, null);
	 
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            do {
	    	    	Ads Ad = new Ads();
		    		Ad.setSerial(cursor.getString(0));
		    		Ad.setVersion(cursor.getString(1));
		    		Ad.setPhoto(cursor.getBlob(2));
		            // Adding ad to list
	            	AdList.add(Ad);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        db.close();
	        // return ad list
	        return AdList;
	    }
	 
	    // Updating single ad
	    public int updateAd(Ads Ad) {
	        SQLiteDatabase db = this.getWritableDatabase();
	 
	        ContentValues values = new ContentValues();
	        // Matches the row by Serial_ads and rewrites all three columns. The return value is 1
	        // when found and 0 otherwise, and no row is inserted in the 0 case.
	        values.put(KEY_Serial_ads, Ad.getSerial());
	        values.put(KEY_Version_ads, Ad.getVersion());
	        values.put(KEY_Photo_ads, Ad.getPhoto());

	 
	        // updating row
	        int rows = db.update(TABLE_ads, values, KEY_Serial_ads + " = ?",
	                new String[] { String.valueOf(Ad.getSerial()) });
	        db.close();
	        return rows;
	    }
	 
	    // Deleting single ad
	    public void  deleteAd(String serial) {
	        // Deleting a Serial that is not stored removes nothing and raises no error.
	        SQLiteDatabase db = this.getWritableDatabase();
	        db.delete(TABLE_ads, KEY_Serial_ads + " = ?",
	                new String[] { String.valueOf(serial) });
	        db.close();
	
	    }
	  
	    // Getting ad Count
	    public int getAdCount() {
	        // Counts by loading every ad row, photos included, and reading the cursor size.
	        String countQuery = "SELECT * FROM " + TABLE_ads ;
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor cursor = db.rawQuery(countQuery, null);
	        int count = cursor.getCount();
	        cursor.close();
	        db.close();
	        // return count
	        return count;
	    }
	    
	    //////////////////////////////////////////////////////end off ads methods
	}
