/*
 * OkHttp interceptor that throws ApiException before a request is sent when the device reports no
 * network; otherwise the request passes down the chain unchanged.
 */
package e.a.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.network.error.ApiException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!isInternetOnline(context)) {
            throw ApiException()
        }
        return chain.proceed(request)
    }

    private fun isInternetOnline(context: Context): Boolean {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 23 and up only checks that an active network exists; older versions need the active
        // NetworkInfo to report connected, and a null info counts as offline.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connManager.activeNetwork!=null
        } else {
            connManager.activeNetworkInfo?.isConnected==true
        }
    }
}
