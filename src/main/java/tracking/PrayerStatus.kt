package tracking

/**
 * A prayer's state on one day. Converters stores the constant's name, which the count queries of
 * TrackingDaoImpl match as text.
 */
enum class PrayerStatus {
    EMPTY,
    PERFORMED,
    QADHA_DONE,
    QADHA_REQUIRED,
    FOR_WOMAN
}
