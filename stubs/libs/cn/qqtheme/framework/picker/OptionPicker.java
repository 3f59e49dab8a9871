// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.OptionPicker (not served by Maven Central):
// instead of a wheel, a single-choice list dialog of the options; the picked option goes to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class OptionPicker {

    private final Activity activity;
    private final String[] options;
    private int selectedIndex;
    private int textSize = 16;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    /** Rows shown above and below the selected one on a wheel; a list shows every row, so no effect. */
    public void setOffset(int offset) {
    }

    /** The option marked as current when the dialog opens. */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /** Text size of the rows, in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public void show() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                android.R.layout.select_dialog_singlechoice, android.R.id.text1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                return row;
            }
        };
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(adapter, selectedIndex, (dialog, which) -> {
                    dialog.dismiss();
                    if (onOptionPickListener != null) {
                        onOptionPickListener.onOptionPicked(options[which]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
