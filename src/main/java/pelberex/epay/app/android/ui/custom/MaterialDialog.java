package pelberex.epay.app.android.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog without a title that shows a layout given by resource id; callers look up the views
 * of that layout through getContentView().
 */
public class MaterialDialog {

    private final Context mContext;
    private final Dialog mDialog;
    private View mContentView;

    public MaterialDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        // A window feature must be requested before content is set, so this stays in the
        // constructor.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public MaterialDialog setContentView(@LayoutRes int layoutResId) {
        // With a null root, the layout_* attributes on the layout's root element are not applied.
        mContentView = LayoutInflater.from(mContext).inflate(layoutResId, null);
        mDialog.setContentView(mContentView);
        return this;
    }

    /**
     * Null until setContentView is called.
     */
    public View getContentView() {
        return mContentView;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
