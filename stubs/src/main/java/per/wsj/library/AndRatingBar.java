// Stand-in for AndRatingBar, not served here: a RatingBar that also reports changes through its own listener.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

public class AndRatingBar extends AppCompatRatingBar {
    public interface OnRatingChangeListener {
        void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser);
    }

    private RatingBar.OnRatingBarChangeListener barListener;
    private OnRatingChangeListener ratingListener;

    public AndRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The attrs only reach the platform rating bar; the library's own star colour, drawable,
     * spacing and direction attributes are not read here.
     */
    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                if (barListener != null) barListener.onRatingChanged(bar, rating, fromUser);
                if (ratingListener != null) ratingListener.onRatingChanged(AndRatingBar.this, rating, fromUser);
            }
        });
    }

    @Override
    public void setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener listener) {
        barListener = listener;
    }

    @Override
    public RatingBar.OnRatingBarChangeListener getOnRatingBarChangeListener() {
        return barListener;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        ratingListener = listener;
    }
}
