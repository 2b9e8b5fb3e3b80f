/*
 * Holds decoded bitmaps in memory under integer keys and evicts the least recently used ones once
 * their total size passes a budget. The budget and each entry's size are both counted in
 * kilobytes, and put and get are synchronized on the instance, so callers on different threads
 * share one consistent cache.
 */
package com.valnorel.app.httpservice;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class MemoryCache
{

    private LruCache<Integer, Bitmap> bitmapCache;

    public MemoryCache()
    {
        if (bitmapCache == null)
        {
            // cache size in KB: one eighth of the maximum heap
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // For example, a 64 MB heap limit gives 65536 KB, so the cache may hold about 8192 KB
            // of bitmaps.
            int cacheSize = maxMemory / 8;
            bitmapCache = new LruCache<Integer, Bitmap>(cacheSize) {

                @Override
                protected void entryRemoved(boolean evicted, Integer key, Bitmap oldValue,
                        Bitmap newValue)
                {
                }

                @Override
                protected int sizeOf(Integer key, Bitmap bitmap)
                {
                    // Measured in KB to match the budget's unit; a 100x100 ARGB_8888 bitmap has
                    // 400 row bytes, so 400*100/1024 = 39.
                    return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
                }

            };
        }
    }

    public synchronized void putBitmap(Integer key, Bitmap value)
    {
        // An entry already stored for the key is kept and not replaced, and a null key or value is
        // dropped without notice.
        if (key != null && value != null && bitmapCache.get(key) == null)
        {
            bitmapCache.put(key, value);
        }
    }

    public synchronized Bitmap getBitmap(Integer key)
    {
        if (key == null)
        {
            return null;
        }
        Bitmap cacheBimap = bitmapCache.get(key);
        return cacheBimap;
    }

}
