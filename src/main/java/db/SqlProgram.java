/*
 * Lets query code bind values by 1-based index without depending on a concrete SQLite program
 * class.
 */
package db;

/** The binds of a compiled SQL program (android.database.sqlite.SQLiteProgram's), 1-based. */
public interface SqlProgram {
    void bindNull(int index);

    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindString(int index, String value);
}
