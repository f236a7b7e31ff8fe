package app.db.sqlite

import sqlite.SqliteStatement
import android.database.sqlite.SQLiteStatement

/**
 * The same statement goes to the base class, so binds and executes share one program.
 */
class FrameworkSqliteStatement(private val statement: SQLiteStatement) :
    FrameworkSqliteProgram(statement), SqliteStatement {
    override fun execute() = statement.execute()
    override fun executeInsert() = statement.executeInsert()
    override fun executeUpdateDelete() = statement.executeUpdateDelete()
}
