/*
 * Stand-in for Android-PickerView's OptionsPickerView (the fork the project uses): one or two wheels of
 * options in a bottom dialog; the second wheel can follow the first. Confirm reports the chosen
 * positions, cancel asks the listener to reset. Not the real library.
 */
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds two wheels, the second hidden until setPicker gets a second list; with linkage, moving or
 * setting the first wheel swaps the second wheel's list, and an out-of-range or null entry gives
 * an empty one.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);

        void onReset();
    }

    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<? extends List<T>> options2Items;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel1 = addWheel();
        wheel2 = addWheel();
        setWheelVisible(1, false);
        wheel1.setOnItemSelectedListener(index -> {
            if (linkage) {
                wheel2.setAdapter(new ArrayWheelAdapter<>(secondList(index)));
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, false);
    }

    /** With linkage the second wheel shows options2Items.get(first position), else always options2Items.get(0). */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items, boolean linkage) {
        this.options2Items = options2Items;
        this.linkage = linkage;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        setWheelVisible(1, options2Items != null);
        if (options2Items != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(secondList(linkage ? wheel1.getCurrentItem() : 0)));
        }
    }

    private List<T> secondList(int option1) {
        List<T> list = option1 < options2Items.size() ? options2Items.get(option1) : null;
        return list != null ? list : new ArrayList<>();
    }

    public void setSelectOptions(int option1) {
        wheel1.setCurrentItem(option1);
        if (linkage && options2Items != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(secondList(wheel1.getCurrentItem())));
        }
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1);
        wheel2.setCurrentItem(option2);
    }

    public void setLabelRights(String label1, String label2) {
        setLabel(0, label1);
        setLabel(1, label2);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmitClicked() {
        if (listener != null) {
            // The third option is always 0, as this stub has no third wheel.
            listener.onOptionsSelect(wheel1.getCurrentItem(), options2Items != null ? wheel2.getCurrentItem() : 0, 0);
        }
    }

    @Override
    protected void onCancelClicked() {
        if (listener != null) {
            listener.onReset();
        }
    }
}
