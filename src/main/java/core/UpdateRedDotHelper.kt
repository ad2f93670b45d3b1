package core

/** The mine tab's name for the app's update helper. */
typealias UpdateRedDotHelper = common.UpdateRedDotHelper
