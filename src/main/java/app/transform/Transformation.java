package app.transform;

import android.graphics.Bitmap;

import coil.bitmap.BitmapPool;
import coil.size.Size;

import kotlin.coroutines.Continuation;

/**
 * Image transformation in Coil's bitmap-pool form, called with the target size.
 */
public interface Transformation {

    Object transform(
        BitmapPool pool,
        Bitmap input,
        Size size,
        Continuation<? super Bitmap> continuation
    );

    /**
     * Coil puts this into the image cache key, so transformations with different output need
     * different keys.
     */
    String cacheKey();
}
