package app.util

import java.util.Properties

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

        /**
         * The settings file that tells where the app's PHP API and its uploaded images are.
         */
        private val settings = Properties().apply {
            Constants::class.java.getResourceAsStream("/api.properties")?.use { load(it) }
        }

        /**
         * Base URL of the PHP API, ending in a slash.
         */
        @JvmField
        val API_BASE_URL: String = settings.getProperty("api.base_url")

        /**
         * Where profile images are served; a stored image name is appended to it.
         */
        @JvmField
        val UPLOADS_URL: String = settings.getProperty("api.uploads_url")

    }

}
