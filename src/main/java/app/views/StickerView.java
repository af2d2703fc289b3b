/*
 * Draws one bitmap sticker in a view spanning its container and lets the user drag it or tap its
 * delete corner. pictureBounds rebuilds the picture rectangle from the view size, the bitmap's
 * shape and the accumulated drag offsets; onDraw and onTouchEvent both call it, so what is drawn
 * and what is hit-tested match. A press on the handle reports onRemove, a press on the picture
 * reports onSelect then onBringToFront and starts a drag, and each move adds to the offsets and
 * redraws.
 */
package app.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * An image sticker: draws its bitmap, follows a drag, and in edit mode shows a frame with a delete
 * handle at its top-left corner. It fills its container; the picture sits in the middle at first.
 */
public class StickerView extends View {

    /** Told when the sticker is touched or its delete handle is tapped. */
    public interface OperationListener {
        void onRemove();

        void onSelect(StickerView sticker);

        void onBringToFront(StickerView sticker);
    }

    public Bitmap mainBitmap;
    private boolean inEdit;
    private OperationListener operationListener;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;
    /**
     * One rectangle reused by pictureBounds; callers get this same object, so its contents change
     * at the next call.
     */
    private final RectF bounds = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twelve density-independent pixels: at density 2 the handle radius is 24 px and the frame
     * stroke a quarter of it, 6 px.
     */
    private final float handleRadius;

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(handleRadius / 4);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        mainBitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean getEditMode() {
        return inEdit;
    }

    /** Where the picture stands: half the view's width at most, centred, moved by the drags. */
    private RectF pictureBounds() {
        // With no bitmap the rectangle is empty, so the contains test below fails and the press is
        // not taken.
        if (mainBitmap == null) {
            bounds.setEmpty();
            return bounds;
        }
        // The picture is at most half the view's width and keeps the bitmap's aspect: an 800 by
        // 400 bitmap in a 600 wide view becomes 300 by 150.
        float width = Math.min(mainBitmap.getWidth(), getWidth() / 2f);
        float height = width * mainBitmap.getHeight() / mainBitmap.getWidth();
        // Centred, then shifted by the drags: in a 600 by 1000 view that 300 by 150 picture starts
        // at left 150, top 425 plus the offsets.
        float left = (getWidth() - width) / 2 + offsetX;
        float top = (getHeight() - height) / 2 + offsetY;
        bounds.set(left, top, left + width, top + height);
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mainBitmap == null) {
            return;
        }
        RectF picture = pictureBounds();
        canvas.drawBitmap(mainBitmap, null, picture, null);
        if (inEdit) {
            canvas.drawRect(picture, framePaint);
            canvas.drawCircle(picture.left, picture.top, handleRadius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF picture = pictureBounds();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle's hit circle is twice the drawn radius around the top-left corner and
                // is tested first, so a press there removes rather than drags; it only applies in
                // edit mode.
                if (inEdit && Math.hypot(event.getX() - picture.left, event.getY() - picture.top) <= handleRadius * 2) {
                    if (operationListener != null) {
                        operationListener.onRemove();
                    }
                    return true;
                }
                // Returning false on the press means this view gets no further events of that
                // gesture, so touches outside the picture can reach other views.
                if (!picture.contains(event.getX(), event.getY())) {
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                if (operationListener != null) {
                    operationListener.onSelect(this);
                    operationListener.onBringToFront(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Offsets accumulate in view coordinates, so the picture follows the finger by the
                // same distance it travels.
                offsetX += event.getX() - lastX;
                offsetY += event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
