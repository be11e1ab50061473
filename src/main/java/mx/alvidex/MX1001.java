package mx.alvidex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

/**
 * The colour picker. A ring of hues, its outer third, circles a disc in the current colour, its
 * inner third. A touch on the ring makes the hue under the finger current; a tap on the disc hands
 * the current colour, opaque, to the listener and closes the dialog. Touches between or outside
 * them do nothing.
 */
public class MX1001 extends Dialog {

    public interface OnColorChangedListener {
        void colorChanged(int newColor);
    }

    // Pure hues every 60 degrees, clockwise from the right as the sweep draws them. Between two of
    // them the sweep mixes linearly, which is what HSVToColor gives at full saturation and value.
    private static final int[] HUES = {0xFFFF0000,0xFFFFFF00,0xFF00FF00,0xFF00FFFF,0xFF0000FF,0xFFFF00FF,0xFFFF0000};
    private final OnColorChangedListener listener;

    public MX1001(Context context, int color, String title, OnColorChangedListener listener) {
        super(context);
        this.listener = listener;
        setTitle(title);
        setContentView(new HueView(context, color));
    }

    private class HueView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Shader ring;
        private int color;

        HueView(Context context, int color) {
            super(context);
            this.color = color;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int size = (int) (240 * getResources().getDisplayMetrics().density);
            setMeasuredDimension(size, size);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            ring = new SweepGradient(w / 2f, w / 2f, HUES, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = getWidth() / 2f;
            paint.setShader(ring);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 3);
            canvas.drawCircle(r, r, r * 5 / 6, paint);
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawCircle(r, r, r / 3, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float r = getWidth() / 2f;
            float x = event.getX() - r;
            float y = event.getY() - r;
            double distance = Math.hypot(x, y);
            if (distance <= r / 3) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    listener.colorChanged(color | 0xFF000000);
                    dismiss();
                }
            } else if (distance >= r * 2 / 3 && distance <= r) {
                float hue = (float) Math.toDegrees(Math.atan2(y, x));
                color = Color.HSVToColor(new float[] {hue < 0 ? hue + 360 : hue, 1, 1});
                invalidate();
            }
            return true;
        }
    }
}
