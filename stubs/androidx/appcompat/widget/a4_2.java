// Stand-in for Play Core's update component (library role): wires the context, the update service and the manager.
package androidx.appcompat.widget;

import android.content.Context;

import app.ui.ComponentWrapper;

import com.google.android.play.core.appupdate.f_2;
import com.google.android.play.core.appupdate.g_2;
import com.google.android.play.core.appupdate.i_2;
import com.google.android.play.core.appupdate.j_2;

import inject.Provider;

import updates.UpdateContextFactory;

public final class a4_2 {
    public final Provider g;

    public a4_2(UpdateContextFactory contextFactory) {
        g_2 context = new g_2(contextFactory);
        j_2 store = new j_2();
        Provider service = new ComponentWrapper(context, 0, (Provider) () -> store);
        f_2 manager = new f_2((i_2) service.get(), (Context) context.get());
        g = () -> manager;
    }
}
