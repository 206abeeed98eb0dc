/*
 * A ConstraintLayout that hosts a map whose implementation comes from the MapConfig singleton. It
 * inflates that implementation's layout and forwards most calls to it. It also keeps its own
 * marker bookkeeping: a list of PointInfoBean plus a map from each map object to its bean, so
 * adding the same coordinates and address twice reuses the existing marker. Large marker lists are
 * added in delayed batches posted on this view, and those batches can be cancelled by a later
 * addMarkers call or by detaching. When an optional PhotoView overlay is enabled, it takes over
 * pinch, drag and double-tap, turns them into zoom and move calls, and reports move start and idle
 * in place of the map. Markers can be added only after the implementation reports initialization,
 * which setInitListener announces.
 */
package com.fenmemex.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 * 地图基础类
 */
public class BaseMapView extends ConstraintLayout {

    /**
     * Set by initView during construction, so the same implementation is returned for the life of
     * this view.
     */
    public MapInterface getMapInterface() {
        return mMapInterface;
    }

    private MapInterface mMapInterface;

    PhotoView igv_gestures;
    /**
     * Last reason passed to the map's moveStart, 0 until one arrives; the overlay's onDown reports
     * this value again.
     */
    int mMoveStartReason = 0;

    /**
     * Every constructor chain ends in the three-argument constructor, which runs initView; the
     * further initView calls in the shorter constructors find mMapInterface already set and do
     * nothing.
     */
    public BaseMapView(@NonNull Context context) {
        this(context, null);
        initView(context);
    }

    public BaseMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public BaseMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The implementation binds itself to the inflated views before the overlay lookup runs, and
     * the null check makes repeated calls no-ops.
     */
    private void initView(Context context) {
        if (mMapInterface == null) {
            mMapInterface = MapConfig.getInstance().getMapImpl();
            View view =  LayoutInflater.from(context)
                    .inflate(mMapInterface.getLayoutId(), null);
            addView(view);
            mMapInterface.initView(view);

            initCenterGesturesView(view);
        }
    }

    private boolean mGestureEventsEnable = true;

    /**
     * Lets the map take touches (drag, pinch) or not: while disabled they pass to the views
     * around the map (as a bottom sheet over it) instead.
     */
    public void setGestureEventsEnable(boolean enable) {
        mGestureEventsEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mGestureEventsEnable) return false;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only a status of 1 counts as initialized; until then addMarker returns null without adding
     * anything.
     */
    public boolean isInit() {
        return mMapInterface.initStatus() == 1;
    }

    private final String TAG = "BaseMapView";

    /**
     * Batch size for addMarkers; it must be positive, because zero makes the batching loop divide
     * by zero for any non-empty list.
     */
    private int MAX_POINT_SIZE = 30;
    /**
     * Spacing in milliseconds between consecutive marker batches.
     */
    private int DELAYMILLIS = 4000;
    public void setMaxPointSize(int maxPointSize) {
        this.MAX_POINT_SIZE = maxPointSize;
    }
    public void setAddPointsWaitingTime(int delayMillis) {
        this.DELAYMILLIS = delayMillis;
    }
    public AddPointsListener mAddPointsListener;
    /**
     * Receives each marker object a batch produces, including null when the map was not
     * initialized; it is replaced by every addMarkers call.
     */
    protected IconLoadCallBack mIconLoadCallBack;
    public void setAddPointsListener(AddPointsListener paddPointsListener) {
        this.mAddPointsListener = paddPointsListener;
    }

    /**
     * drawLine appends each line object it gets back.
     */
    private final List<Object> mLinePointList  = new ArrayList<>();
    /**
     * Beans added through addMarker, in insertion order; it drives duplicate detection,
     * showAllMarkers and removeAllMarker, and the my-location bean is not in it.
     */
    private final List<PointInfoBean>  pointInfoBeanList  = new ArrayList<>();
    /**
     * Looks up the bean behind a clicked or returned map object; unlike the list, it also holds
     * the my-location entry.
     */
    private final HashMap<Object, PointInfoBean> mObjectPointInfoBeanHashMap  = new HashMap<>();
    /**
     * Posted batches kept so they can be cancelled; entries stay here after running until the next
     * clear.
     */
    private final List<RunnableAddPoints> mRunnableAddPointsList  = new ArrayList<>();
    /**
     * Set on detach and read by each batch before it touches the map.
     */
    private boolean mOnDetachedFromWindow = false;
    /**
     * While true, the overlay is visible and the map's own move events are not passed to
     * mMoveListener.
     */
    boolean mCenterPointGesturesEnable = false;

    /**
     * If the map is ready, the listener runs at once; otherwise it runs from the implementation's
     * callback, followed one second later by a sync of the overlay's zoom range.
     */
    public void setInitListener(InitListener listener) {
        if (isInit()) {
            if (listener != null) listener.init();
        } else {
            mMapInterface.setMapListener(() -> {
                if (listener != null) listener.init();

                if (igv_gestures != null) {
                    igv_gestures.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initCenterGesturesConfig();
                        }
                    },1000);
                }
            });
        }
    }

    public void setMarkerListener(MarkerListener markerListener) {
        setMarkerListener(markerListener, false);
    }

    /**
     * isConsume is handed back to the implementation as the click handler's result; the
     * one-argument overload passes false.
     */
    public void setMarkerListener(MarkerListener markerListener, boolean isConsume) {
        mMapInterface.setPointListener(obj -> {
            if (markerListener != null) markerListener.onClick(obj);
            return isConsume;
        });
    }

    public void activityStatus(MapInterface.ActivityStatus activityStatus) {
        mMapInterface.onActivityStatus(activityStatus);
    }

    public void initMap(Bundle savedInstanceState) {
        mMapInterface.initMap(savedInstanceState);
    }

    public interface InitListener {
        void init();
    }

    public void changeLanguage(MapInterface.Language language) {
        mMapInterface.changeLocale(language);
    }

    public void moveMap(double lat, double lng, boolean isAnimate) {
        mMapInterface.moveMap(lat, lng, isAnimate);
    }
    public void moveMap(double lat, double lng) {
        mMapInterface.moveMap(lat, lng, false);
    }
    /**
     * This overload alone returns quietly when no implementation is set.
     */
    public void moveMap(double lat, double lng, boolean isAnimate, float paddingX, float paddingY) {
        if (mMapInterface == null) return;
        mMapInterface.moveMap(lat, lng, isAnimate, paddingX, paddingY);
    }

    public void setZoom(int zoom) {
        mMapInterface.setZoom(zoom);
    }

    protected void removePoint(Object obj) {
        mMapInterface.removePoint(obj);
    }
    public void removeMarker(Object obj) {
        removePoint(obj);
        mObjectPointInfoBeanHashMap.remove(obj);
        // This breaks right after the removal, and must stay that way: continuing the for-each
        // loop after a removal would throw ConcurrentModificationException. The entry in
        // mObjectPointInfoBeanHashMap is removed as well.
        for (PointInfoBean pointInfoBean : pointInfoBeanList) {
            // Only the first bean whose point object equals obj is dropped.
            if (pointInfoBean.getPointObject().equals(obj)) {
                pointInfoBeanList.remove(pointInfoBean);
                break;
            }
        }
    }
    public void showMarker(Object obj, boolean isShow) {
        mMapInterface.showPoint(obj, isShow);
    }
    public void updateMarker(Object obj, Bitmap mapIcon) {
        mMapInterface.setPointIcon(obj, mapIcon);
    }

    public void indexPointToTop(Object obj){
        mMapInterface.indexPointToTop(obj);
    }

    public interface MarkerListener {
        /**
         * 标记点点击事件
         * @param object 标记点object
         */
        void onClick(Object object);
    }


    /**
     * Removes every listed marker except the currently selected one, and keeps the bookkeeping in
     * step with the map.
     */
    public void removeAllMarker() {
        // Resolved before the loop so the selected marker can be recognised by coordinates and
        // address.
        PointInfoBean selectInfoBean = lastSelectedmarker != null ? getPointInfoBean(lastSelectedmarker) : null;
        List<PointInfoBean> list = new ArrayList<>();
        for (PointInfoBean pointInfoBean : pointInfoBeanList) {
            // Failures for one point are swallowed so the remaining points are still removed.
            try {
                // The match uses isSamePoint, so any bean with the selected marker's coordinates
                // and address is spared too.
                if (selectInfoBean != null && isSamePoint(selectInfoBean,pointInfoBean)) {
                    continue;
                }

                Object ponitObject = pointInfoBean.getPointObject();
                mObjectPointInfoBeanHashMap.remove(ponitObject);
                removePoint(ponitObject);
                list.add(pointInfoBean);
            } catch (Exception ignored) {
            }
        }
        // Removal is deferred to this second pass because removing inside the first for-each would
        // throw ConcurrentModificationException; each collected bean deletes the first list entry
        // that isSamePoint matches.
        for (PointInfoBean removePointInfo : list) {
            Iterator<PointInfoBean> iterator = pointInfoBeanList.iterator();
            while (iterator.hasNext()) {
                PointInfoBean pointInfoBean = iterator.next();
                if (isSamePoint(pointInfoBean, removePointInfo)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Covers only beans in pointInfoBeanList, so the my-location marker keeps its visibility.
     */
    public void showAllMarkers(boolean isShow) {
        for (PointInfoBean mPointInfoBean : pointInfoBeanList) {
            mMapInterface.showPoint(mPointInfoBean.getPointObject(), isShow);
        }
    }

    protected boolean isSamePoint(PointInfoBean pointInfoBean1, PointInfoBean pointInfoBean2) {
        if (pointInfoBean1 == null || pointInfoBean2 == null) {
            return false;
        }

        // Coordinates are compared through their string form, so two doubles match only if they
        // print the same way. A null address matches only another null address.
        if ((pointInfoBean1.getLatitude() + "").equals(pointInfoBean2.getLatitude() + "")
                && (pointInfoBean1.getLongitude() + "").equals(pointInfoBean2.getLongitude() + "")
                && Objects.equals(pointInfoBean1.getAddress(), pointInfoBean2.getAddress())) {
            Log.d(TAG, "-------Same------true");
            return true;
        } else {
            Log.d(TAG, "-------Same------false");
            return false;
        }
    }


    /**
     * Set by subclasses through setSelectPoint; removeAllMarker leaves this marker in place.
     */
    private Object lastSelectedmarker;
    protected void setSelectPoint(Object object) {
        this.lastSelectedmarker = object;
    }

    /**
     * Example with MAX_POINT_SIZE 30, DELAYMILLIS 4000 and 100 points: the batches hold indices
     * 0–30, 31–60, 61–90 and 91–99 and run at 0, 4000, 8000 and 12000 ms.
     */
    public void addMarkers(List<PointInfoBean> list, boolean isShow, IconLoadCallBack iconLoadCallBack) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mIconLoadCallBack = iconLoadCallBack;
        // This cancels any batches still pending from an earlier call, so two addMarkers calls do
        // not interleave. Batches already run stay on the map, and the cancelled runnables are
        // dropped from mRunnableAddPointsList.
        removeAllAddPointsPost();
        // A short list goes out as a single batch with a 1 ms delay.
        if (list.size() <= MAX_POINT_SIZE) {
            postAddPoints(list, isShow, 1);
            return;
        }
        List<PointInfoBean> postPointInfoBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            postPointInfoBeans.add(list.get(i));
            // A batch is cut each time i reaches a multiple of MAX_POINT_SIZE, so the first batch
            // holds MAX_POINT_SIZE + 1 points; the delay (i / MAX - 1) * DELAYMILLIS gives 0 for i
            // = 30 and 4000 for i = 60.
            if (i != 0 && (i % MAX_POINT_SIZE == 0)) {
                Log.d("addPoints", "index:" + i + "-------post:" + i % MAX_POINT_SIZE + "--------delaySize:" + ((i / MAX_POINT_SIZE) * DELAYMILLIS));
                postAddPoints(postPointInfoBeans, isShow, ((i / MAX_POINT_SIZE) * DELAYMILLIS) - DELAYMILLIS);
                postPointInfoBeans = new ArrayList<>();
            }
        }
        // points after the last full batch
        if (!postPointInfoBeans.isEmpty()) {
            // The remainder gets ((size - 1) / MAX) * DELAYMILLIS; for 100 points that is 3 * 4000
            // = 12000, one step after the last full batch.
            postAddPoints(postPointInfoBeans, isShow, (long) ((list.size() - 1) / MAX_POINT_SIZE) * DELAYMILLIS);
        }
    }

    /**
     * The runnable is recorded before posting so removeAllAddPointsPost can find and cancel it.
     */
    private void postAddPoints(List<PointInfoBean> pointInfoBeans, boolean isShow, long delayMillis) {
        RunnableAddPoints runnableAddPoints = new RunnableAddPoints(pointInfoBeans, isShow);
        mRunnableAddPointsList.add(runnableAddPoints);
        postDelayed(runnableAddPoints, delayMillis);
    }

    protected interface IconLoadCallBack {
        void load(Object object);
    }

    /**
     * The flag is set and the pending batches are cancelled before the implementation is told to
     * detach, so no batch touches the map afterwards.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mOnDetachedFromWindow = true;
        removeAllAddPointsPost();
        mMapInterface.onDetachedFromWindow();
        MapConfig.getInstance().release();
    }

    /**
     * removeCallbacks drops runnables that have not started yet; clearing the list then forgets
     * both cancelled and already-run batches.
     */
    private void removeAllAddPointsPost() {
        if (mRunnableAddPointsList == null || mRunnableAddPointsList.isEmpty()) return;
        for (RunnableAddPoints runnableAddPoints : mRunnableAddPointsList) {
            if (runnableAddPoints != null) {
                removeCallbacks(runnableAddPoints);
            }
        }
        mRunnableAddPointsList.clear();
    }

    /**
     * One delayed batch of markers; the NBS calls wrap run, and each exit path, including the
     * early return, reaches sufRunMethod.
     */
    @NBSInstrumented
    private class RunnableAddPoints implements Runnable{
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        List<PointInfoBean> mPointInfoBeans;
        boolean mIsShow;
        public RunnableAddPoints(List<PointInfoBean> pointInfoBeans, boolean isShow) {
            this.mPointInfoBeans = pointInfoBeans;
            this.mIsShow = isShow;
        }

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // A batch that runs after detach adds nothing and does not call the listener.
            if (mOnDetachedFromWindow) {
                Log.d("runnableAddPoints", "mOnDetachedFromWindow-------block");
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }

            Log.d("runnableAddPoints", "size:" + mPointInfoBeans.size() + "-------start");
            for (PointInfoBean pointInfoBean : mPointInfoBeans) {
                // Returns the existing object for a duplicate, or null while the map is not
                // initialized.
                Object marker = addMarker(pointInfoBean);
                if (mIconLoadCallBack != null) mIconLoadCallBack.load(marker);
                if (marker != null) {
                    mMapInterface.showPoint(marker, mIsShow);
                }
            }
            // The listener gets the whole batch, including beans that produced no marker.
            if (mAddPointsListener != null) {
                mAddPointsListener.load(mPointInfoBeans);
            }

            Log.d("runnableAddPoints", "size:" + mPointInfoBeans + "-------end");
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    public interface AddPointsListener {
        void load(List<PointInfoBean> pointInfoBeans);
    }

    /**
     * The returned object is the handle used by removeMarker, showMarker, updateMarker and the
     * click listener.
     */
    public Object addMarker(PointInfoBean pointInfoBean) {
        if (!isInit()) return null;
        // A bean with the same coordinates and address as a listed one returns the existing
        // marker, and nothing new is recorded.
        Object isExitMarker = getPonitObject(pointInfoBean);
        if (isExitMarker != null) {
            Log.d(TAG, "isExitMarker:" + pointInfoBean.getAddress());
            return isExitMarker;
        }

        Object object = addMapPoint(pointInfoBean);
        // The caller's bean is changed in place to carry its map object, which later lookups rely
        // on.
        pointInfoBean.setPointObject(object);
        mObjectPointInfoBeanHashMap.put(object, pointInfoBean);
        pointInfoBeanList.add(pointInfoBean);
        return object;
    }

    private Object addMapPoint(PointInfoBean pointInfoBean) {
        return mMapInterface.addPoint(pointInfoBean);
    }

    public interface OnMapClickListener {
        void onMapClick(PointInfoBean pointInfoBean);
    }

    public PointInfoBean getPointInfoBean(Object pointObject) {
        // HashMap accepts a null key, so the guard keeps a null object from matching anything
        // stored under null.
        return pointObject == null ? null : mObjectPointInfoBeanHashMap.get(pointObject);
    }

    /**
     * Linear scan that returns the first matching bean's map object; matches whose object is still
     * null are passed over and the scan goes on.
     */
    protected Object getPonitObject(PointInfoBean pointInfoBean) {
        Object selectMarker = null;
        Log.d(TAG, "getPonitObject------size-----" + pointInfoBeanList.size());
        for (final PointInfoBean pointInfoBeanSelect : pointInfoBeanList) {
            if (pointInfoBeanSelect != null && isSamePoint(pointInfoBeanSelect, pointInfoBean)) {
                Log.d(TAG,"------pointInfoBeanSelect-----");
                if (pointInfoBeanSelect.getPointObject() != null) {
                    Log.d(TAG, "------markerSelect-----");
                    selectMarker = pointInfoBeanSelect.getPointObject();
                    break;
                }
            }
        }
        return selectMarker;
    }

    public Object getLastPointObject() {
        return lastSelectedmarker;
    }

    private Object mLocationMarker;
    private PointInfoBean mMyLocationPointInfoBean;

    public PointInfoBean getMyLocation() {
        return mMyLocationPointInfoBean;
    }

    /**
     * Replaces the single my-location marker and returns its object.
     */
    protected Object addMyLocation(double lat, double lng, Bitmap mapIcon) {
        // A latitude or longitude of exactly 0 is treated as no fix, and the previous marker is
        // returned unchanged.
        if (lat == 0 || lng == 0) {
            return mLocationMarker;
        }
        removePoint(mLocationMarker);
        mObjectPointInfoBeanHashMap.remove(mLocationMarker);
        mMyLocationPointInfoBean = new PointInfoBean();
        mMyLocationPointInfoBean.setLatitude(lat);
        mMyLocationPointInfoBean.setLongitude(lng);
        mMyLocationPointInfoBean.setDefalutIcon(mapIcon);
        mLocationMarker = addMapPoint(mMyLocationPointInfoBean);
        // Raised above the other markers each time it is re-added.
        indexPointToTop(mLocationMarker);
        mMyLocationPointInfoBean.setPointObject(mLocationMarker);
        // Registered only in the object map, not the list, so it is not deduplicated, shown or
        // hidden by showAllMarkers, or removed by removeAllMarker.
        mObjectPointInfoBeanHashMap.put(mLocationMarker, mMyLocationPointInfoBean);
        return mLocationMarker;
    }

    public List<Double> getMapCenterLatLng() {
        return mMapInterface.getMapCenterLatLng();
    }

    public List<Double> getMapLeftLatLng() {
        return mMapInterface.getMapLeftLatLng();
    }

    public List<Double> getMapRightLatLng() {
        return mMapInterface.getMapRightLatLng();
    }

    public Object drawLine(List<PointInfoBean> pointInfoBeans, Paint paint) {
        Object lineObject = mMapInterface.drawLine(pointInfoBeans, paint);
        mLinePointList.add(lineObject);
        return lineObject;
    }

    public boolean delLine(Object lineObject) {
        return mMapInterface.delLine(lineObject);
    }

    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        // The method reference evaluates onMapClickListener here, so passing null throws
        // NullPointerException immediately.
        mMapInterface.setOnMapClickListener(onMapClickListener::onMapClick);
    }

    public Point toScreenLocation(double lat, double lng, boolean isMap) {
        return mMapInterface.toScreenLocation(lat, lng, isMap);
    }

    public interface MoveListener {
        void moveStart(int reason);
        void moveIdle();
    }

    private MoveListener mMoveListener;
    /**
     * The adapter reads mMoveListener at callback time, so a later call replaces the listener that
     * receives events.
     */
    public void setMoveListener(MoveListener moveListener) {
        this.mMoveListener = moveListener;
        mMapInterface.setMoveListener(new MapInterface.MoveListener() {
            @Override
            public void moveIdle() {
                if (mCenterPointGesturesEnable) {
                    return;
                }
                if (mMoveListener != null) {
                    mMoveListener.moveIdle();
                }
            }
            @Override
            public void moveStart(int reason) {
                // The reason is stored even while the overlay is active, so the overlay's onDown
                // can report it.
                mMoveStartReason = reason;
                if (mCenterPointGesturesEnable) {
                    return;
                }
                if (mMoveListener != null) {
                    mMoveListener.moveStart(mMoveStartReason);
                }
            }
        });
    }

    /**
     * Without an igv_gestures view in the implementation's layout, the center-point gesture
     * settings change nothing.
     */
    private void initCenterGesturesView(View view) {
        igv_gestures =  view.findViewById(R.id.igv_gestures);
        if (igv_gestures != null) {
            checkCenterPointGesturesEnable();
            // While the overlay is active, touch down and up on it stand in for the map's move
            // start and idle.
            igv_gestures.setActionCallBack(new PhotoView.ActionCallBack() {
                @Override
                public void onDown() {
                    if (mMoveListener != null) {
                        mMoveListener.moveStart(mMoveStartReason);
                    }
                }

                @Override
                public void onUp() {
                    if (mMoveListener != null) {
                        mMoveListener.moveIdle();
                    }
                }
            });

            igv_gestures.mScaleInterface = new PhotoView.ScaleInterface() {
                @Override
                public void scale(float scaleFactor) {
                    if (mMapInterface != null) {
                        mMapInterface.setZoom(scaleFactor, 1);
                    }
                }

                @Override
                public void scaleBy(float scaleIncrement) {
                    if (mMapInterface != null) {
                        mMapInterface.setZoomBy(scaleIncrement, 1);
                    }
                }

                @Override
                public void move(float addX, float addY) {
                    if (mMapInterface != null) {
                        mMapInterface.moveBy(addX, addY);
                    }
                }

                @Override
                public void doubleTap(float scale) {
                    if (mMapInterface != null) {
                        // Double-tap zoom targets above the map's maximum are ignored.
                        if (scale > mMapInterface.maxZoom()) {
                            return;
                        }
                        mMapInterface.setZoom(scale, 300);
                    }
                }
            };
        }
    }

    /**
     * Reads zoom limits and the current zoom from the implementation, so it needs an initialized
     * map.
     */
    private void initCenterGesturesConfig() {
        checkCenterPointGesturesEnable();
        if (igv_gestures != null) {
            igv_gestures.initScaleData(mMapInterface.maxZoom(),
                    mMapInterface.minZoom(),
                    mMapInterface.currentZoom());
        }
    }

    /**
     * Enabling syncs the overlay's zoom data so its scaling starts from the map's current zoom.
     */
    public void setCenterPointGesturesEnable(boolean centerPointGesturesEnable) {
        mCenterPointGesturesEnable = centerPointGesturesEnable;
        checkCenterPointGesturesEnable();
        if (mCenterPointGesturesEnable) {
            initCenterGesturesConfig();
            initCenterGesturesConfig();
        }
    }

    private void checkCenterPointGesturesEnable() {
        if (igv_gestures != null) {
            // A GONE overlay takes no touches, so the map handles gestures itself.
            igv_gestures.setVisibility(mCenterPointGesturesEnable ?
                    View.VISIBLE : View.GONE);
        }
    }

    /**
     * The returned object is the handle delCircle expects.
     */
    public Object drawCircle(PointInfoBean pointInfoBean, float radius, int strokeColor, float strokeWidth, int fillColor) {
        return mMapInterface.drawCircle(pointInfoBean, radius, strokeColor, strokeWidth, fillColor);
    }

    public boolean delCircle(Object circleObject) {
        return mMapInterface.delCircle(circleObject);
    }
}
