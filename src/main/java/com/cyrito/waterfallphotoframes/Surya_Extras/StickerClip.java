/*
 * Draws a movable sticker bitmap through one Matrix and edits it by touch: a drag inside the
 * sticker moves it, a second finger pinches to scale it, and the bottom-right handle rotates and
 * scales it around a pivot. onDraw maps the bitmap's four corners through the matrix, outlines
 * them and centres the four handle rects on those corners. onTouchEvent hit-tests against those
 * same rects, so the handles respond where they were last drawn. setBmp (or setImageResource)
 * supplies the scale limits, the handle icons and the starting placement. The host learns of
 * changes through an OperationListener after each handled event.
 */
package com.cyrito.waterfallphotoframes.Surya_Extras;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyrito.waterfallphotoframes.R;

public class StickerClip extends AppCompatImageView {

    /**
     * Minimum spacing in pixels between two fingers for a pinch to start and for a move to change
     * the scale; fingers closer than this leave the scale at 1.
     */
    final float pntrLimitDis = 20F;

    /**
     * Toggled on each tap of the flip handle, so it is true after an odd number of mirrors.
     */
    private boolean  isHorMirror = false;
    /**
     * Callbacks to the host: Top after the sticker is brought to the front, DeleteClick when the
     * delete handle is touched (the view does not remove itself), and Edit after every touch event
     * the view handles.
     */
    public interface OperationListener {
        void Top(StickerClip bmpeditor);
        void Edit(StickerClip bmpeditor);
        void DeleteClick();
    }
    /**
     * Damping factor for pinch zoom: only 9% of the change in the finger-spacing ratio is applied
     * on each move, e.g. spacing grown from 200 to 300 px gives 1 + 0.5 × 0.09 = 1.045.
     */
    final float pointerZoom = 0.09f;
    /**
     * Sticker image; it is null until setBmp runs, and onDraw draws nothing while it is null.
     */
    private Bitmap bitmap;

    private Bitmap delete;
    private Bitmap resize;
    private Bitmap flipV;
    private Bitmap top;

    /**
     * Hit areas for the handles, rewritten from the transformed corners on every onDraw; they are
     * empty until the first draw.
     */
    private Rect delete_rect;
    private Rect resize_rect;
    private Rect flipV_rect;
    private Rect top_rect;

    private Paint StickerClipPaint;

    /**
     * Pivot for pinch scaling and for handle rotation and scaling, set by midToStart when the
     * gesture begins.
     */
    private PointF midpnt = new PointF();

    /**
     * Bitmap-to-view transform; every move, scale, rotation and mirror is post-concatenated onto
     * it, and both drawing and hit-testing read it back.
     */
    private Matrix matr = new Matrix();

    private boolean isEdit = true;
    private boolean isResize = false;

    private boolean isPntDown = false;
    /**
     * Half the bitmap's unscaled diagonal, the reference length for the scale limits of a handle
     * drag.
     */
    private double diagLength;

    /**
     * Handle icons are drawn at 70% of their decoded size.
     */
    private static final float scale_bmp = 0.7f;

    private int deleteWidth;
    private int deleteHeight;
    private int resizeWidth;
    private int resizeHeight;
    private int flipVWidth;
    private int flipVHeight;
    private int topWidth;
    private int topHeight;

    /**
     * Scale limits relative to the unscaled bitmap; initBmps replaces these defaults for each
     * bitmap.
     */
    private float minsc = 0.5f;
    private float maxsc = 1.2f;
    private OperationListener operationListener;
    /**
     * Finger spacing when the pinch began; it is not updated during the pinch, so each move scales
     * relative to that start.
     */
    private float old_dist;
    /**
     * Distance from midpnt to the first pointer at the previous handle step, the denominator of
     * the next handle scale.
     */
    private float lent_last;
    /**
     * Angle from the bitmap's top-left corner to the touch at the previous handle step.
     */
    private float rot_degree;
    private float lasty;
    private float lastx;
    /**
     * Unscaled bitmap width, the denominator when a pinch derives the current scale.
     */
    private float orgwidth = 0;

    DisplayMetrics displayMetrics;
    int screenWidth;
    int screenHeight;
    /**
     * True while a one-finger drag that started inside the sticker is moving it.
     */
    private boolean InSide;
    final long stickerId = 0;

    public StickerClip(Context context) {
        super(context);
        initialization();
    }

    public StickerClip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialization();
    }

    public StickerClip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialization();
    }

    /**
     * Shared by all three constructors: creates the handle rects and the red 2 px outline paint,
     * and caches the display size that setBmp and initBmps use for placement and limits.
     */
    private void initialization() {
        delete_rect = new Rect();
        resize_rect = new Rect();
        flipV_rect = new Rect();
        top_rect = new Rect();

        StickerClipPaint = new Paint();
        StickerClipPaint.setColor(getResources().getColor(R.color.red));
        StickerClipPaint.setAntiAlias(true);
        StickerClipPaint.setDither(true);
        StickerClipPaint.setStyle(Paint.Style.STROKE);
        StickerClipPaint.setStrokeWidth(2);

        displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (bitmap == null) {
            return;
        }

        float[] pnts = new float[9];

        matr.getValues(pnts);

        // Maps the four bitmap corners through the affine part of the matrix: (a0,f) is top-left
        // (0,0), (b0,d) is top-right (w,0), (a,g) is bottom-left (0,h) and (c,e) is bottom-right
        // (w,h).
        float a0 = pnts[Matrix.MSCALE_X] * 0 + pnts[Matrix.MSKEW_X] * 0;
        float b0 = pnts[Matrix.MSCALE_X] * bitmap.getWidth() + pnts[Matrix.MSKEW_X] * 0;
        float a = pnts[Matrix.MSCALE_X] * 0 + pnts[Matrix.MSKEW_X] * bitmap.getHeight();
        float c = pnts[Matrix.MSCALE_X] * bitmap.getWidth() + pnts[Matrix.MSKEW_X] * bitmap.getHeight();

        float d = pnts[Matrix.MSCALE_Y] * 0 + pnts[Matrix.MSKEW_Y] * bitmap.getWidth();
        float e = pnts[Matrix.MSKEW_Y] * bitmap.getWidth() + pnts[Matrix.MSCALE_Y] * bitmap.getHeight();
        float f = pnts[Matrix.MSCALE_Y] * 0 + pnts[Matrix.MSKEW_Y] * 0;
        float g = pnts[Matrix.MSCALE_Y] * bitmap.getHeight() + pnts[Matrix.MSKEW_Y] * 0;

        // Translation is added last, completing x' = scaleX·x + skewX·y + transX and y' = skewY·x
        // + scaleY·y + transY for each corner.
        a0 = a0 + pnts[Matrix.MTRANS_X];
        b0 = b0 + pnts[Matrix.MTRANS_X];
        a = a + pnts[Matrix.MTRANS_X];
        c = c + pnts[Matrix.MTRANS_X];
        d = d + pnts[Matrix.MTRANS_Y];
        e = e + pnts[Matrix.MTRANS_Y];
        f = f + pnts[Matrix.MTRANS_Y];
        g = g + pnts[Matrix.MTRANS_Y];

        canvas.save();
        canvas.drawBitmap(bitmap, matr, null);

        // to set position of buttons
        delete_rect.left = (int) (b0 - (deleteWidth / 2));
        delete_rect.right = (int) (b0 + (deleteWidth / 2));
        delete_rect.top = (int) (d - (deleteHeight / 2));
        delete_rect.bottom = (int) (d + (deleteHeight / 2));

        // Each handle rect is centred on a corner: delete at top-right, resize at bottom-right,
        // top at top-left and flip at bottom-left; integer halving means a 70 px icon spans the
        // corner ±35.
        resize_rect.left = (int) (c - (resizeWidth / 2));
        resize_rect.right = (int) (c + (resizeWidth / 2));
        resize_rect.top = (int) (e - (resizeHeight / 2));
        resize_rect.bottom = (int) (e + (resizeHeight / 2));

        top_rect.left = (int) (a0 - (flipVWidth / 2));
        top_rect.right = (int) (a0 + (flipVWidth / 2));
        top_rect.top = (int) (f - (flipVHeight / 2));
        top_rect.bottom = (int) (f + (flipVHeight / 2));

        flipV_rect.left = (int) (a - (topWidth / 2));
        flipV_rect.right = (int) (a + (topWidth / 2));
        flipV_rect.top = (int) (g - (topHeight / 2));
        flipV_rect.bottom = (int) (g + (topHeight / 2));

        // The rects are positioned even when isEdit is false, so touch handling still finds the
        // handles while the frame and icons are hidden.
        if (isEdit) {
            // The outline follows the transformed corners, so it stays on the sticker's edges
            // after a rotation.
            canvas.drawLine(a0, f, b0, d, StickerClipPaint);
            canvas.drawLine(b0, d, c, e, StickerClipPaint);
            canvas.drawLine(a, g, c, e, StickerClipPaint);
            canvas.drawLine(a, g, a0, f, StickerClipPaint);
            canvas.drawBitmap(delete, null, delete_rect, null);
            canvas.drawBitmap(resize, null, resize_rect, null);
            canvas.drawBitmap(flipV, null, flipV_rect, null);
            canvas.drawBitmap(top, null, top_rect, null);
        }

        canvas.restore();
    }

    @Override
    public void setImageResource(int resId) {
        // Decodes the resource and routes it through setBmp, so the matrix and limits reset as for
        // any new sticker; the ImageView's own drawable is not set.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), resId);
        setBmp(bm);
    }

    public void setBmp(Bitmap bm) {
        // reset transformation in matrix.
        matr.reset();
        bitmap = bm;
        // Both helpers read bitmap, so it is assigned first. new_s below needs the limits that
        // initBmps sets.
        setDiagLength();
        initBmps();
        int bm_Width = bitmap.getWidth();
        int bm_Height = bitmap.getHeight();
        orgwidth = bm_Width;
        // The starting scale is a quarter of minsc + maxsc, e.g. limits 0.5 and 4 give 1.125,
        // applied around the bitmap centre.
        float new_s = (minsc + maxsc) / 4.0f;
        matr.postScale(new_s, new_s, bm_Width / 2, bm_Height / 2);
        // Then shifts the sticker to x = screenHeight/4 − width/6 and y = screenHeight/2 −
        // height/6; for screenHeight 1920 and a 600×300 bitmap that is (380, 910).
        matr.postTranslate(((screenHeight / 4) - (bm_Width / 6)), ((screenHeight / 2) - (bm_Height / 6)));
        invalidate();
    }

    private void setDiagLength() {
        // For a 600×800 bitmap the diagonal is 1000, so diagLength is 500.
        double length = Math.hypot(bitmap.getWidth(), bitmap.getHeight());
        diagLength = length / 2;
    }

    /**
     * Sets scale limits from the bitmap's longer side against screenHeight. The minimum makes
     * that side screenHeight / 8 and the maximum makes it screenHeight. With screenHeight 1920
     * and a 480 px side, minsc is 0.5 and maxsc is 4. A side shorter than screenHeight / 8 gets
     * minsc 1, and one longer than screenHeight gets maxsc 1.
     */
    private void initBmps() {
        if (bitmap.getWidth() >= bitmap.getHeight()) {

            int pre_w = screenHeight / 8;
            if ((bitmap.getWidth()) < (pre_w)) {
                minsc = 1;
            } else {
                minsc = ((pre_w) * 1.0f) / (bitmap.getWidth() * 1.0f);
            }

            if (bitmap.getWidth() > screenHeight) {
                maxsc = 1;
            } else {
                maxsc = ((screenHeight) * 1.0f) / (bitmap.getWidth() * 1.0f);
            }

        } else {

            int pre_h = screenHeight / 8;
            if (bitmap.getHeight() < pre_h) {
                minsc = 1;
            } else {
                minsc = ((pre_h) * 1.0f) / (bitmap.getHeight() * 1.0f);
            }

            if (bitmap.getHeight() > screenHeight) {
                maxsc = 1;
            } else {
                maxsc = ((screenHeight) * 1.0f) / (bitmap.getHeight() * 1.0f);
            }

        }

        // The four handle icons are decoded again on each call, and their display sizes are taken
        // from them.
        top = BitmapFactory.decodeResource(getResources(), R.drawable.bringfront);
        delete = BitmapFactory.decodeResource(getResources(), R.drawable.close);
        flipV = BitmapFactory.decodeResource(getResources(), R.drawable.flipclip);

        resize = BitmapFactory.decodeResource(getResources(), R.drawable.expand);

        // For example, a 100 px icon gives a 70 px rect, truncated to an int.
        deleteWidth = (int) (delete.getWidth() * scale_bmp);
        deleteHeight = (int) (delete.getHeight() * scale_bmp);

        resizeWidth = (int) (resize.getWidth() * scale_bmp);
        resizeHeight = (int) (resize.getHeight() * scale_bmp);

        flipVWidth = (int) (flipV.getWidth() * scale_bmp);
        flipVHeight = (int) (flipV.getHeight() * scale_bmp);

        topWidth = (int) (top.getWidth() * scale_bmp);
        topHeight = (int) (top.getHeight() * scale_bmp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        // A gesture picks one mode on ACTION_DOWN or ACTION_POINTER_DOWN, ACTION_MOVE applies that
        // mode, and ACTION_UP or ACTION_CANCEL clears all modes.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are tested in a fixed order, delete, resize, flip, front, then the body,
                // so where rects overlap the earlier one wins.
                if (isButton(event, delete_rect)) {
                    if (operationListener != null) {
                        operationListener.DeleteClick();
                    }
                    ret = true;
                } else if (isInResize(event)) {
                    // Records the starting angle, pivot and distance, so each move applies only
                    // the change since the previous move.
                    isResize = true;
                    rot_degree = rotation2Start(event);
                    midToStart(event);
                    lent_last = diagonal_Length(event);
                    ret = true;
                } else if (isButton(event, flipV_rect)) {
                    PointF midDiagPoint = new PointF();
                    midDiag_Point(midDiagPoint);
                    // Mirrors horizontally about the midpoint of the top-left to bottom-right
                    // diagonal, which is the sticker centre, so it flips in place.
                    matr.postScale(-1.0f, 1.0f, midDiagPoint.x, midDiagPoint.y);
                    isHorMirror = !isHorMirror;
                    invalidate();
                    ret = true;
                } else if (isButton(event, top_rect)) {
                    // Reorders this view within its parent before the host is told.
                    bringToFront();
                    if (operationListener != null) {
                        operationListener.Top(this);
                    }
                    ret = true;
                } else {
                    // A miss leaves ret false, so the view declines the rest of the gesture and no
                    // Edit callback fires.
                    if (bitmap != null && isInBitmap(event)) {
                        InSide = true;
                        lastx = event.getX(0);
                        lasty = event.getY(0);
                        ret = true;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch only when it is more than 20 px from the first;
                // either way, drag and handle modes end.
                if (pointerDistance(event) > pntrLimitDis) {
                    old_dist = pointerDistance(event);
                    isPntDown = true;
                    midToStart(event);
                } else {
                    isPntDown = false;
                }
                InSide = false;
                isResize = false;
                ret = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isPntDown) {
                    float scale;
                    float nw_dist = pointerDistance(event);
                    // Any pointer count other than two gives a distance of 0, and close fingers
                    // fall under the limit; both keep the scale at 1.
                    if (nw_dist == 0 || nw_dist < pntrLimitDis) {
                        scale = 1;
                    } else {
                        scale = 1 + (nw_dist / old_dist - 1) * pointerZoom;
                    }
                    // The horizontal gap between the bottom-left and bottom-right handle rects
                    // tracks the drawn width, and dividing it by orgwidth gives the current scale;
                    // shrinking stops at minsc and growing stops at maxsc.
                    float cur = Math.abs(flipV_rect.left - resize_rect.left);
                    float cur_new = cur * scale;
                    float cur_sc = cur_new / orgwidth;
                    if ((cur_sc <= minsc && scale < 1) || (cur_sc >= maxsc && scale > 1)) {
                        scale = 1;
                    } else {
                        lent_last = diagonal_Length(event);
                    }
                    // Scales about midpnt, halfway between the top-left corner and the first
                    // finger at the start of the pinch.
                    matr.postScale(scale, scale, midpnt.x, midpnt.y);
                    invalidate();
                } else if (isResize) {

                    float newdegree = rotation2Start(event);
                    // The angle change since the last move, measured from the top-left corner, is
                    // applied twice over about midpnt; a step across ±180° becomes about ±720°
                    // plus twice the true change, so it still turns by that small amount.
                    matr.postRotate((newdegree - rot_degree) * 2.0f, midpnt.x, midpnt.y);
                    rot_degree = rotation2Start(event);
                    // Rotate action is ended
                    float scale;
                    float nw_dist = diagonal_Length(event);
                    // The scale is the ratio of the finger's distance from midpnt now to its
                    // distance at the last step, e.g. 220/200 = 1.1.
                    scale = nw_dist / lent_last;

                    // The limit test compares the distance from midpnt with the half-diagonal:
                    // with diagLength 500, a finger 250 px away gives 0.5, so shrinking stops once
                    // that ratio reaches minsc.
                    if (((diagonal_Length(event) / diagLength) <= minsc && scale < 1) || ((diagonal_Length(event) / diagLength) >= maxsc && scale > 1)) {
                        scale = 1;
                        // When the scale is clamped and the finger has left the enlarged handle
                        // area, resize mode ends until the next down.
                        if (!isInResize(event)) {
                            isResize = false;
                        }
                    } else {
                        lent_last = diagonal_Length(event);
                    }
                    matr.postScale(scale, scale, midpnt.x, midpnt.y);
                    invalidate();
                } else if (InSide) {
                    float mx = event.getX(0);
                    float my = event.getY(0);
                    float x = mx - lastx;
                    float y = my - lasty;
                    // Moves by the change since the previous event, so the grab point keeps its
                    // offset from the sticker.
                    matr.postTranslate(x, y);
                    lastx = mx;
                    lasty = my;
                    invalidate();
                }
                ret = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With every mode cleared, the next move or scale needs a fresh down.
                isResize = false;
                InSide = false;
                isPntDown = false;
                ret = true;
                break;
            default:
                ret = true;
                break;
        }
        // Every handled event, including a bare up or a plain move, notifies Edit.
        if (ret) {
            if (operationListener != null) {
                operationListener.Edit(this);
            }
        }
        return ret;
    }

    private boolean isInBitmap(MotionEvent event) {
        float[] tmppnts = new float[9];
        matr.getValues(tmppnts);
        // 0 ----- b0
        // |       |
        // a ----- c
        float a0 = tmppnts[Matrix.MSCALE_X] * 0 + tmppnts[Matrix.MSKEW_X] * 0 + tmppnts[Matrix.MTRANS_X];
        float b0 = tmppnts[Matrix.MSCALE_X] * bitmap.getWidth() + tmppnts[Matrix.MSKEW_X] * 0 + tmppnts[Matrix.MTRANS_X];
        float a = tmppnts[Matrix.MSCALE_X] * 0 + tmppnts[Matrix.MSKEW_X] * bitmap.getHeight() + tmppnts[Matrix.MTRANS_X];
        float c = tmppnts[Matrix.MSCALE_X] * bitmap.getWidth() + tmppnts[Matrix.MSKEW_X] * bitmap.getHeight() + tmppnts[Matrix.MTRANS_X];

        float d = tmppnts[Matrix.MSCALE_Y] * 0 + tmppnts[Matrix.MSKEW_Y] * bitmap.getWidth() + tmppnts[Matrix.MTRANS_Y];
        float e = tmppnts[Matrix.MSKEW_Y] * bitmap.getWidth() + tmppnts[Matrix.MSCALE_Y] * bitmap.getHeight() + tmppnts[Matrix.MTRANS_Y];
        float f = tmppnts[Matrix.MSCALE_Y] * 0 + tmppnts[Matrix.MSKEW_Y] * 0 + tmppnts[Matrix.MTRANS_Y];
        float g = tmppnts[Matrix.MSCALE_Y] * bitmap.getHeight() + tmppnts[Matrix.MSKEW_Y] * 0 + tmppnts[Matrix.MTRANS_Y];

        // Corners go around the outline, top-left, top-right, bottom-right, bottom-left, because
        // Rect_Point expects consecutive vertices.
        float[] x = new float[4];
        float[] y = new float[4];
        x[0] = a0;
        x[1] = b0;
        x[2] = c;
        x[3] = a;
        y[0] = f;
        y[1] = d;
        y[2] = e;
        y[3] = g;
        float dx = event.getX(0);
        float dy = event.getY(0);
        return Rect_Point(x, y, dx, dy);
    }

    /**
     * Point-in-quad test by areas: Heron's formula gives the four triangles the point forms with
     * each side, and they sum to the box area only when the point is inside, e.g. the centre of a
     * 100×50 box gives 1250 × 4 = 5000.
     */
    private boolean Rect_Point(float[] x, float[] y, float dx, float dy) {

        double dis_a = Math.hypot(x[0] - x[1], y[0] - y[1]);
        double dis_b = Math.hypot(x[1] - x[2], y[1] - y[2]);
        double dis_c = Math.hypot(x[3] - x[2], y[3] - y[2]);
        double dis_d = Math.hypot(x[0] - x[3], y[0] - y[3]);

        double p_a = Math.hypot(dx - x[0], dy - y[0]);
        double p_b = Math.hypot(dx - x[1], dy - y[1]);
        double p_c = Math.hypot(dx - x[2], dy - y[2]);
        double p_d = Math.hypot(dx - x[3], dy - y[3]);

        double s_1 = (dis_a + p_a + p_b) / 2;
        double s_2 = (dis_b + p_b + p_c) / 2;
        double s_3 = (dis_c + p_c + p_d) / 2;
        double s_4 = (dis_d + p_d + p_a) / 2;

        // Box area is one side times the adjacent side, which holds because scale, rotation,
        // mirror and translation keep right angles.
        double S_box = dis_a * dis_b;

        double sa = Math.sqrt(s_1 * (s_1 - dis_a) * (s_1 - p_a) * (s_1 - p_b));
        double sb = Math.sqrt(s_2 * (s_2 - dis_b) * (s_2 - p_b) * (s_2 - p_c));
        double sc = Math.sqrt(s_3 * (s_3 - dis_c) * (s_3 - p_c) * (s_3 - p_d));
        double sd = Math.sqrt(s_4 * (s_4 - dis_d) * (s_4 - p_d) * (s_4 - p_a));

        double S_ABCD = sa + sb + sc + sd;

        // A tolerance of 0.5 square pixels absorbs floating-point error for points on or near an
        // edge.
        return (Math.abs(S_ABCD - S_box) < 0.5);
    }

    /**
     * Inclusive bounds, tested with the first pointer only.
     */
    private boolean isButton(MotionEvent event, Rect rect) {
        int left = rect.left;
        int right = rect.right;
        int top = rect.top;
        int bottom = rect.bottom;
        float dx = event.getX(0);
        float dy = event.getY(0);
        return !(dx < left || dx > right || dy < top || dy > bottom);
    }

    /**
     * Same test as isButton, on the resize rect grown by 20 px on every side, which gives the
     * small handle a larger touch target.
     */
    private boolean isInResize(MotionEvent event) {
        int left = resize_rect.left - 20;
        int top = resize_rect.top - 20;
        int right = resize_rect.right + 20;
        int bottom = resize_rect.bottom + 20;
        float dx = event.getX(0);
        float dy = event.getY(0);
        return !(dx < left || dx > right || dy < top || dy > bottom);
    }

    /**
     * Sets midpnt halfway between the bitmap's transformed top-left corner and the first pointer;
     * from the bottom-right handle this lands near the sticker centre, e.g. corner (100,100) and
     * touch (500,400) give (300,250).
     */
    private void midToStart(MotionEvent event) {
        float[] p = new float[9];
        matr.getValues(p);
        float x0 = p[Matrix.MSCALE_X] * 0 + p[Matrix.MSKEW_X] * 0 + p[Matrix.MTRANS_X];
        float y0 = p[Matrix.MSCALE_Y] * 0 + p[Matrix.MSKEW_Y] * 0 + p[Matrix.MTRANS_Y];
        float x1 = x0 + event.getX(0);
        float y1 = y0 + event.getY(0);
        midpnt.set(x1 / 2, y1 / 2);
    }

    private void midDiag_Point(PointF point) {
        float[] p = new float[9];
        matr.getValues(p);
        // bitmap top-left and bottom-right corners
        float x0 = p[Matrix.MSCALE_X] * 0 + p[Matrix.MSKEW_X] * 0 + p[Matrix.MTRANS_X];
        float y0 = p[Matrix.MSCALE_Y] * 0 + p[Matrix.MSKEW_Y] * 0 + p[Matrix.MTRANS_Y];
        float x1 = p[Matrix.MSCALE_X] * bitmap.getWidth() + p[Matrix.MSKEW_X] * bitmap.getHeight() + p[Matrix.MTRANS_X];
        float y1 = p[Matrix.MSKEW_Y] * bitmap.getWidth() + p[Matrix.MSCALE_Y] * bitmap.getHeight() + p[Matrix.MTRANS_Y];
        // mid point
        float mx = (x0 + x1) / 2;
        float my = (y0 + y1) / 2;
        point.set(mx, my);
    }

    /**
     * Returns the angle in degrees, −180 to 180, of the line from the transformed top-left corner
     * to the first pointer, with y pointing down.
     */
    private float rotation2Start(MotionEvent event) {
        // bitmap first point
        float[] p = new float[9];
        matr.getValues(p);
        float x0 = p[Matrix.MSCALE_X] * 0 + p[Matrix.MSKEW_X] * 0 + p[Matrix.MTRANS_X];
        float y0 = p[Matrix.MSCALE_Y] * 0 + p[Matrix.MSKEW_Y] * 0 + p[Matrix.MTRANS_Y];
        // touch point
        float x1 = event.getX(0);
        float y1 = event.getY(0);

        float radians = (float) Math.atan2(y1 - y0, x1 - x0);
        return (float) Math.toDegrees(radians);
    }


    /**
     * Distance from midpnt to the first pointer.
     */
    private float diagonal_Length(MotionEvent event) {
        float x = event.getX(0);
        float y = event.getY(0);
        return (float) Math.hypot(x - midpnt.x, y - midpnt.y);
    }

    /**
     * Spacing of the first two pointers, or 0 unless exactly two are down.
     */
    private float pointerDistance(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Shows or hides the outline and handle icons, then redraws.
     */
    public void setInEdit(boolean isInEdit) {
        this.isEdit = isInEdit;
        invalidate();
    }
}
