package ad.format

/** The ad slot formats; BaseBannerAd sizes the container by them. */
enum class AdFormat {
    BANNER,
    NATIVE_BANNER,
    NATIVE_BANNER_LARGE,
    NATIVE_LARGE,
    NATIVE_XL,
}
