/*
 * Stores and looks up files in a disk LRU cache keyed by CacheKey, and also acts as a cache-entry
 * snapshot or an outcome-send callback, depending on which constructor built it. The fields hold
 * different types in each role, and each method casts them to what its own constructor stored. get
 * and put turn the key into a string through label and open the cache lazily via getDiskCache. put
 * also serializes writes per key with a lock taken from payload.
 */
package com.raldarel.gallery.photomanager;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class DiskCacheWrapper
  implements Cache,
  OutcomeEventType
{
  /**
   * Types differ by constructor: label is a key converter or an outcome name, payload a lock map,
   * a file array or null, source a directory, a length array or an event, and store a cache or an
   * outcome controller.
   */
  public Object label;
  public Object payload;
  public Object source;
  public Object store;
  public long value;

  /**
   * Cache role: opening the cache is left to getDiskCache, which uses source and value.
   */
  public DiskCacheWrapper(File paramFile, long paramLong)
  {
    this.payload = new KeyLockMap(5);
    this.source = paramFile;
    this.value = paramLong;
    this.label = new JsonReaderOptions(8);
  }

  /**
   * Snapshot role: payload holds the entry's files, and get reads index 0.
   */
  public DiskCacheWrapper(DiskLruCache paramDiskLruCache, String paramString, long paramLong, File[] paramArrayOfFile, long[] paramArrayOflong)
  {
    this.store = paramDiskLruCache;
    this.label = paramString;
    this.value = paramLong;
    this.payload = paramArrayOfFile;
    this.source = paramArrayOflong;
  }

  public DiskCacheWrapper(com.onesignal.OutcomeEventsController paramOutcomeManager, OutcomeEvent paramOutcomeEvent, long paramLong, String paramString)
  {
    this.store = paramOutcomeManager;
    this.source = paramOutcomeEvent;
    this.payload = null;
    this.value = paramLong;
    this.label = paramString;
  }

  // Verbose logging only evaluates the key; nothing is written to the log.
  private void getDebugInfo(CacheKey paramCacheKey)
  {
    if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE))
    {
    }
  }

  private void releaseLock(String paramString)
  {
    ((KeyLockMap)this.payload).releaseLock(paramString);
  }

  // Opens the disk cache lazily on first use.
  public synchronized DiskLruCache getDiskCache() throws IOException
  {
    // Synchronized so that concurrent first calls open only one instance; later calls reuse store.
    if ((DiskLruCache)this.store == null)
    {
      this.store = DiskLruCache.open((File)this.source, this.value);
    }
    return (DiskLruCache)this.store;
  }

  @Override
  public File get(CacheKey paramCacheKey)
  {
    String str = ((JsonReaderOptions)this.label).getSafeKey(paramCacheKey);
    getDebugInfo(paramCacheKey);
    File localFile = null;
    try
    {
      // A null snapshot means there is no entry, and an IOException also leaves the result null.
      DiskCacheWrapper localValue = getDiskCache().get(str);
      if (localValue != null)
      {
        localFile = ((File[])localValue.payload)[0];
      }
    }
    catch (IOException i)
    {
    }
    return localFile;
  }

  @Override
  public void put(CacheKey paramCacheKey, FetchCallback paramWriter)
  {
    String str = ((JsonReaderOptions)this.label).getSafeKey(paramCacheKey);
    KeyLockMap localListSorter = (KeyLockMap)this.payload;
    KeyLock localKeyLock;
    synchronized (localListSorter)
    {
      // Lookup, creation and the holdCount increment happen together under the map's monitor, so
      // two threads asking for the same key get the same lock.
      localKeyLock = (KeyLock)((Map)localListSorter.primary).get(str);
      if (localKeyLock == null)
      {
        localKeyLock = ((KeyLockPool)localListSorter.secondary).create();
        ((Map)localListSorter.primary).put(str, localKeyLock);
      }
      localKeyLock.holdCount += 1;
    }
    localKeyLock.lock.lock();
    try
    {
      getDebugInfo(paramCacheKey);
      try
      {
        DiskLruCache localDiskLruCache = getDiskCache();
        // An existing entry is kept as it is, and put then returns without calling the encoder.
        if (localDiskLruCache.get(str) == null)
        {
          CacheEditor localValue = localDiskLruCache.edit(str);
          if (localValue == null)
          {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append("Had two simultaneous puts for: ");
            localStringBuilder.append(str);
            throw new IllegalStateException(localStringBuilder.toString());
          }
          try
          {
            File localFile = localValue.getFile();
            // Only a true result from the encoder commits the edit; false leaves committed unset,
            // so the edit is aborted below.
            if (((DataEncoder)paramWriter.key).write(paramWriter.encoder, localFile, (DecodeOptions)paramWriter.resource))
            {
              DiskLruCache.completeEdit(localValue.cache, localValue, true);
              localValue.committed = true;
            }
          }
          catch (Throwable localThrowable)
          {
            // On any throwable, an uncommitted edit is aborted, errors from abort are ignored, and
            // the original throwable is rethrown.
            if (!localValue.committed)
            {
              try
              {
                localValue.abort();
              }
              catch (IOException localIOException)
              {
              }
            }
            throw localThrowable;
          }
          if (!localValue.committed)
          {
            localValue.abort();
          }
        }
      }
      catch (IOException i)
      {
      }
    }
    finally
    {
      // Runs on every exit, including thrown errors, so the per-key lock is always handed back.
      releaseLock(str);
    }
  }

  @Override
  public void onFailure(int paramInt, String paramString)
  {
    Thread localThread = new Thread(new SaveOutcomesTask(this, 3), "OS_SAVE_OUTCOMES");
    localThread.start();
    String str1 = (String)this.label;
    com.onesignal.OneSignalSdk.Log(LogLevel.WARN, "Sending outcome with name: " + str1 + " failed with status code: " + paramInt + " and response: " + paramString + "\nOutcome event was cached and will be reattempted on app cold start", null);
    WindowUtils2.clearAll(this.payload);
  }

  @Override
  public void onSuccess(String paramString)
  {
    com.onesignal.OutcomeEventsController localOutcomeManager = (com.onesignal.OutcomeEventsController)this.store;
    OutcomeEvent localOutcomeEvent = (OutcomeEvent)this.source;
    // An event with no notification info, or with both primary and secondary null, gets its
    // outcomes cleaned; otherwise they are saved on a new thread.
    boolean bool = (localOutcomeEvent.notificationInfo == null) || ((localOutcomeEvent.notificationInfo.primary == null) && (localOutcomeEvent.notificationInfo.secondary == null));
    if (bool)
    {
      localOutcomeManager.cleanOutcomes();
    }
    else
    {
      Thread localThread2 = new Thread(new com.onesignal.OneSignalTaskRunnable(6, localOutcomeManager, localOutcomeEvent), "OS_SAVE_UNIQUE_OUTCOME_NOTIFICATIONS");
      localThread2.start();
    }
    WindowUtils2.clearAll(this.payload);
  }
}
