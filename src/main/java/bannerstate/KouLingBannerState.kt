package bannerstate

/** A banner item with a highlighted (active) state, cleared when the banner's items are reset. */
interface KouLingBannerState {
    var active: Boolean
}
