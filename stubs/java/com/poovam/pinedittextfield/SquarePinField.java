// Stand-in for com.poovam.pinedittextfield.SquarePinField (PinEditTextField library, not served in a
// usable form). Written from this app's callers: an EditText for a fixed number of digits (the
// layout's android:maxLength, else 4) drawn as one square per digit; when the last digit is typed
// it calls the OnTextCompleteListener, and hides the keyboard unless the listener returns true.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class SquarePinField extends AppCompatEditText {

    public interface OnTextCompleteListener {
        /** @return true when the listener has handled completion; false lets the field hide the keyboard */
        boolean onTextComplete(String enteredText);
    }

    private final int fields;
    private final float gap, stroke;
    private final Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digit = new Paint();
    private OnTextCompleteListener listener;

    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub takes the digit count from android:maxLength (4 when it is absent) and reads
        // none of the library's own attributes, such as the field count, field colour, highlight
        // colour or spacing.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        fields = a.getInt(0, 4);
        a.recycle();
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(fields)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setBackground(null);
        float density = getResources().getDisplayMetrics().density;
        gap = 4 * density;
        stroke = density;
        box.setStyle(Paint.Style.STROKE);
        box.setStrokeWidth(stroke);
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null && text.length() == fields && !listener.onTextComplete(text.toString())) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Digits are always typed at the end.
        int end = getText() == null ? 0 : getText().length();
        if (selStart != end || selEnd != end) setSelection(end);
        else super.onSelectionChanged(selStart, selEnd);
    }

    private float side(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - gap * (fields - 1)) / fields;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int h = (int) Math.ceil(side(getMeasuredWidth())) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), resolveSize(h, heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        float side = Math.min(side(getWidth()), getHeight() - getPaddingTop() - getPaddingBottom());
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2;
        digit.set(getPaint());
        digit.setTextSize(Math.min(getTextSize(), side * 0.6f));
        digit.setColor(getCurrentTextColor());
        digit.setTextAlign(Paint.Align.CENTER);
        float x = getPaddingLeft();
        for (int i = 0; i < fields; i++, x += side + gap) {
            // In this stub the box for the next digit takes the EditText highlight colour made
            // opaque, and every other box takes the text colour; there is no separate field
            // colour.
            box.setColor(isFocused() && i == text.length() ? getHighlightColor() | 0xFF000000 : getCurrentTextColor());
            canvas.drawRect(x + stroke / 2, top + stroke / 2, x + side - stroke / 2, top + side - stroke / 2, box);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, x + side / 2, top + side / 2 - (digit.descent() + digit.ascent()) / 2, digit);
            }
        }
    }
}
