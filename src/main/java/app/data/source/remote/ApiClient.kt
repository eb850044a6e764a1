package app.data.source.remote

/**
 * Holds the [AccountApi] service.
 */
class ApiClient(val service: AccountApi) {
    /**
     * The empty companion lets extension functions be declared on ApiClient itself.
     */
    companion object
}
