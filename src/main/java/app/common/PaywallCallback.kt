package app.common

/** Handed along by PaywallManager.showPaywall; the paywall flow reports nothing through it yet. */
interface PaywallCallback
