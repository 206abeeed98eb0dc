/*
 * Supplies the frames of an animation played as a sequence of separate images, taken from resource
 * ids, an animation-list XML resource, file paths, encoded byte arrays or ready bitmaps. Each
 * constructor fills exactly one source array plus per-frame durations, sums those durations and
 * sets the frame count; the XML constructor first parses drawable or raw resources into resource
 * ids and durations. getFrame decodes the requested frame on demand, offering the previously
 * decoded bitmap for reuse through inBitmap and decoding afresh when reuse fails. Width and height
 * are read lazily from the first frame's bounds, or from the first decoded frame.
 */
package com.chaos.lib_common.utils.animated.sequence;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.chaos.lib_common.utils.animated.AnimatedFrame;
import com.chaos.lib_common.utils.animated.AnimatedImage;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@NBSInstrumented
public class SequenceImage implements AnimatedImage {
    private static final String TAG = "AnimatedDrawable";
    private static final boolean DEBUG = false;

    /**
     * Sum of every entry in mDurations, built by the constructors or initResIdAndDuration; starts
     * at zero, so the sum is correct only because each path adds once.
     */
    private int mDuration; // ms
    /**
     * Index-aligned with the single non-null source array below.
     */
    private int[] mDurations;
    /**
     * 0 means loop forever; only oneshot="true" on an XML animation-list sets it to 1.
     */
    private int mLoopCount = 0; // looping indefinitely

    /**
     * Last bitmap decoded by getFrame, offered as inBitmap for the next decode; stays null for a
     * Bitmap[] source.
     */
    private Bitmap mCurrentFrame;
    /**
     * Only one of these four source arrays is non-null; getFrame and prepareWH test them in the
     * order bitmaps, file paths, res ids, then bytes.
     */
    private String[] mFilePaths;
    private Bitmap[] mBitmaps;
    private int[] mResIds;
    private byte[][] mBytesArray;
    /**
     * One options object shared by every decode, so addInBitmapOptions rewrites its inBitmap on
     * each getFrame call and its out fields keep the last decode's bounds.
     */
    private BitmapFactory.Options mOptions;
    /**
     * Set only by the two Context constructors and used only when frames come from res ids.
     */
    private Resources mResources;

    private String mSourceDescription;

    /**
     * -1 marks the size as unknown; prepareWH or the first decoded frame fills it.
     */
    private int mWidth = -1;
    private int mHeight = -1;
    private int mFrameCount;

    /**
     * Durations are read for each res id, so a durations array shorter than resIds throws
     * ArrayIndexOutOfBoundsException; durations {100, 100, 50} give mDuration 250.
     */
    public SequenceImage(Context context, int[] resIds, int[] durations, BitmapFactory.Options opts) {
        mResources = context.getResources();
        mResIds = resIds;
        mDurations = durations;

        for (int i = 0; i < mResIds.length; i++) {
            mDuration += mDurations[i];
        }
        mFrameCount = mResIds.length;

        initBitmapFactoryOptions(opts);
        mSourceDescription = "SequenceImage#int[]";
    }

    /**
     * Only drawable resources, parsed as compiled XML, and raw resources, parsed as plain XML
     * text, are accepted; any other type throws IllegalArgumentException before options are set
     * up.
     */
    public SequenceImage(Context context, int resId, BitmapFactory.Options opts) {
        mResources = context.getResources();
        String resType = mResources.getResourceTypeName(resId);
        if ("drawable".equals(resType)) {
            parseEncodedXml(context, resId, resType);
        } else if ("raw".equals(resType)) {
            parseRawXml(context, resId);
        } else {
            throw new IllegalArgumentException("SequenceImage only supports drawable & raw res");
        }
        initBitmapFactoryOptions(opts);
        mSourceDescription = "SequenceImage#res/" + resType + "@" + resId;
    }

    /**
     * The description uses the first path's parent directory, so an empty array throws here; for
     * "a/b/f0.png" it reads "SequenceImage#File@a/b".
     */
    public SequenceImage(String[] filePaths, int[] durations, BitmapFactory.Options opts) {
        mFilePaths = filePaths;
        mDurations = durations;

        for (int i = 0; i < mFilePaths.length; i++) {
            mDuration += mDurations[i];
        }
        mFrameCount = mFilePaths.length;

        initBitmapFactoryOptions(opts);
        mSourceDescription = "SequenceImage#File@" + new File(mFilePaths[0]).getParent();
    }

    public SequenceImage(byte[][] bytesArray, int[] durations, BitmapFactory.Options opts) {
        mBytesArray = bytesArray;
        mDurations = durations;

        for (int i = 0; i < mBytesArray.length; i++) {
            mDuration += mDurations[i];
        }
        mFrameCount = mBytesArray.length;

        initBitmapFactoryOptions(opts);
        mSourceDescription = "SequenceImage#File@byte[][]";
    }

    /**
     * Bitmaps are never decoded, so no options are created and mOptions stays null for this
     * source.
     */
    public SequenceImage(Bitmap[] bitmaps, int[] durations) {
        mBitmaps = bitmaps;
        mDurations = durations;

        for (int i = 0; i < mBitmaps.length; i++) {
            mDuration += mDurations[i];
        }
        mFrameCount = mBitmaps.length;

        mSourceDescription = "SequenceImage#Bitmap[]";
    }

    /**
     * Loads res/<type>/<name> through the class loader and wraps the bytes in the platform's
     * hidden XmlBlock by reflection to get a parser; any missing entry or reflective failure
     * returns null, and parseEncodedXml then falls back to Resources.getXml.
     */
    private static XmlPullParser newXmlPullParser(String resType, String name) {
        Class<?> xmlBlock;
        Constructor<?> constructor;
        Method newParserMethod;
        String sourceFile = "res/" + resType + "/" + name;

        InputStream is = SequenceImage.class.getClassLoader().getResourceAsStream(sourceFile);
        if (is == null) {
            return null;
        }
        try {
            // close is true, so the stream is closed once its bytes are copied.
            byte[] buffer = read(is, true);
            // Build a parser for the compiled XML through the hidden XmlBlock class
            xmlBlock = Class.forName("android.content.res.XmlBlock");
            constructor = xmlBlock.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            Object xmlBlockObject = constructor.newInstance(new Object[]{buffer});
            newParserMethod = xmlBlock.getDeclaredMethod("newParser");
            newParserMethod.setAccessible(true);
            return (XmlPullParser) newParserMethod.invoke(xmlBlockObject);
        } catch (Exception e) {
            Log.w(TAG, "SequenceImage create XmlBlock failed: " + e);
        }

        return null;
    }

    /**
     * read depends on close being passed: closing the buffered wrapper in write flushes it into
     * baos before toByteArray copies the bytes out.
     */
    private static byte[] read(InputStream is, boolean close) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        write(is, baos, close);
        return baos.toByteArray();
    }

    /**
     * Copies is to os in 8192-byte chunks (1024 << 3) and returns the total byte count; either
     * stream is wrapped in a buffered stream unless it already is one, and close errors are
     * swallowed.
     */
    private static int write(InputStream is, OutputStream os, boolean close) throws Exception {
        int count = 0;
        if (!(is instanceof BufferedInputStream)) {
            is = new BufferedInputStream(is);
        }
        if (!(os instanceof BufferedOutputStream)) {
            os = new BufferedOutputStream(os);
        }
        byte[] buffer = new byte[1024 << 3];
        int len;
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
            count += len;
        }
        if (close) {
            try {
                is.close();
                os.close();
            } catch (Exception e) {
                // ignored
            }
        }
        return count;
    }

    /**
     * Keeps the caller's options object itself, so later changes to inBitmap, inMutable and
     * inSampleSize also show on the caller's object.
     */
    private void initBitmapFactoryOptions(BitmapFactory.Options opts) {
        mOptions = opts;
        if (mOptions == null) {
            mOptions = new BitmapFactory.Options();
            // Without caller options frames decode as ARGB_8888, keeping colour and alpha.
            mOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        // A shared scratch buffer spares each decode from allocating its own.
        if (mOptions.inTempStorage == null) {
            mOptions.inTempStorage = new byte[16 * 1024]; // 16KB
        }
    }

    /**
     * Parses plain-text animation-list XML: the root's oneshot attribute sets the loop count, and
     * each item's drawable name is resolved to an id in the app package, with its duration parsed
     * as an int. A name that does not resolve yields id 0, which getFrame rejects, and a
     * non-numeric duration throws an uncaught NumberFormatException.
     */
    private void parseRawXml(Context context, int resId) {
        Resources resources = context.getResources();
        XmlPullParserFactory parserFactory;
        XmlPullParser xmlParser;
        InputStream is = null;
        List<Integer> list = null;
        List<Integer> dlist = null;
        try {
            parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            xmlParser = parserFactory.newPullParser();
            is = resources.openRawResource(resId);
            // A new parser starts at START_DOCUMENT, so the lists are created before any item tag
            // is read.
            xmlParser.setInput(is, "UTF-8");

            String res_name = "item";

            int eventType = xmlParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT: {
                        list = new ArrayList<Integer>();
                        dlist = new ArrayList<Integer>();
                        break;
                    }
                    case XmlPullParser.START_TAG: {
                        String tagName = xmlParser.getName();
                        if ("animation-list".equalsIgnoreCase(tagName)) {
                            boolean oneshot = Boolean.parseBoolean(xmlParser.getAttributeValue(null, "oneshot"));
                            if (oneshot) {
                                mLoopCount = 1;
                            }
                        } else if (res_name.equalsIgnoreCase(tagName)) {
                            // Attributes are looked up with a null namespace, so drawable and
                            // duration must be written without a prefix.
                            list.add(resources.getIdentifier(xmlParser.getAttributeValue(null, "drawable"), "drawable", context.getPackageName()));
                            dlist.add(Integer.parseInt(xmlParser.getAttributeValue(null, "duration")));
                        }
                        break;
                    }
                }
                eventType = xmlParser.next();
            }
            is.close();
            // On parse failure an IllegalArgumentException is thrown.
            initResIdAndDuration(list, dlist);
        } catch (XmlPullParserException e) {
            throw new IllegalArgumentException("SequenceImage failed to parse res: " + resId, e);
        } catch (IOException e) {
            throw new IllegalArgumentException("SequenceImage failed to read res: " + resId, e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    private void parseEncodedXml(Context context, int resId, String resType) {
        Resources resources = context.getResources();
        XmlPullParser xmlParser;
        List<Integer> list = null;
        List<Integer> dlist = null;
        try {
            // Tries the class-loader copy of the compiled file first and uses the Resources parser
            // only when that returns null.
            xmlParser = newXmlPullParser(resType, resources.getResourceName(resId));
            if (xmlParser == null) {
                xmlParser = resources.getXml(resId);
            }

            String res_name = "item";
            String drawable = "drawable";
            String duration = "duration";

            int eventType = xmlParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT: {
                        list = new ArrayList<Integer>();
                        dlist = new ArrayList<Integer>();
                        break;
                    }
                    case XmlPullParser.START_TAG: {
                        String tagName = xmlParser.getName();
                        if ("animation-list".equalsIgnoreCase(tagName)) {
                            for (int i = 0; i < xmlParser.getAttributeCount(); i++) {
                                if ("oneshot".equals(xmlParser.getAttributeName(i))) {
                                    // Only the literal "true", ignoring case, makes the animation
                                    // play once.
                                    boolean oneshot = Boolean.parseBoolean(xmlParser.getAttributeValue(i));
                                    if (oneshot) {
                                        mLoopCount = 1;
                                    }
                                }
                            }
                        } else if (res_name.equalsIgnoreCase(tagName)) {
                            for (int i = 0; i < xmlParser.getAttributeCount(); i++) {
                                String attrName = xmlParser.getAttributeName(i);
                                if (drawable.equals(attrName)) {
                                    // compiled value looks like "@<id>"
                                    list.add(Integer.parseInt(xmlParser.getAttributeValue(i).substring(1)));
                                } else if (duration.equals(attrName)) {
                                    dlist.add(Integer.parseInt(xmlParser.getAttributeValue(i)));
                                }
                            }
                        }
                        break;
                    }
                }
                eventType = xmlParser.next();
            }
            initResIdAndDuration(list, dlist);
        } catch (XmlPullParserException e) {
            throw new IllegalArgumentException("SequenceImage failed to parse res: " + resId, e);
        } catch (IOException e) {
            throw new IllegalArgumentException("SequenceImage failed to read res: " + resId, e);
        }
    }

    /**
     * Frame count comes from the id list; dlist must hold at least as many entries or get throws
     * IndexOutOfBoundsException, while extra durations are ignored.
     */
    private void initResIdAndDuration(List<Integer> list, List<Integer> dlist) {
        mFrameCount = list.size();
        mResIds = new int[mFrameCount];
        for (int i = 0; i < mResIds.length; i++) {
            mResIds[i] = list.get(i);
        }

        mDurations = new int[mFrameCount];
        for (int i = 0; i < mDurations.length; i++) {
            mDurations[i] = dlist.get(i);
            // Adds to any total already in mDuration rather than resetting it.
            mDuration += mDurations[i];
        }
    }

    @Override
    public String getSourceDescription() {
        return mSourceDescription;
    }

    @Override
    public int getWidth() {
        prepareWH();
        return mWidth;
    }

    @Override
    public int getHeight() {
        prepareWH();
        return mHeight;
    }

    /**
     * Computes the size once, then returns early. Bitmap sources use the first bitmap directly;
     * other sources do a bounds-only decode of the first frame, so no pixels are allocated.
     */
    private void prepareWH() {
        if (mWidth != -1 && mHeight != -1) {
            return;
        }
        if (mBitmaps != null) {
            Bitmap bitmap = mBitmaps[0];
            mWidth = bitmap.getWidth();
            mHeight = bitmap.getHeight();
            return;
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        if (mFilePaths != null) {
            NBSBitmapFactoryInstrumentation.decodeFile(mFilePaths[0], opts);
        } else if (mResIds != null) {
            final TypedValue value = new TypedValue();
            InputStream is = null;
            // Defaults to the display density, so a resource whose density cannot be read is
            // treated as needing no scaling.
            int density = mResources.getDisplayMetrics().densityDpi;
            try {
                is = mResources.openRawResource(mResIds[0], value);
                // DENSITY_DEFAULT means the resource sits in an unqualified folder and is treated
                // as 160 dpi; DENSITY_NONE keeps the display density, giving a scale of 1.
                if (value.density == TypedValue.DENSITY_DEFAULT) {
                    density = DisplayMetrics.DENSITY_DEFAULT;
                } else if (value.density != TypedValue.DENSITY_NONE) {
                    density = value.density;
                }
            } catch (Exception e) {
                // keep the display density
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        //ignored
                    }
                }
            }
            // With scaling off, outWidth and outHeight are the raw pixel bounds, which the lines
            // below scale by hand.
            opts.inScaled = false;
            NBSBitmapFactoryInstrumentation.decodeResource(mResources, mResIds[0], opts);

            // scale the decoded bounds from the resource density to the display density
            final int targetDensity = mResources.getDisplayMetrics().densityDpi;
            if (targetDensity != density) {
                final float scale = ((float) targetDensity) / density;
                // Rounds to the nearest pixel: a 33 px wide image at 320 dpi on a 480 dpi display
                // scales by 1.5, and (int)(49.5 + 0.5) gives 50.
                opts.outWidth = (int) (opts.outWidth * scale + 0.5);
                opts.outHeight = (int) (opts.outHeight * scale + 0.5);
            }
        } else {
            NBSBitmapFactoryInstrumentation.decodeByteArray(mBytesArray[0], 0, mBytesArray[0].length, opts);
        }
        mWidth = opts.outWidth;
        mHeight = opts.outHeight;
    }

    @Override
    public int getLoopCount() {
        return mLoopCount;
    }

    @Override
    public int getFrameCount() {
        return mFrameCount;
    }

    @Override
    public int getDuration() {
        return mDuration;
    }

    @Override
    public int[] getFrameDurations() {
        // Returns a copy so callers cannot change the stored durations.
        return mDurations.clone();
    }

    @Override
    public AnimatedFrame getFrame(int index) {
        // An index past the end is logged and clamped to the last frame: index 5 with 3 frames
        // returns frame 2.
        if (index >= mFrameCount) {
            Log.e(TAG, "SequenceImage getFrame out of bounds: " + index + ", max: " + mFrameCount);
            index = mFrameCount - 1;
        }
        Bitmap bitmap;
        if (mBitmaps != null) {
            // Ready bitmaps are returned as they are, so they must be non-null and not recycled;
            // mCurrentFrame is not updated for them.
            if (mBitmaps[index] == null) {
                throw new IllegalArgumentException("Invalid bitmap: null");
            } else if (mBitmaps[index].isRecycled()) {
                throw new IllegalArgumentException("Invalid bitmap: recycled");
            }
            bitmap = mBitmaps[index];
        } else if (mFilePaths != null) {
            if (TextUtils.isEmpty(mFilePaths[index])) {
                throw new IllegalArgumentException("Invalid file path: " + mFilePaths[index]);
            }
            // Offers the previous frame as the decode target when addInBitmapOptions finds it
            // large enough.
            addInBitmapOptions(mCurrentFrame, mOptions);
            try {
                bitmap = NBSBitmapFactoryInstrumentation.decodeFile(mFilePaths[index], mOptions);
                // A null result is turned into the same exception as a failed reuse, so the catch
                // below retries once without inBitmap.
                if (bitmap == null) {
                    throw new IllegalArgumentException("Problem decoding into existing bitmap");
                }
            } catch (IllegalArgumentException e) {
                // Drops the reuse target and decodes into a new bitmap; this second decode may
                // still return null, which is logged below.
                mOptions.inBitmap = null;
                bitmap = NBSBitmapFactoryInstrumentation.decodeFile(mFilePaths[index], mOptions);
            }
            mCurrentFrame = bitmap;
        } else if (mResIds != null) {
            // Rejects ids of 0 or less, including raw XML drawable names that did not resolve.
            if (mResIds[index] <= 0) {
                throw new IllegalArgumentException("Invalid res id: " + mResIds[index]);
            }
            addInBitmapOptions(mCurrentFrame, mOptions);
            try {
                bitmap = NBSBitmapFactoryInstrumentation.decodeResource(mResources, mResIds[index], mOptions);
            } catch (IllegalArgumentException e) {
                mOptions.inBitmap = null;
                bitmap = NBSBitmapFactoryInstrumentation.decodeResource(mResources, mResIds[index], mOptions);
            }
            mCurrentFrame = bitmap;
        } else {
            // Unlike the other sources, this branch gives an explicit message for a null or empty
            // byte array.
            byte[] bytes = mBytesArray[index];
            if (bytes == null || bytes.length == 0) {
                throw new IllegalArgumentException("Invalid bytes[" + index + "][0]");
            }
            addInBitmapOptions(mCurrentFrame, mOptions);
            try {
                bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length, mOptions);
            } catch (IllegalArgumentException e) {
                mOptions.inBitmap = null;
                bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length, mOptions);
            }
            mCurrentFrame = bitmap;
        }
        // The first decoded frame fixes the size when it is still unknown; later frames that
        // differ by more than one pixel in either dimension are only logged, so a one-pixel gap
        // such as prepareWH's rounding passes silently.
        if (bitmap == null) {
            Log.e(TAG, "SequenceImage getFrame(" + index + "): null");
        } else {
            if (mWidth == -1 || mHeight == -1) {
                mWidth = bitmap.getWidth();
                mHeight = bitmap.getHeight();
                Log.e(TAG, "SequenceImage getFrame(" + index + "): " + mWidth + " x " + mHeight);
            } else if (Math.abs(mWidth - bitmap.getWidth()) > 1 || Math.abs(mHeight - bitmap.getHeight()) > 1) {
                Log.e(TAG, "SequenceImage#2: " + bitmap.getWidth() + " x " + bitmap.getHeight() + " vs " + mWidth + " x " + mHeight);
            }
        }
        // The frame reports the image-wide size rather than its own bitmap's, and its bitmap may
        // be null.
        return new SequenceFrame(index, mWidth, mHeight, mDurations[index], bitmap, null);
    }

    /**
     * Prepares the shared options for the next decode and sets inBitmap only when the previous
     * frame can be reused; otherwise inBitmap stays null.
     */
    private void addInBitmapOptions(Bitmap bitmap, BitmapFactory.Options options) {
        if (options == null) {
            return;
        }
        // Remove previous bitmap
        options.inBitmap = null;
        // Prepare for next bitmap
        options.inMutable = true;
        // A sample size of at least 1 keeps the divisions below from dividing by zero.
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }
        // inMutable is set before these returns, so every decode yields a mutable bitmap that a
        // later call can reuse.
        if (bitmap == null) {
            return;
        }
        // An immutable previous frame, such as one decoded before inMutable was set, is never used
        // as a target.
        if (!bitmap.isMutable()) {
            return;
        }
        // Reuse the previous frame only if its allocation can hold the next one
        if (options.outWidth > 0 && options.outHeight > 0) {
            // outWidth and outHeight still hold the last decode's bounds, so the next frame is
            // sized by the previous one: 200 x 100 at sample size 2 gives 100 x 50.
            int neededWidth = options.outWidth / options.inSampleSize;
            int neededHeight = options.outHeight / options.inSampleSize;
            int byteCount;
            Bitmap.Config config = bitmap.getConfig();
            if (config == Bitmap.Config.ARGB_8888) {
                byteCount = 4;
            } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                byteCount = 2;
            } else {
                byteCount = 1;
            }
            // With ARGB_8888 at 4 bytes per pixel, 100 x 50 needs 20000 bytes, and the old bitmap
            // is reused only if its allocation holds at least that.
            if ((neededWidth * neededHeight * byteCount) <= bitmap.getAllocationByteCount()) {
                options.inBitmap = bitmap;
            }
        }
    }

    @Override
    public int getEncodedDataByteCount() {
        // Always reports 0, whatever the source.
        return 0;
    }

    @Override
    public void dispose() {

    }
}
