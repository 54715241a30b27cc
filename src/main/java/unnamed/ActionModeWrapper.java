/*
 * Action mode whose title, subtitle, custom view and title-optional state live on an
 * ActionBarContextView, while lifecycle and clicks go to a wrapped callback. invalidate asks the
 * callback to prepare the menu again, and finish reports destruction only once.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuCallback {
    public Context context;
    public ActionBarContextView contextView;
    public ActionModeCallbackWrapper callback;
    public WeakReference customViewRef;
    public boolean finished;
    public ActionMenu menu;

    @Override
    public final void finish() {
        // The finished flag makes finish idempotent, so onDestroyActionMode runs at most once
        // however often finish is called.
        if(this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        // The view is held weakly, so this returns null when none was set or once the view has
        // been collected.
        Reference customViewRef = this.customViewRef;
        if(customViewRef != null) {
            return (View)customViewRef.get();
        }
        return null;
    }

    @Override
    public final ActionMenu getMenu() {
        return this.menu;
    }

    @Override
    public final boolean onMenuItemSelected(ActionMenu actionMenu, MenuItem menuItem) {
        // Clicks bypass the callback wrapper and go straight to the callback it wraps, which must
        // be an ActionModeCallback or the cast fails.
        return ((ActionModeCallback)this.callback.wrapped).onActionItemClicked(this, menuItem);
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on every call, using the context view's context rather than the
        // stored context field.
        return new AppMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final void onMenuModeChange(ActionMenu actionMenu) {
        this.invalidate();
        // After the menu is prepared again, the overflow menu is shown only when the context view
        // has a presenter.
        OverflowPresenter presenter = this.contextView.u;
        if(presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.J;
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customViewRef = view == null ? null : new WeakReference<>(view);
    }

    @Override
    public final void setSubtitle(int resId) {
        // The string resource is resolved through the stored context and then set through the
        // CharSequence overload.
        this.setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        this.setTitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // The hint is stored on this object as well as forwarded to the context view.
        this.titleOptionalHint = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }
}
