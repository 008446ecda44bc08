/*
 * Lets the user pick one entry from a string-array resource, with a check image on the current
 * choice. start builds the intent with the seekby_entries array, the checked index, a title and
 * type 0. onMAMCreate reads and validates those extras, loads the entries, and binds a
 * SimpleAdapter to the shared items list, which populateItems fills. Row clicks go to
 * SettingsItemClickListener.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.SimpleAdapter;

import com.elrinix.app.generic.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.ChooseSettingsItemBinding;
import unnamed.Logger2;
import unnamed.SettingsItemClickListener;
import unnamed.TitleBarLeftClickListener;
import unnamed.ToastUtils;

public class ChooseSettingsItemActivity extends BaseActivity {

    public ChooseSettingsItemBinding binding;

    public String title;
    public int type;
    public String[] entries;
    public int[] seekbyValues;
    public SimpleAdapter adapter;
    public int arrayId;
    public int checkedIndex;
    /**
     * Holds one map per row with keys "name" and "checked"; the adapter reads this same list, so
     * clearing, refilling and notifying updates the rows.
     */
    public final ArrayList items = new ArrayList<>();

    {
        entries = null;
    }

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extras are missing, arrayId stays 0 and type -1, which the check below
            // rejects.
            arrayId = intent.getIntExtra("array_id", 0);
            checkedIndex = intent.getIntExtra("cur_checked_index", 0);
            title = intent.getStringExtra("title");
            type = intent.getIntExtra("type", -1);
        }
        // Without a positive array id and a non-negative type, the method returns before any
        // layout, title bar or adapter is set up.
        if (arrayId <= 0 || type < 0) {
            Logger2.error("ChooseSettingsItemActivity:Must with invalid parameter");
            return;
        }
        entries = getResources().getStringArray(arrayId);
        // Loaded whatever arrayId is, as the values that sit alongside the seekby_entries labels.
        this.seekbyValues = getResources().getIntArray(R.array.seekby_values);
        binding = ChooseSettingsItemBinding.inflate(getLayoutInflater());
        setContentLayout(this.binding.getRoot());
        getTitleBar().setDisplay(5);
        getTitleBar().init(R.drawable.back_btn_bg, 0, R.string.settings);
        getTitleBar().setTitle(title);
        getTitleBar().setListener(new TitleBarLeftClickListener(this));
        // Each map's "name" fills the sleep_name text and its "checked" resource id fills the
        // iv_is_checked image.
        this.adapter = new SimpleAdapter(this, this.items, R.layout.sleep_item,
                new String[]{"name", "checked"}, new int[]{R.id.sleep_name, R.id.iv_is_checked});
        this.binding.listView.setAdapter(this.adapter);
        this.binding.listView.setOnItemClickListener(new SettingsItemClickListener(this, 0));
        populateItems();
    }

    public static void start(Context context, String title, int i) {
        Intent intent = new Intent(context, ChooseSettingsItemActivity.class);
        intent.putExtra("array_id", R.array.seekby_entries);
        intent.putExtra("cur_checked_index", i);
        intent.putExtra("title", title);
        intent.putExtra("type", 0);
        context.startActivity(intent, ToastUtils.activityOptions(context));
    }

    public final void populateItems() {
        this.items.clear();
        int i = 0;
        while (i < this.entries.length) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("name", this.entries[i]);
            // E.g. with five entries and checkedIndex 2, only row 2 gets iv_sleep_checked and the
            // rest get transparent; an index outside the range marks no row.
            if (i == this.checkedIndex) {
                hashMap.put("checked", R.mipmap.iv_sleep_checked);
            } else {
                hashMap.put("checked", R.color.transparent);
            }
            this.items.add(hashMap);
            i++;
        }
        this.adapter.notifyDataSetChanged();
    }
}
