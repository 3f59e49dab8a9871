/*
 * Inflates the monthly-ticket tab layout and, when an activity component is available, injects and
 * attaches the presenter; the presenter is detached again when the view is torn down, and setUp
 * has nothing to do.
 */
package pelberex.epay.app.android.ui.recharge.month;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.android.framework.mvp.di.component.ActivityComponent;
import app.android.framework.mvp.ui.base.BaseFragment;

import pelberex.epay.app.android.R;

import javax.inject.Inject;

/**
 * 月票充值 tab. Its presenter offers nothing to load or pay yet, so the tab only says that monthly
 * tickets are not open.
 */
public class MonthFragment extends BaseFragment implements MonthMvpView {

    @Inject
    MonthMvpPresenter<MonthMvpView> mPresenter;

    public static MonthFragment newInstance() {
        Bundle args = new Bundle();
        MonthFragment fragment = new MonthFragment();
        // An empty bundle is still set, so getArguments returns a bundle rather than null.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month, container, false);
        ActivityComponent component = getActivityComponent();
        // Without a component nothing is injected, mPresenter stays null and the view is returned
        // unattached, which is why onDestroyView checks for null.
        if (component != null) {
            component.inject(this);
            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }
}
