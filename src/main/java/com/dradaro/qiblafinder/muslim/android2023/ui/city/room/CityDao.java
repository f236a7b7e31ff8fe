/*
 * Stores the user's saved cities. Callers add, delete, list or check cities one at a time, or
 * replace the whole set through insertCities. insertCities hands its list to
 * CityDaoHelper.replaceCities, which clears the table and re-adds each city through addCity. It
 * also marks the first city selected and every other city unselected.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.city.room;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface CityDao {
    void addCity(CityModel city);

    LiveData<List<CityModel>> getCities();

    default void insertCities(List<CityModel> cityList) {
        CityDaoHelper.replaceCities(this, cityList);
    }

    default void insertCity(CityModel city) {
        addCity(city);
    }

    void deleteCity(CityModel city);

    void deleteAllCities();

    boolean cityExists(String cityName);

    abstract class CityDaoHelper {
        // Replaces all stored cities; the first city of the list becomes the selected one.
        public static void replaceCities(CityDao dao, List<CityModel> cityList) {
            // The table is cleared before the null check, so a null list leaves no cities stored.
            dao.deleteAllCities();
            if (cityList != null) {
                int i = 0;
                for (Object obj : cityList) {
                    int i2 = i + 1;
                    // The counter goes negative only after more than Integer.MAX_VALUE items wrap
                    // it, so this throws instead of flagging a wrong city.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    CityModel city = (CityModel) obj;
                    // For the list [A, B, C], A is stored with selected true and B and C with
                    // false, whatever flags they carried before.
                    city.setSelected(i == 0);
                    dao.addCity(city);
                    i = i2;
                }
            }
        }
    }
}
