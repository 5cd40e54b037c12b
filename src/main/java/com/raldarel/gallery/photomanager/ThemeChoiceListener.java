/*
 * Serves two click roles, chosen by the constructor. Mode 0 finds, on the first click, a public
 * method that has the given name and takes a View, searching the view's context and the contexts
 * it wraps; it caches that method and calls it on every click. Mode 1 saves the theme chosen in a
 * radio group, applies it, recreates the settings activity and dismisses the dialog. target holds
 * the method name or the preferences, and handler holds the cached Method or the Dialog.
 */
package com.raldarel.gallery.photomanager;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.raldarel.gallery.photomanager.Activityy.SettingActivity;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;
import com.raldarel.gallery.photomanager.utilsClasses.g_DialogDismiss;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ThemeChoiceListener implements View.OnClickListener {
    public final int mode;
    public final View view;
    public final Object target;
    public Context context;
    public Object handler;

    public ThemeChoiceListener(SettingActivity activity, RadioGroup group, SharedPreferences preferences, Dialog dialog) {
        this.mode = 1;
        this.context = activity;
        this.view = group;
        this.target = preferences;
        this.handler = dialog;
    }

    /**
     * Leaves context and handler null, so the first click runs the method lookup.
     */
    public ThemeChoiceListener(View view, String str) {
        this.mode = 0;
        this.view = view;
        this.target = str;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        View targetView = this.view;
        switch (mode) {
            case 0:
                String methodName = (String) this.target;
                // Resolves the android:onClick handler by name, walking up the context chain once
                if (this.handler == null) {
                    resolve:
                    {
                        Context context = targetView.getContext();
                        while (true) {
                            if (context == null) {
                                break;
                            }
                            try {
                                // Restricted contexts are skipped. getMethod sees only public
                                // methods, including inherited ones.
                                if (!context.isRestricted()) {
                                    Method candidate = context.getClass().getMethod(methodName, View.class);
                                    if (candidate != null) {
                                        this.handler = candidate;
                                        this.context = context;
                                        break resolve;
                                    }
                                }
                            } catch (NoSuchMethodException e) {
                            }
                            // Unwraps one ContextWrapper layer per pass. Reaching a context that
                            // is not a wrapper ends the search and falls through to the exception.
                            if (context instanceof ContextWrapper) {
                                context = ((ContextWrapper) context).getBaseContext();
                            } else {
                                context = null;
                            }
                        }
                        int id = targetView.getId();
                        // Adds the view's resource entry name to the message, or nothing for a
                        // view without an id.
                        String idDescription = id == View.NO_ID ? "" : " with id '".concat(String.valueOf(targetView.getContext().getResources().getResourceEntryName(id)) + "'");
                        throw new IllegalStateException("Could not find method " + methodName + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + targetView.getClass() + idDescription);
                    }
                }
                try {
                    Method method = (Method) this.handler;
                    // Called on the context where the method was found, with the clicked view as
                    // argument. Exceptions thrown inside the handler come back wrapped in an
                    // IllegalStateException.
                    method.invoke(this.context, view);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
            default:
                RadioGroup radioGroup = (RadioGroup) targetView;
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                String themeValue = "light_theme";
                // radioSystem gives system_theme, and so does any unknown id, including none
                // checked. radioLight keeps the light_theme default, and radioDark gives
                // dark_theme.
                if (checkedRadioButtonId != R.id.radioSystem) {
                    if (checkedRadioButtonId != R.id.radioLight) {
                        themeValue = checkedRadioButtonId == R.id.radioDark ? "dark_theme" : "system_theme";
                    }
                } else {
                    themeValue = "system_theme";
                }
                Glob.App_theme_chang = true;
                SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
                editor.putString("theme_value", themeValue);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the recreated activity already sees the new theme_value.
                editor.apply();
                Glob.applySavedTheme((SettingActivity) this.context, themeValue);
                ((SettingActivity) this.context).recreate();
                g_DialogDismiss.dismissWithCheck((Dialog) this.handler);
                ((Dialog) this.handler).dismiss();
                return;
        }
    }
}
