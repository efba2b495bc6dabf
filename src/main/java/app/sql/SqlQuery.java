/*
 * Declares a query that writes its own arguments into a SqlProgram's binds.
 */
package app.sql;

import db.SqlProgram;

/** A query that binds its own arguments to a compiled program. */
public interface SqlQuery {
    void bindArgs(SqlProgram statement);
}
