package app.ads

/** The features that a rewarded ad unlocks: the tasbeeh counter and the Qibla compass styles. */
enum class RewardModule {
    TASBEEH_COUNTER,
    QIBLA_FINDER_1,
    QIBLA_FINDER_2,
    QIBLA_FINDER_3,
    QIBLA_FINDER_4,
    QIBLA_FINDER_5,
    QIBLA_FINDER_6,
}
