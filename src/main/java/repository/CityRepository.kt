/*
 * Forwards each city call to CityDao unchanged; the LiveData list comes straight from the DAO.
 */
package repository

import androidx.lifecycle.LiveData
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityDao
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel

class CityRepository(private val dao: CityDao) {

    fun getCities(): LiveData<List<CityModel>> = dao.getCities()

    fun deleteCity(cityModel: CityModel) = dao.deleteCity(cityModel)

    fun insertCity(cityModel: CityModel) = dao.insertCity(cityModel)

    fun cityExists(id: String): Boolean = dao.cityExists(id)

    /**
     * The list may be null; what happens then is up to CityDao.
     */
    fun insertCities(cityList: List<CityModel>?) = dao.insertCities(cityList)
}
