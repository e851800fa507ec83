/*
 * Glide bitmap transformation that first center-crops the image to the requested size through
 * CenterCrop and then redraws it with rounded corners. transform passes the cropped bitmap to
 * roundCrop. roundCrop paints it through a BitmapShader onto an ARGB_8888 bitmap, taken from
 * Glide's pool when one is available and newly created otherwise.
 */
package com.ixvora.wqkh.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class DtGlideRoundTransform extends CenterCrop {

    /**
     * Corner radius in pixels; both constructors replace the 10f default.
     */
    private float radius = 10f;

    public DtGlideRoundTransform(Context context) {
        this(context, 10);
    }

    /**
     * The dp value is turned into pixels here; for example, 10 dp on a screen with density 3
     * becomes 30 px.
     */
    public DtGlideRoundTransform(Context context, int dp) {
        super();
        radius = SizeUtils.dp2px(dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return roundCrop(pool, super.transform(pool, bitmap, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The result is the same size as the source, so the shader maps pixel for pixel onto it.
        // The pool saves an allocation, and createBitmap is the fallback when the pool has no
        // match.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        final Canvas canvas = new Canvas(result);
        //这里做了初始化画笔对象的操作
        Paint paint = new Paint();
        //渲染器
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // Filling a rounded rectangle with the shader leaves the area outside each corner curve
        // undrawn, which needs a bitmap config with alpha such as ARGB_8888.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }


    /**
     * Combines the class name with the rounded radius, so transforms with different radii give
     * different strings; for example, a radius of 30 px gives the class name followed by 30.
     */
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
