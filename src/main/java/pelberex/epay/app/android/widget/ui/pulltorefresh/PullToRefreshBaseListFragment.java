package pelberex.epay.app.android.widget.ui.pulltorefresh;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A list fragment whose list is the view a subclass supplies: it takes the place (and the list id)
 * of the plain list in the fragment's layout, so the ListFragment methods work on it.
 */
public abstract class PullToRefreshBaseListFragment<T extends ListView> extends ListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The standard ListFragment layout, which holds a plain list under android.R.id.list.
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        ListView plainList = layout.findViewById(android.R.id.list);
        ViewGroup parent = (ViewGroup) plainList.getParent();
        int index = parent.indexOfChild(plainList);
        parent.removeViewAt(index);

        T listView = onCreatePullToRefreshListView(inflater, savedInstanceState);
        // ListFragment finds its list by this id, so the new view must carry it for getListView
        // and setListAdapter to use it.
        listView.setId(android.R.id.list);
        // Same index and layout params, so it takes the plain list's place in the layout.
        parent.addView(listView, index, plainList.getLayoutParams());
        return layout;
    }

    protected abstract T onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState);
}
