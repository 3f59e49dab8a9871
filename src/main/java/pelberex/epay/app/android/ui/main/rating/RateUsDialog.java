/*
 * Shows the rating dialog and forwards each button press to the injected presenter, which drives
 * the dialog back through the view methods here: fixing the stars, hiding submit, revealing the
 * feedback field or the store panel, and opening the store. onCreateView inflates the layout and,
 * only when a base activity is present, injects mPresenter and attaches this view. setUp then
 * looks up the widgets and wires the buttons, and onDestroyView detaches the presenter again.
 * Without a base activity mPresenter stays null, so setUp wires no buttons and onDestroyView skips
 * the detach.
 */
package pelberex.epay.app.android.ui.main.rating;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import app.android.framework.mvp.ui.base.BaseDialog;

import pelberex.epay.app.android.R;

import javax.inject.Inject;

/**
 * 评分窗口
 */
public class RateUsDialog extends BaseDialog implements RatingDialogMvpView {

    @Inject
    RatingDialogMvpPresenter<RatingDialogMvpView> mPresenter;

    private RatingBar mRatingBar;
    private EditText mMessageEditText;
    private View mPlayStoreRatingView;
    private Button mSubmitButton;

    public static RateUsDialog newInstance() {
        RateUsDialog fragment = new RateUsDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate_us, container, false);
        if (getBaseActivity() != null) {
            // Injection must come before onAttach, because onAttach is called on the field this
            // line fills.
            getBaseActivity().getActivityComponent().inject(this);
            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
        if (getDialog() != null) {
            getDialog().setTitle(R.string.rate_us_title);
        }
        mRatingBar = view.findViewById(R.id.ratingBar);
        mMessageEditText = view.findViewById(R.id.etMessage);
        mPlayStoreRatingView = view.findViewById(R.id.layoutPlayStoreRating);
        mSubmitButton = view.findViewById(R.id.btnSubmit);

        // The widgets above are still looked up, so the view methods keep working, but with no
        // presenter the buttons get no listeners.
        if (mPresenter == null) {
            return;
        }
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rating and message text are read at click time; the same button serves both the
                // first star submission and the later feedback submission.
                mPresenter.onRatingSubmitted(mRatingBar.getRating(), mMessageEditText.getText().toString());
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onCancelClicked();
            }
        });
        view.findViewById(R.id.btnLater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onLaterClicked();
            }
        });
        view.findViewById(R.id.btnRateOnStore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onPlayStoreRatingClicked();
            }
        });
    }

    @Override
    public void hideSubmitButton() {
        mSubmitButton.setVisibility(View.GONE);
    }

    @Override
    public void disableRatingStars() {
        // Indicator mode keeps the chosen stars visible but stops the user from changing them.
        mRatingBar.setIsIndicator(true);
    }

    @Override
    public void openPlayStoreForRating() {
        String packageName = getContext() != null ? getContext().getPackageName() : "";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showPlayStoreRatingView() {
        mPlayStoreRatingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRatingMessageView() {
        mMessageEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }
}
