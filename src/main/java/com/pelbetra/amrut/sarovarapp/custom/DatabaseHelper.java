/*
 * Keeps a local SQLite store with three tables: full progress records captured on the device, a
 * list of sarovars with location names and codes, and dated progress values per sarovar. Records
 * are written by insertPhysicalProgressData, read back by getAllSaveRecord, and removed either by
 * ID or all at once. The sarovar list and the progress values are each replaced as a whole,
 * because their insert methods empty the table before writing the given list. getAllSarovarDetails
 * reads the list back, and getSelectedSarovarPhysicalProgressdataForOffline returns the newest
 * value stored for one sarovar name. A schema change takes effect through DB_VERSION, and
 * onUpgrade then drops every table together with its rows.
 */
package com.pelbetra.amrut.sarovarapp.custom;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelbetra.amrut.sarovarapp.model.PhysicalProgressData;
import com.pelbetra.amrut.sarovarapp.model.PhysicalProgressInsertModel;
import com.pelbetra.amrut.sarovarapp.model.sarovarResItem;

import java.util.ArrayList;

/**
 * Each method opens the database through getWritableDatabase or getReadableDatabase; the methods
 * close the cursors they open but never the database itself.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String CATEGORY_OF_THE_DIGNITARY = "CATEGORY_OF_THE_DIGNITARY";
    public static final String COST_UPTO_NOW = "COST_UPTO_NOW";
    private static final String DATABASE_NAME = "amrit_sarovar.db";
    /**
     * Raising it makes SQLiteOpenHelper call onUpgrade on the next open.
     */
    public static final int DB_VERSION = 16;
    public static final String DISTRICT_CODE = "DISTRICT_CODE";
    public static final String DISTRICT_NAME = "DISTRICT_NAME";
    public static final String FOUNDATION_STONE_LAID_BY = "FOUNDATION_STONE_LAID_BY";
    public static final String FOUNDATION_STONE_LAID_BY_NAME = "FOUNDATION_STONE_LAID_BY_NAME";
    public static final String FOUNDATION_STONE_LAID_by_REMARK = "FOUNDATION_STONE_LAID_by_REMARK";
    public static final String FOUNDATION_STONE_USER_GROUP_NAME = "FOUNDATION_STONE_USER_GROUP_NAME";
    public static final String FOUNDATION_STONE_USER_GROUP_PURPOSE = "FOUNDATION_STONE_USER_GROUP_PURPOSE";
    public static final String ID = "ID";
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String NAME_OF_SAROVAR = "NAME_OF_SAROVAR";
    public static final String NAME_OF_THE_DIGNITARY = "NAME_OF_THE_DIGNITARY";
    public static final String NO_OF_EMPLOYMENT = "NO_OF_EMPLOYMENT";
    public static final String PHYSICAL_PROGRESS = "PHYSICAL_PROGRESS";
    public static final String PHYSICAL_PROGRESS_DATA_TBL = "PHYSICAL_PROGRESS_DATA_TBL";
    public static final String PHYSICAL_PROGRESS_PHOTO = "PHYSICAL_PROGRESS_PHOTO";
    /**
     * The constant's name lacks the _TBL suffix that its value carries, and the raw SQL strings
     * below spell the table name out, so a rename must change both.
     */
    public static final String PHYSICAL_PROGRESS_SAROVAR_DATA = "PHYSICAL_PROGRESS_SAROVAR_DATA_TBL";
    public static final String PHYSICAL_PROGRESS_VALUE_DATA_TBL = "PHYSICAL_PROGRESS_VALUE_DATA_TBL";
    public static final String PROJECT_STATUS = "PROJECT_STATUS";
    public static final String SAROVAR_ID = "SAROVAR_ID";
    public static final String STATE_CODE = "STATE_CODE";
    public static final String STATE_NAME = "STATE_NAME";
    public static final String SUB_DISTRICT_CODE = "SUB_DISTRICT_CODE";
    public static final String SUB_DISTRICT_NAME = "SUB_DISTRICT_NAME";
    public static final String SURPLUS_SOIL_FOR = "SURPLUS_SOIL_FOR";
    public static final String USERNAME = "USERNAME";
    public static final String VILLAGE_CODE = "VILLAGE_CODE";
    public static final String VILLAGE_NAME = "VILLAGE_NAME";
    /**
     * _DISTRICT_CODE, _DISTRICT_NAME, _STATE_CODE, _STATE_NAME, _VILLAGE_CODE and _VILLAGE_NAME
     * hold the same strings as the constants without the underscore, so either form names the same
     * column.
     */
    public static final String _DISTRICT_CODE = "DISTRICT_CODE";
    public static final String _DISTRICT_NAME = "DISTRICT_NAME";
    /**
     * _INSERT_DATE and _PHYSICAL_PROGRESS_VALUE keep the leading underscore in the column name
     * itself, unlike the aliases around them.
     */
    public static final String _INSERT_DATE = "_INSERT_DATE";
    public static final String _PHYSICAL_PROGRESS_VALUE = "_PHYSICAL_PROGRESS_VALUE";
    public static final String _STATE_CODE = "STATE_CODE";
    public static final String _STATE_NAME = "STATE_NAME";
    /**
     * TALUKA_CODE and TALUKA_NAME are columns of the sarovar table only; the record table has
     * SUB_DISTRICT_CODE and SUB_DISTRICT_NAME and no taluka columns.
     */
    public static final String _TALUKA_CODE = "TALUKA_CODE";
    public static final String _TALUKA_NAME = "TALUKA_NAME";
    public static final String _VILLAGE_CODE = "VILLAGE_CODE";
    public static final String _VILLAGE_NAME = "VILLAGE_NAME";
    /**
     * This schema is one literal rather than being built from the constants, so renaming a
     * constant leaves this table unchanged and the new name no longer matches a column. Every
     * column except ID is TEXT, so values such as COST_UPTO_NOW, LATITUDE and LONGITUDE are stored
     * and read back as strings.
     */
    private final String CREATE_PHYSICAL_PROGRESS_DATA_TBL = ("CREATE TABLE PHYSICAL_PROGRESS_DATA_TBL(ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME_OF_SAROVAR TEXT,SAROVAR_ID TEXT,PHYSICAL_PROGRESS TEXT,STATE_NAME TEXT,DISTRICT_NAME TEXT,SUB_DISTRICT_NAME TEXT,VILLAGE_NAME TEXT,STATE_CODE TEXT,DISTRICT_CODE TEXT,SUB_DISTRICT_CODE TEXT,VILLAGE_CODE TEXT,PROJECT_STATUS TEXT,PHYSICAL_PROGRESS_PHOTO TEXT,USERNAME TEXT,LATITUDE TEXT,LONGITUDE TEXT,NO_OF_EMPLOYMENT TEXT,COST_UPTO_NOW TEXT,FOUNDATION_STONE_LAID_BY TEXT,FOUNDATION_STONE_LAID_BY_NAME TEXT,FOUNDATION_STONE_USER_GROUP_NAME TEXT,FOUNDATION_STONE_USER_GROUP_PURPOSE TEXT,FOUNDATION_STONE_LAID_by_REMARK TEXT,SURPLUS_SOIL_FOR TEXT,CATEGORY_OF_THE_DIGNITARY TEXT,NAME_OF_THE_DIGNITARY TEXT)");
    /**
     * There is no PHYSICAL_PROGRESS column and no unique column besides the generated ID, so the
     * CONFLICT_IGNORE used when inserting here never drops a repeated sarovar.
     */
    private final String CREATE_PHYSICAL_PROGRESS_SAROVAR_DATA = ("CREATE TABLE " + PHYSICAL_PROGRESS_SAROVAR_DATA + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + NAME_OF_SAROVAR + " TEXT," + SAROVAR_ID + " TEXT," + STATE_NAME + " TEXT," + DISTRICT_NAME + " TEXT," + _TALUKA_NAME + " TEXT," + VILLAGE_NAME + " TEXT," + STATE_CODE + " TEXT," + DISTRICT_CODE + " TEXT," + _TALUKA_CODE + " TEXT," + VILLAGE_CODE + " TEXT)");
    /**
     * _INSERT_DATE is TEXT, so ordering by it compares strings character by character; for example
     * "9" sorts ahead of "10" in descending order.
     */
    private final String CREATE_PHYSICAL_PROGRESS_VALUE_DATA_TBL = ("CREATE TABLE " + PHYSICAL_PROGRESS_VALUE_DATA_TBL + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + NAME_OF_SAROVAR + " TEXT," + SAROVAR_ID + " TEXT," + _INSERT_DATE + " TEXT," + _PHYSICAL_PROGRESS_VALUE + " TEXT)");

    /**
     * The file is neither opened nor created here; that happens on the first getWritableDatabase
     * or getReadableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    /**
     * This runs when the database file does not yet exist, and again from onUpgrade after the
     * drops, so both paths produce the same three empty tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(this.CREATE_PHYSICAL_PROGRESS_DATA_TBL);
        db.execSQL(this.CREATE_PHYSICAL_PROGRESS_SAROVAR_DATA);
        db.execSQL(this.CREATE_PHYSICAL_PROGRESS_VALUE_DATA_TBL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version rise, whatever oldVersion is, drops all three tables, so saved records in
        // PHYSICAL_PROGRESS_DATA_TBL are lost along with the downloaded lists.
        db.execSQL("DROP TABLE IF EXISTS PHYSICAL_PROGRESS_DATA_TBL");
        db.execSQL("DROP TABLE IF EXISTS PHYSICAL_PROGRESS_SAROVAR_DATA_TBL");
        db.execSQL("DROP TABLE IF EXISTS PHYSICAL_PROGRESS_VALUE_DATA_TBL");
        onCreate(db);
    }

    /**
     * Copies every field of the model except COLUMN_ID into column values. With isUpdate set, the
     * values overwrite the row whose ID equals getCOLUMN_ID(); otherwise a new row gets a
     * generated ID. The result is true whenever no exception is thrown, because the row count and
     * the new ID returned by SQLite are not checked, so an update that matches no row still
     * reports true.
     */
    public final boolean insertPhysicalProgressData(PhysicalProgressInsertModel physicalProgressInsertModel, boolean isUpdate) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(NAME_OF_SAROVAR, physicalProgressInsertModel.getNAME_OF_SAROVAR());
            contentValues.put(SAROVAR_ID, physicalProgressInsertModel.getSAROVAR_ID());
            contentValues.put(PHYSICAL_PROGRESS, physicalProgressInsertModel.getPHYSICAL_PROGRESS());
            contentValues.put(STATE_NAME, physicalProgressInsertModel.getSTATE_NAME());
            contentValues.put(DISTRICT_NAME, physicalProgressInsertModel.getDISTRICT_NAME());
            contentValues.put(SUB_DISTRICT_NAME, physicalProgressInsertModel.getSUB_DISTRICT_NAME());
            contentValues.put(VILLAGE_NAME, physicalProgressInsertModel.getVILLAGE_NAME());
            contentValues.put(STATE_CODE, physicalProgressInsertModel.getSTATE_CODE());
            contentValues.put(DISTRICT_CODE, physicalProgressInsertModel.getDISTRICT_CODE());
            contentValues.put(SUB_DISTRICT_CODE, physicalProgressInsertModel.getSUB_DISTRICT_CODE());
            contentValues.put(VILLAGE_CODE, physicalProgressInsertModel.getVILLAGE_CODE());
            contentValues.put(PROJECT_STATUS, physicalProgressInsertModel.getPROJECT_STATUS());
            contentValues.put(PHYSICAL_PROGRESS_PHOTO, physicalProgressInsertModel.getPHYSICAL_PROGRESS_PHOTO());
            contentValues.put(USERNAME, physicalProgressInsertModel.getUSERNAME());
            contentValues.put(LATITUDE, physicalProgressInsertModel.getLATITUDE());
            contentValues.put(LONGITUDE, physicalProgressInsertModel.getLONGITUDE());
            contentValues.put(NO_OF_EMPLOYMENT, physicalProgressInsertModel.getNO_OF_EMPLOYMENT());
            contentValues.put(COST_UPTO_NOW, physicalProgressInsertModel.getCOST_UPTO_NOW());
            contentValues.put(FOUNDATION_STONE_LAID_BY, physicalProgressInsertModel.getFOUNDATION_STONE_LAID_BY());
            contentValues.put(FOUNDATION_STONE_LAID_BY_NAME, physicalProgressInsertModel.getFOUNDATION_STONE_LAID_BY_NAME());
            contentValues.put(FOUNDATION_STONE_USER_GROUP_NAME, physicalProgressInsertModel.getFOUNDATION_STONE_USER_GROUP_NAME());
            contentValues.put(FOUNDATION_STONE_USER_GROUP_PURPOSE, physicalProgressInsertModel.getFOUNDATION_STONE_USER_GROUP_PURPOSE());
            contentValues.put(FOUNDATION_STONE_LAID_by_REMARK, physicalProgressInsertModel.getFOUNDATION_STONE_LAID_by_REMARK());
            contentValues.put(SURPLUS_SOIL_FOR, physicalProgressInsertModel.getSURPLUS_SOIL_FOR());
            contentValues.put(CATEGORY_OF_THE_DIGNITARY, physicalProgressInsertModel.getCATEGORY_OF_THE_DIGNITARY());
            contentValues.put(NAME_OF_THE_DIGNITARY, physicalProgressInsertModel.getNAME_OF_THE_DIGNITARY());
            // With CONFLICT_IGNORE, a constraint clash leaves the row as it was and raises no
            // exception.
            if (isUpdate) {
                // A null COLUMN_ID throws on toString and the catch turns that into false. The
                // spaces before "=" do not change the SQL.
                writableDatabase.updateWithOnConflict(PHYSICAL_PROGRESS_DATA_TBL, contentValues, ID + "    = ?", new String[]{physicalProgressInsertModel.getCOLUMN_ID().toString()}, SQLiteDatabase.CONFLICT_IGNORE);
            } else {
                // The literal here is the same string as PHYSICAL_PROGRESS_DATA_TBL.
                writableDatabase.insertWithOnConflict("PHYSICAL_PROGRESS_DATA_TBL", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Replaces the whole sarovar list. The table is emptied first, and then each item is inserted
     * in list order. An empty list leaves the table empty and returns false, since inserted keeps
     * its initial value. A failing item is skipped, but a later success sets the result back to
     * true; with three items where only the second throws, the method returns true.
     */
    public final boolean insertSarovarDetails(ArrayList<sarovarResItem> arrayList) {
        if (!deleteAllSarovarDetails()) {
            return false;
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        int size = arrayList.size();
        // holds the result of the last row written
        boolean inserted = false;
        // No transaction wraps the loop, so each insert commits on its own, and a crash part-way
        // through keeps the rows already written.
        for (int i = 0; i < size; i++) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put(NAME_OF_SAROVAR, arrayList.get(i).getName_sarovar());
                contentValues.put(SAROVAR_ID, arrayList.get(i).getSarovar_id());
                contentValues.put(STATE_NAME, arrayList.get(i).getState_name());
                contentValues.put(DISTRICT_NAME, arrayList.get(i).getDistrict_name());
                contentValues.put(_TALUKA_NAME, arrayList.get(i).getTaluka_name());
                contentValues.put(VILLAGE_NAME, arrayList.get(i).getVillage_name());
                contentValues.put(STATE_CODE, arrayList.get(i).getState_code());
                contentValues.put(DISTRICT_CODE, arrayList.get(i).getDistrict_code());
                contentValues.put(_TALUKA_CODE, arrayList.get(i).getTaluka_code());
                contentValues.put(VILLAGE_CODE, arrayList.get(i).getVillage_code());
                writableDatabase.insertWithOnConflict(PHYSICAL_PROGRESS_SAROVAR_DATA, null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
                inserted = true;
            } catch (Exception e) {
                e.printStackTrace();
                inserted = false;
            }
        }
        return inserted;
    }

    /**
     * Empties the sarovar table with one statement. An SQL error comes out of execSQL as an
     * exception rather than as a false result.
     */
    public final boolean deleteAllSarovarDetails() {
        getWritableDatabase().execSQL("delete from PHYSICAL_PROGRESS_SAROVAR_DATA_TBL");
        return true;
    }

    /**
     * Reads every row in table order into sarovarResItem objects, passing name, id, state,
     * district, taluka and village, then the four codes in the same order. Returns an empty list
     * when the table is empty. The annotation silences the lint warning that getColumnIndex may
     * return -1.
     */
    @SuppressLint({"Range"})
    public final ArrayList<sarovarResItem> getAllSarovarDetails() {
        Cursor cursor = getReadableDatabase().rawQuery("select * from PHYSICAL_PROGRESS_SAROVAR_DATA_TBL", new String[0]);
        ArrayList<sarovarResItem> arrayList = new ArrayList<>();
        // The do-while reads before it tests, so it may start only after moveToFirst has placed
        // the cursor on a row.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                try {
                    String nameSarovar = cursor.getString(cursor.getColumnIndex(NAME_OF_SAROVAR));
                    String sarovarId = cursor.getString(cursor.getColumnIndex(SAROVAR_ID));
                    String stateName = cursor.getString(cursor.getColumnIndex(_STATE_NAME));
                    String districtName = cursor.getString(cursor.getColumnIndex(_DISTRICT_NAME));
                    String talukaName = cursor.getString(cursor.getColumnIndex(_TALUKA_NAME));
                    String villageName = cursor.getString(cursor.getColumnIndex(_VILLAGE_NAME));
                    String stateCode = cursor.getString(cursor.getColumnIndex(_STATE_CODE));
                    String districtCode = cursor.getString(cursor.getColumnIndex(_DISTRICT_CODE));
                    String talukaCode = cursor.getString(cursor.getColumnIndex(_TALUKA_CODE));
                    String villageCode = cursor.getString(cursor.getColumnIndex(_VILLAGE_CODE));
                    arrayList.add(new sarovarResItem(nameSarovar, sarovarId, stateName, districtName, talukaName, villageName, stateCode, districtCode, talukaCode, villageCode));
                } catch (Exception ignored) {
                    // a row that cannot be read is skipped
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Rebuilds one model per saved record, including COLUMN_ID, which is the value that
     * insertPhysicalProgressData with isUpdate and deleteSavedRecord match on. There is no try
     * around each row here, unlike getAllSarovarDetails, so an exception while reading any row
     * leaves the method without returning a list.
     */
    @SuppressLint({"Range"})
    public final ArrayList<PhysicalProgressInsertModel> getAllSaveRecord() {
        Cursor cursor = getReadableDatabase().rawQuery("select * from PHYSICAL_PROGRESS_DATA_TBL", new String[0]);
        ArrayList<PhysicalProgressInsertModel> arrayList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                PhysicalProgressInsertModel physicalProgressInsertModel = new PhysicalProgressInsertModel();
                // SQLite hands back the INTEGER ID as text, so 7 becomes "7", the form later
                // passed back as the ID argument.
                physicalProgressInsertModel.setCOLUMN_ID(cursor.getString(cursor.getColumnIndex(ID)));
                physicalProgressInsertModel.setNAME_OF_SAROVAR(cursor.getString(cursor.getColumnIndex(NAME_OF_SAROVAR)));
                physicalProgressInsertModel.setSAROVAR_ID(cursor.getString(cursor.getColumnIndex(SAROVAR_ID)));
                physicalProgressInsertModel.setPHYSICAL_PROGRESS(cursor.getString(cursor.getColumnIndex(PHYSICAL_PROGRESS)));
                physicalProgressInsertModel.setSTATE_NAME(cursor.getString(cursor.getColumnIndex(STATE_NAME)));
                physicalProgressInsertModel.setDISTRICT_NAME(cursor.getString(cursor.getColumnIndex(DISTRICT_NAME)));
                physicalProgressInsertModel.setSUB_DISTRICT_NAME(cursor.getString(cursor.getColumnIndex(SUB_DISTRICT_NAME)));
                physicalProgressInsertModel.setVILLAGE_NAME(cursor.getString(cursor.getColumnIndex(VILLAGE_NAME)));
                physicalProgressInsertModel.setSTATE_CODE(cursor.getString(cursor.getColumnIndex(STATE_CODE)));
                physicalProgressInsertModel.setDISTRICT_CODE(cursor.getString(cursor.getColumnIndex(DISTRICT_CODE)));
                physicalProgressInsertModel.setSUB_DISTRICT_CODE(cursor.getString(cursor.getColumnIndex(SUB_DISTRICT_CODE)));
                physicalProgressInsertModel.setVILLAGE_CODE(cursor.getString(cursor.getColumnIndex(VILLAGE_CODE)));
                physicalProgressInsertModel.setPROJECT_STATUS(cursor.getString(cursor.getColumnIndex(PROJECT_STATUS)));
                physicalProgressInsertModel.setPHYSICAL_PROGRESS_PHOTO(cursor.getString(cursor.getColumnIndex(PHYSICAL_PROGRESS_PHOTO)));
                physicalProgressInsertModel.setUSERNAME(cursor.getString(cursor.getColumnIndex(USERNAME)));
                physicalProgressInsertModel.setLATITUDE(cursor.getString(cursor.getColumnIndex(LATITUDE)));
                physicalProgressInsertModel.setLONGITUDE(cursor.getString(cursor.getColumnIndex(LONGITUDE)));
                physicalProgressInsertModel.setNO_OF_EMPLOYMENT(cursor.getString(cursor.getColumnIndex(NO_OF_EMPLOYMENT)));
                physicalProgressInsertModel.setCOST_UPTO_NOW(cursor.getString(cursor.getColumnIndex(COST_UPTO_NOW)));
                physicalProgressInsertModel.setFOUNDATION_STONE_LAID_BY(cursor.getString(cursor.getColumnIndex(FOUNDATION_STONE_LAID_BY)));
                physicalProgressInsertModel.setFOUNDATION_STONE_LAID_BY_NAME(cursor.getString(cursor.getColumnIndex(FOUNDATION_STONE_LAID_BY_NAME)));
                physicalProgressInsertModel.setFOUNDATION_STONE_LAID_by_REMARK(cursor.getString(cursor.getColumnIndex(FOUNDATION_STONE_LAID_by_REMARK)));
                physicalProgressInsertModel.setFOUNDATION_STONE_USER_GROUP_NAME(cursor.getString(cursor.getColumnIndex(FOUNDATION_STONE_USER_GROUP_NAME)));
                physicalProgressInsertModel.setFOUNDATION_STONE_USER_GROUP_PURPOSE(cursor.getString(cursor.getColumnIndex(FOUNDATION_STONE_USER_GROUP_PURPOSE)));
                physicalProgressInsertModel.setSURPLUS_SOIL_FOR(cursor.getString(cursor.getColumnIndex(SURPLUS_SOIL_FOR)));
                physicalProgressInsertModel.setCATEGORY_OF_THE_DIGNITARY(cursor.getString(cursor.getColumnIndex(CATEGORY_OF_THE_DIGNITARY)));
                physicalProgressInsertModel.setNAME_OF_THE_DIGNITARY(cursor.getString(cursor.getColumnIndex(NAME_OF_THE_DIGNITARY)));
                arrayList.add(physicalProgressInsertModel);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Always reports true; an SQL error comes out of execSQL as an exception instead.
     */
    public final boolean deleteAllPhysicalProgressValueData() {
        getWritableDatabase().execSQL("delete from PHYSICAL_PROGRESS_VALUE_DATA_TBL");
        return true;
    }

    /**
     * Follows the same replace-all pattern as insertSarovarDetails for the dated value table.
     * After a call, the table holds only those items of the given list whose insert did not throw,
     * and the result reflects the last item alone.
     */
    public final boolean insertPhysicalProgressValueData(ArrayList<PhysicalProgressData> arrayList) {
        if (!deleteAllPhysicalProgressValueData()) {
            return false;
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        int size = arrayList.size();
        // holds the result of the last row written
        boolean inserted = false;
        for (int i = 0; i < size; i++) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put(NAME_OF_SAROVAR, arrayList.get(i).getName_sarovar());
                contentValues.put(SAROVAR_ID, arrayList.get(i).getSarovar_id());
                contentValues.put(_INSERT_DATE, arrayList.get(i).getInsert_date());
                contentValues.put(_PHYSICAL_PROGRESS_VALUE, arrayList.get(i).getPhysical_progress());
                writableDatabase.insertWithOnConflict(PHYSICAL_PROGRESS_VALUE_DATA_TBL, null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
                inserted = true;
            } catch (Exception e) {
                e.printStackTrace();
                inserted = false;
            }
        }
        return inserted;
    }

    /**
     * Removes the saved record whose ID is given, once it has been uploaded. Always returns true.
     */
    public final boolean deleteSavedRecord(String id) {
        // The ID is bound as an argument, and the count returned by delete is dropped, so an ID
        // that matches no row goes unreported.
        getWritableDatabase().delete(PHYSICAL_PROGRESS_DATA_TBL, ID + " = ?", new String[]{id});
        return true;
    }

    /**
     * Clears every saved record at once, unlike deleteSavedRecord; the sarovar list and the
     * progress values are left untouched.
     */
    public final boolean deleteAllSavedData() {
        getWritableDatabase().execSQL("delete from PHYSICAL_PROGRESS_DATA_TBL");
        return true;
    }

    /**
     * Matches on NAME_OF_SAROVAR, not SAROVAR_ID, so sarovars that share a name compete for the
     * single row returned. Because of limit 1 the list holds at most one element and the do-while
     * runs at most once. The list is empty when no value is stored for that name.
     */
    @SuppressLint({"Range"})
    public final ArrayList<PhysicalProgressData> getSelectedSarovarPhysicalProgressdataForOffline(String sarovarname) {
        ArrayList<PhysicalProgressData> arrayList = new ArrayList<>();
        // latest progress value of the given sarovar
        String query = "select * from PHYSICAL_PROGRESS_VALUE_DATA_TBL where NAME_OF_SAROVAR = ? order by _INSERT_DATE  DESC limit 1";
        // The name is bound as an argument, so any quotes in it are taken literally and cannot end
        // the SQL string.
        Cursor cursor = getReadableDatabase().rawQuery(query, new String[]{sarovarname});
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                String nameSarovar = cursor.getString(cursor.getColumnIndex(NAME_OF_SAROVAR));
                String sarovarId = cursor.getString(cursor.getColumnIndex(SAROVAR_ID));
                String insertDate = cursor.getString(cursor.getColumnIndex(_INSERT_DATE));
                String physicalProgressValue = cursor.getString(cursor.getColumnIndex(_PHYSICAL_PROGRESS_VALUE));
                arrayList.add(new PhysicalProgressData(nameSarovar, sarovarId, insertDate, physicalProgressValue));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }
}
