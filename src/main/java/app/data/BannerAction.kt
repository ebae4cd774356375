package app.data

/** What a tap on a home banner does, by the banner's type. */
enum class BannerAction(val value: Int) {
    OPEN_WEB_URL(1),
    OPEN_LOCAL_SCREEN(2)
}
