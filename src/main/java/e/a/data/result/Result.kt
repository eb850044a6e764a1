package e.a.data.result

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * As Result<Nothing>, Failure fits any Result<T>; status defaults to 0.
     */
    data class Failure(val error: String, val status: Int = 0) : Result<Nothing>()
}
