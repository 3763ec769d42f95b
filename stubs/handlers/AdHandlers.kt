// Stand-in for the ad mediation SDK's per-network handlers, which are not available here.
package handlers

/** One ad network's app-open ads. */
interface OpenAdHandler

/** One ad network's interstitial ads. */
interface InterstitialAdHandler
