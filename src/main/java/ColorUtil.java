import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class ColorUtil {
    public static void setTextColor(TextView textView, String text, String color, int start) {
        SpannableString spannableString = new SpannableString(text);
        // Text inserted at the end of the span takes the color too. Color.parseColor throws
        // IllegalArgumentException for an unrecognized color string.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    public static void setTextColor(TextView textView, String text, String color, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // start and end must lie within 0..text.length() with start <= end, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }
}
