package snap

/** Whether a snap helper is at work on its list: a settling scroll ends it. */
class GravityState {
    var isActive = false
}
