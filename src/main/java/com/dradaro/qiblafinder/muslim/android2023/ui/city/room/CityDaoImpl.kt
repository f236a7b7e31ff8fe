/*
 * Stores, removes, lists and checks city rows in the SQLite table city_table_name through Room's
 * connection-based API, mapping each row to a ten-field CityModel. Each public method hands a
 * lambda to Room. Writes go through performBlocking on a writable connection inside a transaction,
 * the existence check uses a read-only connection, and the full list is exposed as LiveData built
 * by the database's invalidation tracker. The lambdas call private run and execute helpers, which
 * prepare a statement, step it and close it in a finally block, or pass the entity to adapter
 * classes that supply SQL text and bind fields by position.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.city.room

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

// Dao implementation
class CityDaoImpl(
    private val database: RoomDatabase
) : CityDao {

    // Entity adapters
    private val insertionAdapter: CityInsertionAdapter = CityInsertionAdapter()
    /**
     * The adapter classes declare no fields of their own, and each call binds the entity it is
     * given, so one instance of each serves every call on this dao.
     */
    private val deletionAdapter: CityDeletionAdapter = CityDeletionAdapter()
    private val updateAdapter: CityUpdateAdapter = CityUpdateAdapter()

    /**
     * The row is chosen by id alone (see CityDeletionAdapter), so the other fields of cityModel
     * play no part in what is deleted.
     */
    override fun deleteCity(cityModel: CityModel) {
        performBlocking(
            database,
            false,
            true,
        ) { connection: SQLiteConnection ->
            val _result: Unit = runDeleteCity(cityModel, connection)
            return@performBlocking _result
        }
    }

    /**
     * The list, which may be null, is forwarded unchanged with no null or empty check at this
     * level.
     */
    override fun insertCities(cityList: List<CityModel>?) {
        performBlocking(
            database,
            false,
            true,
        ) { connection: SQLiteConnection ->
            val _result: Unit = runInsertCities(cityList, connection)
            return@performBlocking _result
        }
    }

    /**
     * No SQL runs here. The query runs when the LiveData is observed, and again each time the
     * invalidation tracker reports a write to city_table_name, so inserts and deletes made through
     * this dao push a fresh full list to observers. The false argument means the query is not
     * wrapped in a transaction.
     */
    override fun getCities(): LiveData<List<CityModel>> {
        val _sql: String = "SELECT * FROM city_table_name"
        return database.invalidationTracker.createLiveData(
            arrayOf("city_table_name"),
            false,
        ) { connection: SQLiteConnection ->
            val _result: List<CityModel> = runQueryAllCities(_sql, connection)
            return@createLiveData _result
        }
    }

    /**
     * A DELETE with no WHERE clause empties the whole table, and because it writes to
     * city_table_name, observers of getCities then receive an empty list.
     */
    override fun deleteAllCities() {
        val _sql: String = "DELETE FROM city_table_name"
        performBlocking(
            database,
            false,
            true,
        ) { connection: SQLiteConnection ->
            val _result: Unit = executeSql(_sql, connection)
            return@performBlocking _result
        }
    }

    /**
     * Runs synchronously on the caller's thread with a read-only connection and no transaction,
     * and returns the Boolean directly instead of LiveData.
     */
    override fun cityExists(id: String): Boolean {
        val _sql: String = "SELECT EXISTS(SELECT * FROM city_table_name WHERE id = ?)"
        val _result: Boolean = performBlocking(
            database,
            true,
            false,
        ) { connection: SQLiteConnection ->
            val _result: Boolean = runQueryCityExists(_sql, id, connection)
            return@performBlocking _result
        }
        return _result
    }

    /**
     * Uses INSERT OR REPLACE, so a row that would clash on a unique column is replaced rather than
     * raising an error. Adding the same city twice therefore keeps only the latest field values.
     */
    override fun addCity(cityModel: CityModel) {
        performBlocking(
            database,
            false,
            true,
        ) { connection: SQLiteConnection ->
            val _result: Unit = runInsertCity(cityModel, connection)
            return@performBlocking _result
        }
    }

    /**
     * Only used for statements that return no rows, so a single step() executes it fully. The
     * finally block closes the statement even when step throws.
     */
    private fun executeSql(sql: String, connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    private fun runDeleteCity(city: CityModel, connection: SQLiteConnection) {
        deletionAdapter.handle(connection, city)
    }

    private fun runQueryAllCities(
        sql: String,
        connection: SQLiteConnection
    ): List<CityModel> {
        // Column positions are looked up by name once, before the loop, because SELECT * leaves
        // their order to the table definition. getColumnIndexOrThrow fails at once if a column is
        // renamed or dropped.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            val col_id: Int = getColumnIndexOrThrow(_stmt, "id")
            val col_country: Int = getColumnIndexOrThrow(_stmt, "country")
            val col_countryName: Int = getColumnIndexOrThrow(_stmt, "countryName")
            val col_isAState: Int = getColumnIndexOrThrow(_stmt, "isAState")
            val col_lat: Int = getColumnIndexOrThrow(_stmt, "lat")
            val col_lng: Int = getColumnIndexOrThrow(_stmt, "lng")
            val col_cityName: Int = getColumnIndexOrThrow(_stmt, "cityName")
            val col_qiblaDegree: Int = getColumnIndexOrThrow(_stmt, "qiblaDegree")
            val col_selected: Int = getColumnIndexOrThrow(_stmt, "selected")
            val col_stateName: Int = getColumnIndexOrThrow(_stmt, "stateName")

            val result = mutableListOf<CityModel>()
            // Each step() moves to the next row and returns false after the last one, so an empty
            // table yields an empty list, never null.
            while(_stmt.step()) {
                val _item: CityModel
                val id: String
                id = _stmt.getText(col_id)
                val country: String
                country = _stmt.getText(col_country)
                val countryName: String
                countryName = _stmt.getText(col_countryName)
                val isAState: Boolean
                // Booleans are stored as integers, and any non-zero value reads as true: 1 and 2
                // both give true, and only 0 gives false.
                val col_isAState_result: Int = _stmt.getLong(col_isAState).toInt()
                isAState = col_isAState_result != 0
                val lat: Double
                lat = _stmt.getDouble(col_lat)
                val lng: Double
                lng = _stmt.getDouble(col_lng)
                val cityName: String
                cityName = _stmt.getText(col_cityName)
                val qiblaDegree: Double
                qiblaDegree = _stmt.getDouble(col_qiblaDegree)
                val selected: Boolean
                val col_selected_result: Int = _stmt.getLong(col_selected).toInt()
                selected = col_selected_result != 0
                val stateName: String
                stateName = _stmt.getText(col_stateName)
                // The argument order must match CityModel's constructor: id, country, countryName,
                // isAState, lat, lng, cityName, qiblaDegree, selected, stateName.
                _item = CityModel(id,country,countryName,isAState,lat,lng,cityName,qiblaDegree,selected,stateName)
                result.add(_item)
            }
            return result
        } finally {
            _stmt.close()
        }
    }

    private fun runInsertCity(city: CityModel, connection: SQLiteConnection) {
        insertionAdapter.insert(connection, city)
    }

    // Runs the interface's default implementation inside the transaction
    private fun runInsertCities(cityList: List<CityModel>?, connection: SQLiteConnection) {
        super.insertCities(cityList)
    }

    private fun runQueryCityExists(
        sql: String,
        cityId: String,
        connection: SQLiteConnection
    ): Boolean {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            // Parameter indexes start at 1, and this fills the single ? in the WHERE clause.
            _stmt.bindText(1, cityId)
            val _result: Boolean
            // SELECT EXISTS always yields one row holding 0 or 1, so the else branch only covers a
            // result with no row.
            if (_stmt.step()) {
                val _tmp: Int = _stmt.getLong(0).toInt()
                _result = _tmp != 0
            } else {
                _result = false
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Supplies the SQL and bindings for Room's insert helper. The same CityModel-to-parameter
     * mapping is repeated in CityUpdateAdapter, so a new column must be added to both, and to the
     * reader in runQueryAllCities.
     */
    private class CityInsertionAdapter : EntityInsertAdapter<CityModel>() {

        /**
         * Creates the SQL query to add an object to the local database.
         *
         * @return SQL query to insert an entry into the database.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `city_table_name` (`id`,`country`,`countryName`," +
                    "`isAState`,`lat`,`lng`,`cityName`," +
                    "`qiblaDegree`,`selected`,`stateName`) " +
                    "VALUES (?,?,?,?,?,?,?,?,?,?)"

        /**
         * Binds all arguments to the `INSERT` SQL query.
         *
         * @param statement Statement used to bind values to the insert query.
         * @param entity Object whose data is used in the query execution.
         */
        override fun bind(statement: SQLiteStatement, entity: CityModel) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.country)
            statement.bindText(3, entity.countryName)
            // Booleans are written as 1L or 0L, which matches the != 0 test used when they are
            // read back.
            statement.bindLong(4, if (entity.isAState) 1L else 0L)
            statement.bindDouble(5, entity.lat)
            statement.bindDouble(6, entity.lng)
            statement.bindText(7, entity.cityName)
            statement.bindDouble(8, entity.qiblaDegree)
            statement.bindLong(9, if (entity.selected) 1L else 0L)
            statement.bindText(10, entity.stateName)
        }
    }

    /**
     * Matches rows by id alone, so deleting a city that is not stored affects zero rows and raises
     * no error.
     */
    private class CityDeletionAdapter : EntityDeleteOrUpdateAdapter<CityModel>() {

        /**
         * Creates the SQL query to delete an object from the local database.
         *
         * @return SQL query to delete an entry from the database.
         */
        override fun createQuery(): String = "DELETE FROM `city_table_name` WHERE `id` = ?"

        /**
         * Binds all arguments to the `DELETE` SQL query.
         *
         * @param statement Statement used to bind values to the delete query.
         * @param entity Object whose data is used in the query execution.
         */
        override fun bind(statement: SQLiteStatement, entity: CityModel) {
            statement.bindText(1, entity.id)
        }
    }

    /**
     * Positions 1 to 10 set every column, and position 11 feeds the WHERE clause. Both take
     * entity.id, so an update rewrites a row's id to the same value and never moves it to a new
     * id. OR ABORT makes a constraint violation stop this statement and undo its changes.
     */
    private class CityUpdateAdapter : EntityDeleteOrUpdateAdapter<CityModel>() {

        /**
         * Creates the SQL query to update an object in the local database.
         *
         * @return SQL query to update an entry in the database.
         */
        override fun createQuery(): String =
            "UPDATE OR ABORT `city_table_name` SET " +
                    "`id` = ?," +
                    "`country` = ?," +
                    "`countryName` = ?," +
                    "`isAState` = ?," +
                    "`lat` = ?," +
                    "`lng` = ?," +
                    "`cityName` = ?," +
                    "`qiblaDegree` = ?," +
                    "`selected` = ?," +
                    "`stateName` = ? " +
                    "WHERE `id` = ?"

        /**
         * Binds all arguments to the `UPDATE` SQL query.
         *
         * @param statement Statement used to bind values to the update query.
         * @param entity Object whose data is used in the query execution.
         */
        override fun bind(statement: SQLiteStatement, entity: CityModel) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.country)
            statement.bindText(3, entity.countryName)
            statement.bindLong(4, if (entity.isAState) 1L else 0L)
            statement.bindDouble(5, entity.lat)
            statement.bindDouble(6, entity.lng)
            statement.bindText(7, entity.cityName)
            statement.bindDouble(8, entity.qiblaDegree)
            statement.bindLong(9, if (entity.selected) 1L else 0L)
            statement.bindText(10, entity.stateName)
            statement.bindText(11, entity.id)
        }
    }

    companion object {
        // No type converters are needed by this dao
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
