package com.dradaro.qiblafinder.muslim.android2023.ui.city.room

import androidx.room.InvalidationTracker
import kotlin.reflect.KClass
import r3.D_2
import x3.q_2
import z3.b_2

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class CityDatabase_Impl : CityDatabase() {
  /**
   * The DAO is built on first use and then shared by every getCityDao call on this database.
   */
  private val _cityDao: Lazy<CityDao> = lazy {
    CityDaoImpl(this)
  }

  override fun o(): D_2 {
    // The schema version is 1. The first hash must equal the identity hash inserted into
    // room_master_table below.
    val _openDelegate: D_2 = object : D_2(1,
        "7a0130ac2bf301a4836e7a594aa56739", "04ed748a829ba338db185ca6be714ceb") {
      override fun a(connection: b_2) {
        // These columns must stay in step with CityModel and with the map in j(). Because id is
        // the TEXT primary key, two rows cannot share an id.
        z3.a_2.a(connection,
            "CREATE TABLE IF NOT EXISTS `city_table_name` (`id` TEXT NOT NULL, `country` TEXT NOT NULL, `countryName` TEXT NOT NULL, `isAState` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `cityName` TEXT NOT NULL, `qiblaDegree` REAL NOT NULL, `selected` INTEGER NOT NULL, `stateName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        z3.a_2.a(connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        z3.a_2.a(connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a0130ac2bf301a4836e7a594aa56739')")
      }

      override fun b(connection: b_2) {
        // Dropping the table discards every stored city.
        z3.a_2.a(connection, "DROP TABLE IF EXISTS `city_table_name`")
      }

      override fun f(connection: b_2) {
      }

      override fun g(connection: b_2) {
        this@CityDatabase_Impl.L(connection)
      }

      override fun h(connection: b_2) {
      }

      override fun i(connection: b_2) {
        x3.b_2.b(connection)
      }

      // Builds the expected table description and compares it with the one read from the open
      // connection. A mismatch returns false with both descriptions; a match returns true.
      override fun j(connection: b_2): D_2.a_2 {
        val _columnsCityTableName: MutableMap<String, q_2.a_2> = LinkedHashMap()
        // Only id carries 1 in this slot, and 0 elsewhere, mirroring id as the sole PRIMARY KEY
        // column.
        _columnsCityTableName.put("id", q_2.a_2("id", "TEXT", true, 1, null, 1))
        _columnsCityTableName.put("country", q_2.a_2("country", "TEXT", true, 0, null, 1))
        _columnsCityTableName.put("countryName", q_2.a_2("countryName", "TEXT", true, 0, null, 1))
        _columnsCityTableName.put("isAState", q_2.a_2("isAState", "INTEGER", true, 0, null, 1))
        _columnsCityTableName.put("lat", q_2.a_2("lat", "REAL", true, 0, null, 1))
        _columnsCityTableName.put("lng", q_2.a_2("lng", "REAL", true, 0, null, 1))
        _columnsCityTableName.put("cityName", q_2.a_2("cityName", "TEXT", true, 0, null, 1))
        _columnsCityTableName.put("qiblaDegree", q_2.a_2("qiblaDegree", "REAL", true, 0, null, 1))
        _columnsCityTableName.put("selected", q_2.a_2("selected", "INTEGER", true, 0, null, 1))
        _columnsCityTableName.put("stateName", q_2.a_2("stateName", "TEXT", true, 0, null, 1))
        // The table has no foreign keys or indices, so both expected sets stay empty to equal what
        // is on disk.
        val _foreignKeysCityTableName: MutableSet<q_2.d_2> = LinkedHashSet()
        val _indicesCityTableName: MutableSet<q_2.e_2> = LinkedHashSet()
        val _infoCityTableName: q_2 = q_2("city_table_name", _columnsCityTableName,
            _foreignKeysCityTableName, _indicesCityTableName)
        val _existingCityTableName: q_2 = q_2.e.b(connection, "city_table_name")
        if (!_infoCityTableName.equals(_existingCityTableName)) {
          return D_2.a_2(false,
              """
              |city_table_name(com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel).
              | Expected:
              |""".trimMargin() + _infoCityTableName + "\n Found:\n" + _existingCityTableName)
        }
        return D_2.a_2(true, null)
      }
    }
    return _openDelegate
  }

  override fun n(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
    // Only city_table_name is tracked for invalidation, with no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "city_table_name")
  }

  public override fun k(autoMigrationSpecs: Map<KClass<*>, Any>): List<Any> {
    return ArrayList()
  }

  public override fun y(): Set<Any> = LinkedHashSet()

  protected override fun A(): Map<KClass<*>, List<Any>> {
    val __mapOfClassToListOfObject: MutableMap<KClass<*>, List<Any>> = LinkedHashMap()
    __mapOfClassToListOfObject.put(CityDao::class,
        CityDaoImpl.getRequiredConverters() as List<Any>)
    return __mapOfClassToListOfObject
  }

  public override fun getCityDao(): CityDao = _cityDao.value
}
