package com.super_rabbit.wheel_picker;

/**
 * Stand-in for the WheelPicker library's adapter (the library isn't served): the values a
 * WheelPicker scrolls through, by index from getMinIndex() to getMaxIndex().
 */
public abstract class WheelAdapter {
    private WheelPicker picker;

    public abstract String getValue(int position);

    /** The index of a value, or -1 when the adapter doesn't hold it. */
    public abstract int getPosition(String value);

    public abstract int getMinIndex();

    public abstract int getMaxIndex();

    /** Redraws the picker that shows this adapter after its values changed. */
    public void notifyDataSetChanged() {
        if (picker != null) {
            picker.refresh();
        }
    }

    void attach(WheelPicker picker) {
        this.picker = picker;
    }
}
