/*
 * About screen shown as a fragment with a static layout. Its presenter is attached once the view
 * is inflated and detached when the view is destroyed. The back button asks the hosting activity
 * to drop the fragment.
 */
package pelberex.epay.app.android.ui.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.android.framework.mvp.di.component.ActivityComponent;
import app.android.framework.mvp.ui.base.BaseFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import pelberex.epay.app.android.R;

import javax.inject.Inject;

/**
 * 关于：覆盖在首页上的页面，返回按钮把它移除。
 */
public class AboutFragment extends BaseFragment implements AboutMvpView {

    /**
     * Tag handed to onFragmentDetached when the back button is pressed.
     */
    public static final String TAG = "AboutFragment";

    @Inject
    AboutMvpPresenter<AboutMvpView> mPresenter;

    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ActivityComponent component = getActivityComponent();
        // Without an activity component nothing is injected or bound, so mPresenter stays null;
        // onDestroyView checks for that before it detaches.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }
        return view;
    }

    /**
     * Left empty because the layout needs no setup at runtime.
     */
    @Override
    protected void setUp(View view) {

    }

    /**
     * The activity removes this fragment by its tag.
     */
    @OnClick(R.id.nav_back_btn)
    void onNavBackClick() {
        if (getBaseActivity() != null) {
            getBaseActivity().onFragmentDetached(TAG);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }
}
