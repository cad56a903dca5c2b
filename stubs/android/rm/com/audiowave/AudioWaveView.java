// Stands in for the audiowave library's AudioWaveView (rm.com.audiowave); not the library: draws one bar per slice of
// the raw data, the played part darker, and reports progress (0..100) on touch.
package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AudioWaveView extends View {
    private final Paint played = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unplayed = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private final float gap;
    private byte[] rawData = new byte[0];
    private float progress;
    private OnProgressListener onProgressListener;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        // XML attributes are not read: bars are 2 dp wide with 1 dp gaps in fixed grays, where the
        // library takes chunk sizes and wave colour from attributes.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barWidth = 2 * density;
        gap = density;
        played.setColor(Color.DKGRAY);
        unplayed.setColor(Color.LTGRAY);
    }

    public void setRawData(byte[] data) {
        // Drawn at once from the bytes as given; the library downsamples them on a background
        // thread and can animate the bars in.
        rawData = data != null ? data : new byte[0];
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
        if (onProgressListener != null) {
            onProgressListener.onProgressChanged(this.progress, false);
        }
    }

    public OnProgressListener getOnProgressListener() {
        return onProgressListener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bars = (int) (getWidth() / (barWidth + gap));
        if (bars == 0 || rawData.length == 0) {
            return;
        }
        float middle = getHeight() / 2f;
        for (int i = 0; i < bars; i++) {
            int from = i * rawData.length / bars;
            int to = Math.max(from + 1, (i + 1) * rawData.length / bars);
            int peak = 0;
            for (int j = from; j < to && j < rawData.length; j++) {
                peak = Math.max(peak, Math.abs(rawData[j]));
            }
            float half = Math.max(1f, middle * peak / 128f);
            float left = i * (barWidth + gap);
            canvas.drawRect(left, middle - half, left + barWidth, middle + half,
                    i * 100f / bars < progress ? played : unplayed);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touched = Math.max(0f, Math.min(100f, event.getX() * 100f / Math.max(1, getWidth())));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onProgressListener != null) {
                    onProgressListener.onStartTrackingTouch(progress);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                progress = touched;
                invalidate();
                if (onProgressListener != null) {
                    onProgressListener.onProgressChanged(progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                progress = touched;
                invalidate();
                if (onProgressListener != null) {
                    onProgressListener.onProgressChanged(progress, true);
                    onProgressListener.onStopTrackingTouch(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
