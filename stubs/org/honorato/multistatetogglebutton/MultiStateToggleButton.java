/*
 * Stand-in for the MultiStateToggleButton control (org.honorato.multistatetogglebutton), which is
 * not served here: a row of buttons, one per item of a string array, with one selected.
 */
package org.honorato.multistatetogglebutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class MultiStateToggleButton extends ToggleButton {

    private int colorPressed = Color.DKGRAY;
    private int colorNotPressed = Color.LTGRAY;
    private int value = -1;

    public MultiStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the array's items and selects the one at selectedPosition, telling the listener.
     */
    public void setElements(int arrayResourceId, int selectedPosition) {
        removeAllViews();
        String[] elements = getResources().getStringArray(arrayResourceId);
        for (int i = 0; i < elements.length; i++) {
            final int position = i;
            Button button = new Button(getContext());
            button.setText(elements[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setValue(position);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setValue(selectedPosition);
    }

    /**
     * The selected item takes colorPressed with colorNotPressed text, the others the reverse.
     */
    public void setColors(int colorPressed, int colorNotPressed) {
        this.colorPressed = colorPressed;
        this.colorNotPressed = colorNotPressed;
        refresh();
    }

    private void setValue(int position) {
        value = position;
        refresh();
        if (listener != null) {
            listener.onValueChanged(position);
        }
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            Button button = (Button) getChildAt(i);
            button.setSelected(i == value);
            button.setBackgroundColor(i == value ? colorPressed : colorNotPressed);
            button.setTextColor(i == value ? colorNotPressed : colorPressed);
        }
    }
}
