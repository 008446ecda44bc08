package unnamed;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.elrinix.app.podcast.ui.customized.SectionGroup;
import com.elrinix.app.podcast.ui.home.LoginActivity;
import com.elrinix.app.podcast.ui.home.ProLoginActivity;

/**
 * Check box listeners, by kind: 2 (LoginActivity) and 3 (ProLoginActivity) show the password in
 * plain text while checked and mask it otherwise, keeping the cursor at the end. 1 (SectionGroup)
 * tells the group's listener which section was picked: 0 for the first, 1 for the second.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText passwordInput;
        switch (kind) {
            case 2:
                passwordInput = ((LoginActivity) target).binding.passwordInput;
                break;
            case 3:
                passwordInput = ((ProLoginActivity) target).binding.passwordInput;
                break;
            default:
                return;
        }
        passwordInput.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        passwordInput.setSelection(passwordInput.getText().length());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 1) {
            SectionGroup sectionGroup = (SectionGroup) target;
            if (sectionGroup.listener != null) {
                sectionGroup.listener.onSectionChanged(checkedId == sectionGroup.binding.firstSection.getId() ? SectionGroup.DEFAULT_INDEX : 1);
            }
        }
    }
}
