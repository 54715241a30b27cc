/*
 * Runs a cloud sync of three save slots (0 to 2) with a single provider and at most one sync at a
 * time. The sync state is idle or in progress: startSync decides whether to start and launches
 * runSyncLoop, which downloads, merges and uploads until the provider reports completion or an
 * error. Both outcomes end in onSyncSuccess or onSyncError, which store the result, return the
 * state to idle and apply slot resets deferred during the sync. notifyOnResult decides whether the
 * end shows a snackbar.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log

import com.zalberio.completemusicreadingtrainer.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CloudSyncManager {
  var provider = ICloudSyncProvider(1)
  /** Observable, as the account screen reads it (its busy overlay ends with the sync). */
  val syncState = androidx.compose.runtime.mutableStateOf(CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS)
  /**
   * Read at the end of a sync: true shows a result snackbar. requestSync can set it while a sync
   * runs, so that sync reports its result.
   */
  val notifyOnResult = MutableStateFlow(false)
  /**
   * Slots whose stored sync id is reset only after the running sync ends.
   */
  val pendingSlots = ArrayList<Int>()

  fun currentStatus(): CloudSyncStatus = syncState.value

  /**
   * A user request never starts a second sync: during one, it only asks that sync to report its
   * result; when idle, it forces a sync with a result snackbar.
   */
  fun requestSync() {
    if (syncState.value == CloudSyncStatus.CLOUD_SYNC_IN_PROGRESS) {
      if (syncState.value == CloudSyncStatus.CLOUD_SYNC_IN_PROGRESS && !notifyOnResult.value) {
        notifyOnResult.value = true
      }
    } else if (syncState.value == CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS) {
      startSync(true, true)
    }
  }

  fun startSync(force: Boolean, notifyResult: Boolean) {
    if (!isSyncEnabled()) {
      return
    }
    if (syncState.value == CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS && isSyncEnabled()) {
      // A sync is skipped when the last one succeeded within the hour and every slot has been synced
      var shouldStart = false
      // An unforced sync also runs when the last one failed, more than 3600 seconds have passed
      // (stored at 1000, now 4700 gives 3700), or any slot's sync id is empty.
      if (force || PreferenceKeys.lastCloudSyncResult.get() != SyncResult.SUCCESS) {
        shouldStart = true
      } else if (System.currentTimeMillis() / 1000 - (PreferenceKeys.lastCloudSyncTime.get() as Number).toLong() > 3600) {
        shouldStart = true
      } else {
        for (i in 0..2) {
          if ((PreferenceKeys.slotCloudSyncId.get(i) as CharSequence).isEmpty()) {
            shouldStart = true
            break
          }
        }
      }
      if (shouldStart &&
        AppContainer.shared.accountManager().currentUser() != null
      ) {
        // A SecurityException while reading the network leaves this false, so the sync is treated
        // as offline.
        var isConnected = false
        val connectivityManager =
          AppContainer.shared.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager != null) {
          try {
            val activeNetwork: Network? = connectivityManager.activeNetwork
            if (activeNetwork != null) {
              val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
              if (networkCapabilities != null) {
                isConnected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
              }
            }
          } catch (e: SecurityException) {
          }
        }
        if (isConnected) {
          // The state is set before the launch, so calls made while the coroutine starts already
          // see a sync in progress.
          syncState.value = CloudSyncStatus.CLOUD_SYNC_IN_PROGRESS
          notifyOnResult.value = notifyResult
          AppContainer.shared.applicationScope.launch {
            runSyncLoop()
          }
          return
        }
      }
    }
    // Reached when nothing was launched. A forced sync (no user, no internet, or not due) reports
    // an error at once; onSyncError only shows its snackbar when the state is in progress, so it
    // is set first. An unforced skip does nothing.
    if (force && syncState.value == CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS) {
      notifyOnResult.value = notifyResult
      syncState.value = CloudSyncStatus.CLOUD_SYNC_IN_PROGRESS
      onSyncError()
    }
  }

  /**
   * Loops on downloads until the provider answers COMPLETED, or until any error, invalid answer or
   * failed upload ends the sync in onSyncError. After a merge or a required upload whose result is
   * not ERROR, the cloud is downloaded again.
   */
  suspend fun runSyncLoop() {
    provider = ICloudSyncProvider(1)
    var pair = provider.downloadCloudData()
    while (true) {
      val result = pair.first
      val data = pair.second
      when (result) {
        SyncResult.COMPLETED -> {
          onSyncSuccess()
          return
        }
        SyncResult.WAITING -> {
          Log.e(CloudIcons.CLOUD.tag, "Cloud sync provider returned an invalid waiting result.")
          if (ErrorReporter.enabled &&
            AppContainer.shared.getPrivacySettings().allowsCrashReports()
          ) {
            try {
              FirebaseCrashlytics.getInstance().log(
                "Cloud sync provider returned an invalid waiting result."
              )
            } catch (e: Exception) {
            }
          }
          onSyncError()
          return
        }
        SyncResult.ERROR -> {
          onSyncError()
          return
        }
        SyncResult.SUCCESS -> {
          // Any entry whose key is not a String or whose value is not SlotData makes the whole map
          // null, so malformed cloud data fails the sync instead of being merged in part.
          val dataMap = (data as? Map<*, *>)
            ?.let { map ->
              val filtered = LinkedHashMap<String, SlotData>()
              for ((key, value) in map) {
                if (key is String && value is SlotData) {
                  filtered[key] = value
                } else {
                  return@let null
                }
              }
              filtered
            }
          if (dataMap == null) {
            onSyncError()
            return
          }
          when (mergeCloudData(dataMap)) {
            SyncResult.SUCCESS -> {
              // The merge changed local data, so listeners refresh before the merged data is
              // uploaded.
              AppContainer.shared.localDataListener?.onLocalDataChanged()
              if (uploadLocalData() == SyncResult.ERROR) {
                onSyncError()
                return
              }
            }
            SyncResult.COMPLETED -> {
              onSyncSuccess()
              return
            }
            else -> {
              onSyncError()
              return
            }
          }
        }
        SyncResult.REQUIRE_UPLOADING -> {
          if (uploadLocalData() == SyncResult.ERROR) {
            break
          }
        }
        SyncResult.REQUIRE_MERGING -> {
          error("APICloudSyncProvider doesn't need manual conflict resolution")
        }
      }
      pair = provider.downloadCloudData()
    }
    onSyncError()
    return
  }

  /**
   * Loads the local slots through a critical background task, uploads them and, on success, runs a
   * second task that records the uploaded data. Returns ERROR if either task fails or the data is
   * null; otherwise returns the provider's last upload result.
   */
  suspend fun uploadLocalData(): SyncResult {
    val localDataRef = Ref.ObjectRef<Map<String, SlotData>?>()
    val localDataLoaded =
      AppContainer.shared.backgroundQueue().enqueueCritical(
        "CloudSyncDataHelper.getLocalData",
        CloudSyncDataTask(localDataRef, null, 1)
      ).result.await()
    if (!localDataLoaded) {
      Log.e(CloudIcons.CLOUD.tag, "Unable to get local data!")
      if (ErrorReporter.enabled &&
        AppContainer.shared.getPrivacySettings().allowsCrashReports()
      ) {
        try {
          FirebaseCrashlytics.getInstance().log(
            "Unable to get local data!"
          )
        } catch (e: Exception) {
        }
      }
      return SyncResult.ERROR
    }
    val localData = localDataRef.element ?: return SyncResult.ERROR
    // Failed uploads are retried up to 10 times in total, one second apart
    var uploadCounter = 1
    var result = provider.uploadData(localData)
    while (true) {
      if (result != SyncResult.SUCCESS) {
        delay(1000L.milliseconds)
      }
      if (result != SyncResult.ERROR || uploadCounter >= 10) {
        break
      }
      uploadCounter++
      result = provider.uploadData(localData)
    }
    when (result) {
      SyncResult.SUCCESS -> {
        if (!AppContainer.shared.backgroundQueue().enqueueCritical(
            "CloudSyncDataHelper.onCloudUpdatedWith",
            CloudSyncDataTask(localData, null, 2)
          ).result.await()
        ) {
          return SyncResult.ERROR
        }
      }
      SyncResult.ERROR -> {
        Log.w(CloudIcons.CLOUD.tag, "Error while trying to upload data the cloud.")
        if (ErrorReporter.enabled &&
          AppContainer.shared.getPrivacySettings().allowsCrashReports()
        ) {
          try {
            FirebaseCrashlytics.getInstance().log(
              "Error while trying to upload data the cloud."
            )
          } catch (e: Exception) {
          }
        }
      }
      SyncResult.REQUIRE_MERGING -> {
        Log.w(CloudIcons.CLOUD.tag, "Conflict detected while trying to upload data the cloud.")
        if (ErrorReporter.enabled &&
          AppContainer.shared.getPrivacySettings().allowsCrashReports()
        ) {
          try {
            FirebaseCrashlytics.getInstance().log(
              "Conflict detected while trying to upload data the cloud."
            )
          } catch (e: Exception) {
          }
        }
      }
      else -> {
      }
    }
    return result
  }

  /**
   * Cloud keys are "Slot0" to "Slot2". The task fills resultRef; if it finishes without setting
   * it, WAITING is returned, and runSyncLoop treats that as an error.
   */
  suspend fun mergeCloudData(cloudData: LinkedHashMap<String, SlotData>): SyncResult {
    // Nothing to merge when the cloud holds none of the slots
    if ((0..2).all { !cloudData.containsKey("Slot$it") }) {
      return SyncResult.SUCCESS
    }
    val resultRef = Ref.ObjectRef<SyncResult>()
    resultRef.element = SyncResult.WAITING
    val result = AppContainer.shared.backgroundQueue().enqueueCritical(
      "CloudSyncDataHelper.mergeCloudDataWithLocalData",
      MergeCloudDataTask(cloudData, resultRef, null)
    ).result.await()
    if (!result) {
      return SyncResult.ERROR
    }
    return resultRef.element
  }

  fun onSyncSuccess() {
    // Stored in seconds, as the hourly check in startSync reads it.
    PreferenceKeys.lastCloudSyncTime.set(value = System.currentTimeMillis() / 1000)
    PreferenceKeys.lastCloudSyncResult.set(value = SyncResult.SUCCESS)
    if (notifyOnResult.value) {
      AppContainer.shared.snackbars().show(R.string.snack_cloudsyncsuccess, null, null)
    }
    // The state is idle before flushing, so queueSlotSync resets each deferred slot. If a sync
    // were still in progress, every slot would be found already pending, and the clear would drop
    // them.
    syncState.value = CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS
    flushPendingSlots()
  }

  /**
   * The error is stored in every case, so the next unforced startSync runs whatever the time since
   * the last sync.
   */
  fun onSyncError() {
    if (syncState.value != CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS) {
      if (notifyOnResult.value) {
        AppContainer.shared.snackbars().show(R.string.snack_cloudsyncerror, R.string.dialog_retry, {
          // A retry while another sync runs only makes that sync report its result. Otherwise,
          // as startSync only runs from NO_CLOUD_SYNC_IN_PROGRESS, the retry resets the state
          // first.
          if (syncState.value == CloudSyncStatus.CLOUD_SYNC_IN_PROGRESS) {
            requestSync()
          } else {
            syncState.value = CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS
            startSync(true, true)
          }
        })
      }
    }
    PreferenceKeys.lastCloudSyncResult.set(value = SyncResult.ERROR)
    syncState.value = CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS
    flushPendingSlots()
  }

  /**
   * While idle, the slot's stored sync id is reset at once. During a sync, the reset waits in
   * pendingSlots (once per slot) until the sync ends.
   */
  fun queueSlotSync(slot: Int) {
    if (syncState.value == CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS) {
      PreferenceKeys.slotCloudSyncId.reset(null, slot)
    } else {
      if (!pendingSlots.contains(slot)) {
        pendingSlots.add(slot)
      }
    }
  }

  fun flushPendingSlots() {
    // Runs only in the idle state (see onSyncSuccess and onSyncError), so each call resets
    // directly instead of adding to the list being iterated.
    for (i in pendingSlots) {
      queueSlotSync(i)
    }
    pendingSlots.clear()
  }

  /** The slot's data changed: it is synced again (its data UID is renewed). */
  fun markModified(slot: Int) {
    queueSlotSync(slot)
  }

  /** The slot's data changed and a sync should follow now, without a result snackbar. */
  fun requestSync(slot: Int) {
    queueSlotSync(slot)
    startSync(false, false)
  }

  fun status(): CloudSyncStatus = currentStatus()

  /** Forgets a running sync's state (the user signed out). */
  fun reset() {
    notifyOnResult.value = false
    pendingSlots.clear()
    syncState.value = CloudSyncStatus.NO_CLOUD_SYNC_IN_PROGRESS
  }

  /** The same, as the refresh menu item names it (TensorUtils: the sync state is cleared first). */
  fun clear() = reset()

  companion object {
    @JvmStatic
    fun isActive() = isSyncEnabled()

    @JvmStatic
    fun isSyncAvailable() =
      AppContainer.shared.accountManager().currentUser() != null && AppContainer.shared.syncSupport().isSupported()

    // True only if a user is signed in, sync is supported, and the user is premium or the
    // cloudSync setting is on.
    @JvmStatic
    fun isSyncEnabled() =
      isSyncAvailable() && (AppContainer.shared.accountManager().currentUser()?.isPremium == true || AppContainer.shared.settings().cloudSync.value as Boolean)
  }

  /**
   * Turns on both the stored preference and the live setting, then forces a sync with no success
   * snackbar. Does nothing when no user is signed in or sync is not supported.
   */
  fun enableSync() {
    if (!isSyncAvailable()) {
      return
    }
    PreferenceKeys.cloudSyncEnabled.set(value = true)
    AppContainer.shared.settings().cloudSync.value = true
    startSync(true, false)
  }

  /**
   * Also resets all three slots' sync ids (deferred if a sync is running), so every slot counts as
   * unsynced when sync is enabled again.
   */
  fun disableSync() {
    PreferenceKeys.cloudSyncEnabled.set(value = false)
    AppContainer.shared.settings().cloudSync.value = false
    for (i in 0..2) {
      queueSlotSync(i)
    }
  }
}
