package app.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The tabs' loaders as suspend calls: each hands its continuation to the Java loader, which
// reads the database and then redraws the list on the main thread.

suspend fun StationsFragment.loadStations(): Any? =
    suspendCoroutineUninterceptedOrReturn { StationsFragment.ucitajSveStanice(this, it) }

suspend fun HistoryFragment.loadHistory(): Any? =
    suspendCoroutineUninterceptedOrReturn { HistoryFragment.loadHistory(this, it) }

suspend fun FavoritesFragment.loadFavorites(): Any? =
    suspendCoroutineUninterceptedOrReturn { FavoritesFragment.loadFavorites(this, it) }
