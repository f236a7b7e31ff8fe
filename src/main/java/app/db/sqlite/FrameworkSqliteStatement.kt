/*
 * Extends the program adapter for SQLiteStatement: binds come from the parent, while execute,
 * insert, update/delete and single-value queries forward directly to the statement.
 */
package app.db.sqlite

import androidx.sqlite.db.SupportSQLiteStatement
import android.database.sqlite.SQLiteStatement

/**
 * The same statement goes to the parent constructor, so binds and executes act on one object.
 */
class FrameworkSqliteStatement(private val statement: SQLiteStatement) :
    FrameworkSqliteProgram(statement), SupportSQLiteStatement {
    override fun execute() = statement.execute()
    override fun executeInsert() = statement.executeInsert()
    override fun executeUpdateDelete() = statement.executeUpdateDelete()
    override fun simpleQueryForLong() = statement.simpleQueryForLong()
    override fun simpleQueryForString(): String? = statement.simpleQueryForString()
}
