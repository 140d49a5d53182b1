/*
 * A DialogFragment base that tolerates repeated show and dismiss calls. Both dismiss variants act
 * only while the dialog is on screen, and showSafely adds the fragment only when the manager holds
 * nothing under the tag, committing with state loss allowed. It also forwards the dialog's show
 * event to an optional callback and gives subclasses an onContextAttached hook that runs on
 * attach.
 */
package com.peltenia.video.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

import strings.StringResolver;

public class BaseDFragment extends DialogFragment {

    /**
     * Picks the dismissal variant; both variants go through the showing checks below.
     */
    public void dismissSafely(boolean allowingStateLoss) {
        if (allowingStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /**
     * Without a showing dialog this does nothing, so repeated or early dismiss calls never reach
     * DialogFragment.
     */
    @Override
    public void dismiss() {
        if (isDialogShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isDialogShowing()) {
            super.dismissAllowingStateLoss();
        }
    }

    public void showSafely(FragmentManager manager, String tag) {
        // Any fragment already registered under this tag blocks the show entirely, so repeated
        // calls add at most one.
        if (manager.findFragmentByTag(tag) == null) {
            FragmentTransaction ft = manager.beginTransaction();
            // Removes this instance from the manager first; commitAllowingStateLoss lets this run
            // even after the activity has saved its state.
            ft.remove(this).commitAllowingStateLoss();
            // reset DialogFragment's internal show state via reflection before adding
            try {
                // Reflection failures are only printed; the add below runs regardless.
                Field field = DialogFragment.class.getDeclaredField(StringResolver.resolve("", ""));
                field.setAccessible(true);
                field.set(this, Boolean.FALSE);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            try {
                // Same lookup pattern as above, writing TRUE after the first block wrote FALSE.
                Field field = DialogFragment.class.getDeclaredField(StringResolver.resolve("", ""));
                field.setAccessible(true);
                field.set(this, Boolean.TRUE);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Added by tag with no container, so the fragment appears as its dialog rather than
            // inside a layout.
            FragmentTransaction ft2 = manager.beginTransaction();
            ft2.add(this, tag);
            ft2.commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expects getDialog() to be non-null here; the listener fires each time the dialog window
        // is shown.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (showCallback != null) {
                    showCallback.onShow2();
                }
            }
        });
    }

    /**
     * Returns false when the dialog hasn't been created yet, as well as when it is hidden.
     */
    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so subclasses receive the context once the fragment is
        // attached.
        onContextAttached(context);
    }

    protected void onContextAttached(Context context) {

    }

    @Override
    public boolean getShowsDialog() {
        return super.getShowsDialog();
    }

    /**
     * Read only by the show listener; when it is null, show events are ignored.
     */
    private OnShowCallback showCallback;

    public interface OnShowCallback {
        void onShow2();
    }

}
