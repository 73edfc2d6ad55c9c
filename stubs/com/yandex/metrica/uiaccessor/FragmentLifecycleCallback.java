// Stand-in for AppMetrica's fragment lifecycle callback (library role): reports an activity's fragments to a factory.
package com.yandex.metrica.uiaccessor;

import android.app.Activity;

import androidx.fragment.app.FragmentLifecycleCallbacks;

import accessor.Factory;

public final class FragmentLifecycleCallback extends FragmentLifecycleCallbacks {
    public final Factory factory;
    public final Activity activity;

    public FragmentLifecycleCallback(Factory factory, Activity activity) {
        this.factory = factory;
        this.activity = activity;
    }
}
