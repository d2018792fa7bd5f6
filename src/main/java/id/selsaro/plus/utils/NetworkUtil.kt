/*
 * Reports whether the device's active network can currently reach the internet. It reads the
 * active network's capabilities from ConnectivityManager and hands them to a private check.
 */
package id.selsaro.plus.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkUtil {
    companion object {
        private var networkHelper: NetworkUtil? = null

        @Synchronized fun getInstance() = networkHelper ?: NetworkUtil()
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null capabilities result here is treated as no network by the check below.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return isNetworkCapabilitiesValid(networkCapabilities)
    }

    private fun isNetworkCapabilitiesValid(networkCapabilities: NetworkCapabilities?): Boolean {
        return networkCapabilities?.run {
            // True only when the network offers internet, has been validated, and runs over Wi-Fi,
            // VPN, cellular or Ethernet. The inner return leaves the whole function, so the
            // trailing elvis applies only when capabilities are null.
            return when {
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ->
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                else -> false
            }
        } ?: false
    }
}
