/*
 * Adapts an Android framework SQLiteProgram to the androidx SupportSQLiteProgram interface by
 * forwarding each bind, clear and close call unchanged to the wrapped program.
 */
package app.db.sqlite

import androidx.sqlite.db.SupportSQLiteProgram
import android.database.sqlite.SQLiteProgram

/**
 * Open so the statement adapter can extend it and inherit these bind methods; indices use SQLite's
 * 1-based parameter numbering.
 */
open class FrameworkSqliteProgram(private val program: SQLiteProgram) : SupportSQLiteProgram {
    override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)
    override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)
    override fun close() = program.close()
    override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
    override fun bindNull(index: Int) = program.bindNull(index)
    override fun bindString(index: Int, value: String) = program.bindString(index, value)
    override fun clearBindings() = program.clearBindings()
}
