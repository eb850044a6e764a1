package app.util

/**
 * This class stores some Main Application constants for using within implementing
 */
class Constants {

    /**
     * A named companion also allows Constants.Defaults.DEFAULT_SERVER_URL from Kotlin.
     */
    companion object Defaults {

        /**
         * Default URL for the Video meetings service for using for users
         */
        const val DEFAULT_SERVER_URL = "https://meet.jit.si"

    }

}
