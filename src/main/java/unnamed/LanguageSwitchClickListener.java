/*
 * Handles the title bar of a language switch screen. The left button closes the activity. The
 * right button looks up the Locale at the selected index, logs it, shows loading and starts a
 * language change, keeping the returned Subscription in the activity's subscriptions.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.ui.personalcenter.SwitchLanguageActivity;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.Locale;

import rx.Subscription;

public final class LanguageSwitchClickListener implements TitleBar.TitleClickListener {
    public final SwitchLanguageActivity activity;

    public LanguageSwitchClickListener(SwitchLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftBtnClick(View v) {
        // getClass() only forces a null check, so a null view throws here.
        v.getClass();
        this.activity.finish();
    }

    @Override
    public final void onRightBtnClick(View v) {
        v.getClass();
        SwitchLanguageActivity activity = this.activity;
        final int index = activity.selectedIndex;
        String language = null;
        final BaseQuickAdapter baseQuickAdapter = activity.languageAdapter;
        if (baseQuickAdapter != null) {
            Locale locale = (Locale) baseQuickAdapter.getItem(index);
            if (locale != null) {
                language = locale.getLanguage();
            }
        }
        Logger2.d("switch language selected index = " + index + ", language = " + language);
        BaseQuickAdapter baseQuickAdapter2 = activity.languageAdapter;
        // The adapter and the item are read a second time. If either is null nothing further
        // happens, so no loading indicator is shown.
        if (baseQuickAdapter2 != null) {
            Locale locale2 = (Locale) baseQuickAdapter2.getItem(activity.selectedIndex);
            if (locale2 != null) {
                activity.showLoading();
                Subscription changeLanguage = UserSessionUtils.changeLanguage(locale2, new LocaleActionHandler(activity, locale2, 4));
                activity.subscriptions.add(changeLanguage);
            }
        }
    }
}
