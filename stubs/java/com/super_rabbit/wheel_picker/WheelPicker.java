package com.super_rabbit.wheel_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the WheelPicker library (it isn't served): a vertical picker that shows the
 * selected value between its neighbours; tapping a neighbour moves the selection to it. Only the
 * members the app calls.
 */
public class WheelPicker extends LinearLayout {

    /** Told when the selected value changes. */
    public interface OnValueChangeListener {
        void onValueChange(WheelPicker picker, String oldVal, String newVal);
    }

    private final TextView previousText;
    private final TextView currentText;
    private final TextView nextText;
    private WheelAdapter adapter;
    private OnValueChangeListener listener;
    private int index;
    private int maxIndex = Integer.MAX_VALUE;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        previousText = addRow(0.5f);
        currentText = addRow(1f);
        nextText = addRow(0.5f);
        previousText.setOnClickListener(v -> moveTo(index - 1));
        nextText.setOnClickListener(v -> moveTo(index + 1));
    }

    private TextView addRow(float alpha) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 12, 0, 12);
        text.setTextSize(alpha == 1f ? 20f : 16f);
        text.setAlpha(alpha);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        index = adapter.getMinIndex();
        refresh();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Selects the value without telling the listener; an unknown value leaves the selection. */
    public void scrollToValue(String value) {
        int position = adapter.getPosition(value);
        if (position >= 0) {
            index = position;
            refresh();
        }
    }

    /** Selects the value as if the user had picked it. */
    public void setValue(String value) {
        int position = adapter.getPosition(value);
        if (position >= 0) {
            moveTo(position);
        }
    }

    public void setMaxValue(int maxIndex) {
        this.maxIndex = maxIndex;
        refresh();
    }

    public String getCurrentItem() {
        return adapter.getValue(index);
    }

    /** Redraws after the adapter's values changed, keeping the selection inside their range. */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        index = Math.max(adapter.getMinIndex(), Math.min(index, lastIndex()));
        currentText.setText(adapter.getValue(index));
        previousText.setText(index > adapter.getMinIndex() ? adapter.getValue(index - 1) : "");
        nextText.setText(index < lastIndex() ? adapter.getValue(index + 1) : "");
    }

    private int lastIndex() {
        return Math.min(maxIndex, adapter.getMaxIndex());
    }

    private void moveTo(int position) {
        if (adapter == null || position < adapter.getMinIndex() || position > lastIndex() || position == index) {
            return;
        }
        String oldValue = getCurrentItem();
        index = position;
        refresh();
        if (listener != null) {
            listener.onValueChange(this, oldValue, getCurrentItem());
        }
    }
}
