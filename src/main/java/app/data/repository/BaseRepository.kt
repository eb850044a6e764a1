/*
 * Turns a suspend Retrofit call into a Result. An HTTP success whose body reports isSuccess gives
 * Success, and every other outcome becomes a Failure with a user-facing message. Subclasses such
 * as AuthRepositoryImp wrap each service call in safeApiCall.
 */
package app.data.repository

import com.ixnovo.data.model.BaseEntity
import e.a.data.result.Result
import app.network.error.ApiException
import com.squareup.moshi.JsonDataException
import retrofit2.Response
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs an API call and maps its `Response`, or the exception it throws, to a [Result].
 */
abstract class BaseRepository {

    suspend fun <T : BaseEntity> safeApiCall(block: suspend () -> Response<T>): Result<T> {
        try {
            val apiResponse = block.invoke()
            return if (apiResponse.isSuccessful) {
                // A 2xx response with a null body throws here, and the catch below maps that to
                // the generic "Something went wrong!" failure.
                val body = apiResponse.body()!!
                if (body.isSuccess) {
                    Result.Success(body)
                } else {
                    // A 2xx reply can still report failure in its body; in that case the server's
                    // own message is passed on.
                    Result.Failure(body.message)
                }
            } else if (apiResponse.code() == 404) {
                Result.Failure("Resource not found")
            } else {
                // Any other non-2xx code, for example 500 or 401, gets this generic retry message.
                Result.Failure("Something went wrong! Please try again.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Cancellation is rethrown rather than mapped, so coroutine cancellation still
            // propagates. Parse, socket, timeout and unknown-host errors each get their own
            // message.
            return when (e) {
                is CancellationException -> throw e
                is JsonDataException -> Result.Failure("Server responded with error. Please contact customer support.")
                is ApiException -> Result.Failure("Network connection error")
                is SocketTimeoutException -> Result.Failure("Network connection error")
                is SocketException -> Result.Failure("Network connection error")
                is UnknownHostException -> Result.Failure("Server is not responding. Please contact customer support.")
                else -> Result.Failure("Something went wrong!")
            }
        }
    }
}
