/*
 * Waits ten seconds, then fills the LicenseManager's price cache from the server's "prices"
 * endpoint, but only while the cache is empty, billing lacks the full-unlock product and the
 * device reports internet. The fetch runs on the app-wide scope, so run returns without waiting
 * for it.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class PriceUnlockTask(private val cache: LicenseManager) {

	suspend fun run() {
		delay(10.seconds)
		// Fetch prices from the server only when nothing is cached and billing has no product for the full unlock
		if(cache.priceCache.isEmpty() && cache.billingClient?.findProduct("full_app_unlock_cmrt") == null && hasInternet(AppContainer.shared.context)) {
			// Launching in the shared scope lets the fetch outlive the coroutine that called run.
			AppContainer.shared.scope.run {
				launch NetCoroutine@{
					val m = cache.priceCache
					// Only cancellation propagates; other failures are dropped, leaving the cache
					// empty so a later run retries.
					try {
						val r = ApiClient.request<Map<String, String?>>("prices", HttpMethod.GET, null, null, null, 30.seconds)
						if(r.status == ResponseStatus.SUCCESS) {
							val c = r.data ?: return@NetCoroutine
							// A key missing from the response still stores null, which makes the
							// cache non-empty.
							m["full_app_unlock_cmrt"] = c["full_app_unlock_cmrt"]
							m["cloud_sync_and_web_access_cmrt"] = c["cloud_sync_and_web_access_cmrt"]
							m["cloud_sync_and_web_access_cmrt_yearly"] = c["cloud_sync_and_web_access_cmrt_yearly"]
						}
					} catch(e: CancellationException) { throw e } catch(ignored: Exception) { }
				}
			}
		}
	}

	private fun hasInternet(context: Context): Boolean {
		val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
		// activeNetwork can throw SecurityException without the network-state permission, which
		// counts as offline.
		return try {
			val network = manager.activeNetwork ?: return false
			manager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
		} catch(ignored: SecurityException) {
			false
		}
	}
}
