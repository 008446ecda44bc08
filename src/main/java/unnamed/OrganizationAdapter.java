package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.elrinix.app.podcast.model.Organization;
import com.elrinix.app.podcast.model.json.OrganizationResults;
import com.elrinix.app.podcast.ui.home.InputOrganizationActivity;

import java.util.List;

/**
 * The organization screen's suggestions: the names of the last search (the screen's items), shown
 * in the search field's drop-down as they are, since the server already matched them. Picking one
 * hands its Organization on to OrganizationCallback(0), which saves it and opens the pre-login.
 */
public final class OrganizationAdapter extends BaseAdapter implements Filterable, AdapterView.OnItemClickListener {
    public final InputOrganizationActivity activity;
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // No narrowing here: the list is what the server found for the searched text.
            FilterResults results = new FilterResults();
            results.count = activity.items.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    };

    /** The screen has set its binding before it creates the adapter. */
    public OrganizationAdapter(InputOrganizationActivity activity) {
        this.activity = activity;
        activity.mBinding.searchInput.setOnItemClickListener(this);
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        view.setText(String.valueOf(getItem(position)));
        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new OrganizationCallback(activity, 0).invoke(organizationAt(position));
    }

    /** The searched organization shown at position, or null when the results are gone. */
    public Organization organizationAt(int position) {
        OrganizationResults results = (OrganizationResults) activity.mViewModel.organizationLiveData.getValue();
        List<Organization> list = results != null ? results.getList() : null;
        if (list == null || position < 0 || position >= activity.items.size()) {
            return null;
        }
        Object name = activity.items.get(position);
        for (Organization organization : list) {
            if (name.equals(organization.getName())) {
                return organization;
            }
        }
        return null;
    }
}
