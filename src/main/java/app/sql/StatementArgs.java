/*
 * Plays several roles through two untyped slots, owner and values, whose meaning depends on the
 * constructor used. Each method casts the slots to the types it needs: bindArgs reads values as an
 * Object[] of SQL arguments, and isBitSet treats owner as EventFlags. reportError pairs a
 * PendingReport owner with a Throwable value, and onResult and getName use a String owner with a
 * NameRegistry value. Calling a method on an instance built for another role can fail with
 * ClassCastException.
 */
package app.sql;

import android.util.SparseArray;

import java.io.Serializable;
import java.util.Objects;

import db.SqlProgram;
import internal.ErrorReporter;
import internal.EventFlags;
import internal.EventRecord;
import internal.NameRegistry;
import internal.NamedListener;
import internal.PendingReport;
import internal.ReportTarget;
import internal.ResultListener;
import internal.SourceHandle;
import internal.StatusHolder;

public final class StatementArgs implements SqlQuery, ResultListener, NamedListener {
    public final Object owner;
    public Object values;

    /**
     * Serves two roles: values as the Object[] read by bindArgs, or owner as a PendingReport with
     * values as the Throwable read by reportError.
     */
    public StatementArgs(Object obj, Serializable serializable) {
        this.owner = obj;
        this.values = serializable;
    }

    @Override
    public final void bindArgs(SqlProgram statement) {
        Object[] args = (Object[]) this.values;
        if (args != null) {
            // Bind positions are 1-based.
            int index = 0;
            for (Object obj : args) {
                index++;
                if (obj == null) {
                    statement.bindNull(index);
                } else if (obj instanceof byte[]) {
                    statement.bindBlob(index, (byte[]) obj);
                } else {
                    double doubleValue = 0.0d;
                    long longValue = 0;
                    // Float is widened to double, and Integer, Short and Byte to long, so only two
                    // numeric kinds are ever bound.
                    if (obj instanceof Float) {
                        doubleValue = ((Float) obj).floatValue();
                        statement.bindDouble(index, doubleValue);
                    } else if (obj instanceof Double) {
                        doubleValue = ((Double) obj).doubleValue();
                        statement.bindDouble(index, doubleValue);
                    } else if (obj instanceof Long) {
                        longValue = ((Long) obj).longValue();
                        statement.bindLong(index, longValue);
                    } else if (obj instanceof Integer) {
                        longValue = ((Integer) obj).intValue();
                        statement.bindLong(index, longValue);
                    } else if (obj instanceof Short) {
                        longValue = ((Short) obj).shortValue();
                        statement.bindLong(index, longValue);
                    } else if (obj instanceof Byte) {
                        longValue = ((Byte) obj).byteValue();
                        statement.bindLong(index, longValue);
                    } else if (obj instanceof String) {
                        statement.bindString(index, (String) obj);
                    } else if (obj instanceof Boolean) {
                        // Booleans are stored as 1 or 0. For example, {null, 5, 2.5f, "x", true}
                        // binds null at 1, long 5 at 2, double 2.5 at 3, the string at 4 and long
                        // 1 at 5.
                        longValue = ((Boolean) obj).booleanValue() ? 1L : 0L;
                        statement.bindLong(index, longValue);
                    } else {
                        // Any other type, such as Character, stops binding here, and positions
                        // before it stay bound.
                        throw new IllegalArgumentException("Cannot bind " + obj + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }
                }
            }
        }
    }

    /**
     * Needs an instance built by the EventFlags constructor.
     */
    public final boolean isBitSet(int index) {
        return ((EventFlags) this.owner).flags.get(index);
    }

    /**
     * The error reporter arrives as obj. The target and message come from the PendingReport owner,
     * and the cause comes from values.
     */
    @Override
    public final void reportError(Object obj) {
        ((ErrorReporter) obj).report((ReportTarget) ((PendingReport) this.owner).target, ((PendingReport) this.owner).message, (Throwable) this.values);
    }

    @Override
    public final void ignoreError(Throwable error) {
    }

    /**
     * The holder's flag is set before the name is registered, so the flag stays set even if
     * registration throws.
     */
    @Override
    public final void onResult(Object obj) {
        ((StatusHolder) obj).flagged = true;
        ((NameRegistry) this.values).registry.register((String) this.owner);
    }

    @Override
    public final String getName() {
        return (String) this.owner;
    }

    public StatementArgs(EventFlags owner, SparseArray mUris) {
        this.owner = owner;
        // For each of owner's flags in order, copies the EventRecord stored under that flag in
        // mUris. A flag with no record throws NullPointerException from requireNonNull.
        SparseArray sparseArray = new SparseArray(owner.flags.size());
        for (int index = 0; index < owner.flags.size(); index++) {
            int flag = owner.flagAt(index);
            EventRecord record = (EventRecord) mUris.get(flag);
            Objects.requireNonNull(record);
            sparseArray.append(flag, record);
        }
        this.values = sparseArray;
    }

    public StatementArgs(SourceHandle owner) {
        // values stays null, so bindArgs binds nothing for this instance.
        this.owner = owner;
    }

    /**
     * The order is swapped: the registry goes into values and the name into owner, which is what
     * onResult and getName expect.
     */
    public StatementArgs(NameRegistry owner, String str) {
        this.values = owner;
        this.owner = str;
    }
}
