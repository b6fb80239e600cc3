package app.repository

import app.cache.MediaCacheDao
import com.dradatro.player.modules.appdatabase.AppDatabase

// The repositories reach AppDatabase's one DAO as `dao` (property) or `dao()`; both are getDao().
val AppDatabase.dao: MediaCacheDao
    get() = getDao()

fun AppDatabase.dao(): MediaCacheDao = getDao()
