/*
 * Persists string settings in a device record store, each record holding the bytes of #key#value.
 * Get scans every record and returns the text after the last matching marker. Set rewrites each
 * matching record and falls back to Add when none matched, and Add appends a record. Each call
 * opens and closes the store itself, sharing only the static rs field.
 */
package com;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Configuration {

    static String rsName = "loveSMS_11";
    private static RecordStore rs;

    private Configuration() {
    }

    public static String Get(String param) {

        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";

        try {
            // Opening with create set means the first Get on a new device finds no records and
            // returns the empty string.
            rs = RecordStore.openRecordStore(rsName, true);
            // Traverse the record store searching for data
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                // Get the tag and value pair
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);

                // A substring test: the record #CheckADD#Yes yields Yes for param CheckADD, and a
                // later matching record overwrites an earlier result.
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam) + tmpParam.length());
                }

            }
            rs.closeRecordStore();
            return valueRecord;
        } catch (RecordStoreException e) {
            // Null here differs from the empty string returned for a missing key, so callers see
            // the two cases apart.
            return null;
        }
    }

    public static String Set(String param, String val) {

        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";

        try {
            rs = RecordStore.openRecordStore(rsName, true);

            // Traverse the record store searching for data
            for (int i = 1; i <= rs.getNumRecords(); i++) {

                tmpParam = "#" + param + "#";

                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);

                // Check if this record is of the data
                // we are looking for, which check to see if it contains
                // the name of the data we are looking for.

                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = "#" + param + "#" + val;

                    rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord.getBytes().length);

                }

            }
            rs.closeRecordStore();
            // valueRecord is still its initial empty literal only when no record matched, so the
            // pair is then appended as a new record.
            if (valueRecord == "") {
                Add(param, val);
            }
            return "";
        } catch (RecordStoreException e) {
            return e.getMessage();
        }

    }

    public static String Add(String param, String val) {
        try {

            rs = RecordStore.openRecordStore(rsName, true);
            val = "#" + param + "#" + val;
            rs.addRecord(val.getBytes(), 0, val.getBytes().length);

            rs.closeRecordStore();

        } catch (RecordStoreException e) {
            return e.getMessage();
        }
        return "";

    }
}
